package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import o.Go1

@Keep
data class VoceContabile(
    @Go1("anno")                      var anno: String? = null,
    @Go1("mese")                      var mese: String? = null,
    @Go1("chiaveMandato")             var chiaveMandato: String? = null,
    @Go1("chiavePensione")            var chiavePensione: String? = null,
    @Go1("codiceCategoria")           var codiceCategoria: String? = null,
    @Go1("siglaCategoria")            var siglaCategoria: String? = null,
    @Go1("descrizioneCategoria")      var descrizioneCategoria: String? = null,
    @Go1("labelPensioneBreve")        var labelPensioneBreve: String? = null,
    @Go1("progressivo")               var progressivo: String? = null,
    @Go1("codiceSede")                var codiceSede: String? = null,
    @Go1("codiceZona")                var codiceZona: String? = null,
    @Go1("numeroCertificato")         var numeroCertificato: String? = null,
    @Go1("importoNetto")              var importoNetto: String? = null,
    @Go1("importoEstesoNetto")        var importoEstesoNetto: String? = null,
    @Go1("cedolinoInpdapPuro")        var cedolinoInpdapPuro: CedolinoInpdapPuro? = null,
    @Go1("listaDettaglioVoceContabile") var listaDettaglioVoceContabile: List<DettaglioVoceContabile>? = null,
)
