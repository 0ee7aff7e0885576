/*
 * Turns a home-screen section identifier into a call to NavigationManager.sendPiwik2 with the
 * category "Home" and an action name specific to that section.
 */
package app.core

suspend fun sendHomeSectionPiwik(section: String) {
    // Matching is exact and case-sensitive. For example, "impostazioni" matches only in lowercase.
    // An identifier not listed here falls through the when and sends nothing.
    when (section) {
        "StatoDomanda" -> NavigationManager.sendPiwik2("Home", "Home_StatoDomanda")
        "EventiConguagli" -> NavigationManager.sendPiwik2("Home", "Home_CIP")
        "PagamentiECedolini" -> NavigationManager.sendPiwik2("Home", "Home_StatoPagamentiCedolini")
        "EsitiDomandeNaspi" -> NavigationManager.sendPiwik2("Home", "Home_EsitiDomandeNaspi")
        "EstrattoConto" -> NavigationManager.sendPiwik2("Home", "Home_EstrattoContoContributivo")
        "CassettaPostale" -> NavigationManager.sendPiwik2("Home", "Home_CassettaPostale")
        "ISEE" -> NavigationManager.sendPiwik2("Home", "Home_Isee")
        "ObisM" -> NavigationManager.sendPiwik2("Home", "Home_ObisM")
        "impostazioni" -> NavigationManager.sendPiwik2("Home", "Home_Impostazioni")
        "Pensami" -> NavigationManager.sendPiwik2("Home", "Home_Pensami")
        "CertificazioneUnica" -> NavigationManager.sendPiwik2("Home", "Home_CertificazioneUnica")
        "AssegnoUnico" -> NavigationManager.sendPiwik2("Home", "Home_AssegnoUnico")
    }
}
