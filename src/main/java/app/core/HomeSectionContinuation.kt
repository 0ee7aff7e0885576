package app.core

suspend fun sendHomeSectionPiwik(section: String) {
    // Matching is exact and case-sensitive ("impostazioni" is lowercase); any other section sends
    // no event.
    when (section) {
        "StatoDomanda" -> KindedHelper.instance.sendPiwik2("Home", "Home_StatoDomanda")
        "EventiConguagli" -> KindedHelper.instance.sendPiwik2("Home", "Home_CIP")
        "PagamentiECedolini" -> KindedHelper.instance.sendPiwik2("Home", "Home_StatoPagamentiCedolini")
        "EsitiDomandeNaspi" -> KindedHelper.instance.sendPiwik2("Home", "Home_EsitiDomandeNaspi")
        "EstrattoConto" -> KindedHelper.instance.sendPiwik2("Home", "Home_EstrattoContoContributivo")
        "CassettaPostale" -> KindedHelper.instance.sendPiwik2("Home", "Home_CassettaPostale")
        "ISEE" -> KindedHelper.instance.sendPiwik2("Home", "Home_Isee")
        "ObisM" -> KindedHelper.instance.sendPiwik2("Home", "Home_ObisM")
        "impostazioni" -> KindedHelper.instance.sendPiwik2("Home", "Home_Impostazioni")
        "Pensami" -> KindedHelper.instance.sendPiwik2("Home", "Home_Pensami")
        "CertificazioneUnica" -> KindedHelper.instance.sendPiwik2("Home", "Home_CertificazioneUnica")
        "AssegnoUnico" -> KindedHelper.instance.sendPiwik2("Home", "Home_AssegnoUnico")
    }
}
