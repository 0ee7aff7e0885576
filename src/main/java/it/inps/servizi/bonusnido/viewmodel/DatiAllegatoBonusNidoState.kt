/*
 * Holds the screen state for entering and attaching a bonus nido document: request id, loading
 * progress, form fields for issuer, nursery and document, lookup lists, enablement flags and
 * upload counters. As a data class it is updated by copying with changed fields, though several
 * fields are var and can also change in place. writeToParcel flattens every field into a Parcel in
 * declaration order, and the reading side must read them back in that same sequence. Where Parcel
 * has no null form of its own, a nullable value is written as a presence flag followed by the
 * value.
 */
package it.inps.servizi.bonusnido.viewmodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import creators.ParcelableCreator
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.bonusnido.model.CaricaDatiAllegatoVO
import it.inps.servizi.bonusnido.model.DocumentoSelezionatoBonusNido
import it.inps.servizi.bonusnido.model.TestoVO
import it.inps.servizi.bonusnido.model.TipologiaDocumentoVO
import it.inps.servizi.bonusnido.model.ValidazioniVO
import java.time.LocalDate

@Keep
data class DatiAllegatoBonusNidoState(
    val idDomanda: String? = null,
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val testi: ArrayList<TestoVO> = arrayListOf(),
    val soggEmittDenominazioneEnte: String = "",
    val soggEmittPIvaCf: String = "",
    val asiloTipologiaAsilo: String = "",
    val asiloDenominazione: String = "",
    val asiloPIva: String = "",
    val allegaDocTipologiaDocumento: String = "",
    val allegaDocNumeroDocumento: String = "",
    var allegaDocDataDocumento: String = "",
    val allegaDocDataDocumentoLD: LocalDate = LocalDate.now(),
    val allegaDocMeseDiFrequenza: String = "",
    val allegaDocDescDocumento: String = "",
    val asiloDel: String = "",
    val asiloAdottataDa: String = "",
    val asiloAutorizzazioni: String = "",
    val listaTipologieDoc: List<TipologiaDocumentoVO>? = null,
    val isCaricaAllegatoEnabled: Boolean = false,
    val isAllegaDocumentoEnabled: Boolean = false,
    val showDialogCampiObbligatori: Boolean = false,
    val listaTipologieAsilo: Array<String>? = null,
    var mostraSoggettoDiverso: Boolean? = null,
    var mostraVariazione: Boolean? = null,
    var validazioniVO: ValidazioniVO? = null,
    var caricaDatiAllegatoVO: CaricaDatiAllegatoVO? = null,
    var allegatiAggiunti: Int = 0,
    var listaMR: ArrayList<String>? = null,
    var listMesiString: ArrayList<String>? = null,
    var fileName: String? = null,
    val allegatiTrasmessi: Int = 0,
    val allegatiNonTrasmessi: Int = 0,
    val documentoSelezionato: DocumentoSelezionatoBonusNido = DocumentoSelezionatoBonusNido(),
    val result: Uri? = null,
    val backOnError: Boolean = false,
    val esito: String? = null,
    val backStackConImporto: Boolean = false,
    val faseAllegaDocOConfermaImm: Boolean = true
) : Parcelable {

    @Suppress("DEPRECATION")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idDomanda)
        parcel.writeString(descrizione)
        parcel.writeString(error)
        // Booleans are stored as the int 1 or 0.
        parcel.writeInt(if (loading) 1 else 0)
        parcel.writeInt(progress)
        parcel.writeSerializable(servizio)
        // The size comes first so the reader knows how many Serializable elements follow; an empty
        // list writes just 0.
        parcel.writeInt(testi.size)
        testi.forEach { parcel.writeSerializable(it) }
        parcel.writeString(soggEmittDenominazioneEnte)
        parcel.writeString(soggEmittPIvaCf)
        parcel.writeString(asiloTipologiaAsilo)
        parcel.writeString(asiloDenominazione)
        parcel.writeString(asiloPIva)
        parcel.writeString(allegaDocTipologiaDocumento)
        parcel.writeString(allegaDocNumeroDocumento)
        parcel.writeString(allegaDocDataDocumento)
        parcel.writeSerializable(allegaDocDataDocumentoLD)
        parcel.writeString(allegaDocMeseDiFrequenza)
        parcel.writeString(allegaDocDescDocumento)
        parcel.writeString(asiloDel)
        parcel.writeString(asiloAdottataDa)
        parcel.writeString(asiloAutorizzazioni)
        // The nullable list is written as 0 for null, otherwise as 1, the size, then each element;
        // a list of two writes 1, 2, element, element.
        if (listaTipologieDoc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listaTipologieDoc.size)
            listaTipologieDoc.forEach { parcel.writeSerializable(it) }
        }
        parcel.writeInt(if (isCaricaAllegatoEnabled) 1 else 0)
        parcel.writeInt(if (isAllegaDocumentoEnabled) 1 else 0)
        parcel.writeInt(if (showDialogCampiObbligatori) 1 else 0)
        // writeStringArray and writeStringList encode a null array or list themselves, so no
        // separate flag is written.
        parcel.writeStringArray(listaTipologieAsilo)
        // A nullable Boolean takes one or two ints, keeping its three states apart: null writes 0,
        // true writes 1 then 1, and false writes 1 then 0.
        if (mostraSoggettoDiverso == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mostraSoggettoDiverso!!) 1 else 0)
        }
        if (mostraVariazione == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mostraVariazione!!) 1 else 0)
        }
        parcel.writeSerializable(validazioniVO)
        parcel.writeSerializable(caricaDatiAllegatoVO)
        parcel.writeInt(allegatiAggiunti)
        parcel.writeStringList(listaMR)
        parcel.writeStringList(listMesiString)
        parcel.writeString(fileName)
        parcel.writeInt(allegatiTrasmessi)
        parcel.writeInt(allegatiNonTrasmessi)
        parcel.writeSerializable(documentoSelezionato)
        // Uri is Parcelable, so it is written together with its class and the caller's flags, and
        // Parcel encodes a null value itself.
        parcel.writeParcelable(result, flags)
        parcel.writeInt(if (backOnError) 1 else 0)
        parcel.writeString(esito)
        parcel.writeInt(if (backStackConImporto) 1 else 0)
        parcel.writeInt(if (faseAllegaDocOConfermaImm) 1 else 0)
    }

    // Returning 0 reports no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatiAllegatoBonusNidoState> = ParcelableCreator(1)
    }
}
