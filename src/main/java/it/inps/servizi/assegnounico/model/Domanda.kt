/*
 * Models one application as a data record that holds a list of per-child sheets, with every
 * property nullable, mutable and defaulting to null. Flags and dates are kept as plain strings, so
 * callers must compare text rather than read booleans or parse dates.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Domanda(
        var CFGenitoreRichiedente: String? = null,
        var DataPresentazione: String? = null,
        var IdDomanda: String? = null,
        var Schede: List<Scheda>? = null,
        var StatoMaster: String? = null,
        var UtenteInserimento: String? = null
) : Serializable {

    /**
     * Scheda must also be Serializable, because serializing a Domanda whose Schede list holds a
     * non-serializable element fails with NotSerializableException.
     */
    @Keep
    data class Scheda(
            var AccettatoIl100: String? = null,
            var AzioniPossibili: List<String>? = null,
            var CFAltroGenitore: String? = null,
            var CFFiglio: String? = null,
            var DataDecorrenza: String? = null,
            var DescrizioneMotivoRinuncia: String? = null,
            var DescrizioneStatoDomanda: String? = null,
            var DoneModificaModalitaPagamento: String? = null,
            var DoneModificaModalitaPagamentoAltroGenitore: String? = null,
            var FkMotivoRinuncia: String? = null,
            var FkMotivoStatoChiusura: String? = null,
            var FkTipoGenitore: String? = null,
            var GenitoreAffidoCondiviso: String? = null,
            var HaMotiviStatoChiusura: String? = null,
            var IdModalitaPagamentoAltroGenitore: String? = null,
            var IdScheda: String? = null,
            var NeedsAllegatiRichiedente: String? = null,
            var NeedsAllegatiSecondoGenitore: String? = null,
            var NeedsFlagDichiarazioniMaggiorenne: String? = null,
            var NeedsModificaCFAltroGenitore: String? = null,
            var NeedsModificaModalitaPagamento: String? = null,
            var NeedsModificaModalitaPagamentoAltroGenitore: String? = null,
            var NumeroProtocollo: String? = null,
            var PagaAl100: String? = null,
            var PresenzaBloccoSchedaAttivo: String? = null,
            var ProgressivoFiglio: String? = null,
            var SoloPeriodoMinorenne: String? = null,
            var StatoDomanda: String? = null
    ) : Serializable

}
