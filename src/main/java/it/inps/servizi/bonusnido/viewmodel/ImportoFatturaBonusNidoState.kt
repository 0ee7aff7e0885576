/*
 * Screen state that adds TestoVO texts, an amount-checked flag, the amount as a nullable string, a
 * click error and an onAvanti flag to the description fields.
 */
package it.inps.servizi.bonusnido.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.bonusnido.model.TestoVO
import java.util.ArrayList

/**
 * The last five properties are var, so they can be reassigned on an instance; copy() is shallow,
 * so a copied state shares the same testi ArrayList.
 */
@Keep
data class ImportoFatturaBonusNidoState(
    val descrizione: String = "",
    val error: String? = null,
    val loading: Boolean = false,
    val progress: Int = 0,
    val servizio: Servizio? = null,
    val testi : ArrayList<TestoVO> = ArrayList(),
    val isImportoChecked : Boolean = false,
    val importoString: String? = null,
    val errorOnClickAvanti: String? = null,
    val onAvanti: Boolean = false,
    var mostraSoggettoDiverso: String? = null,
    var mostraVariazione: String? = null,
    var idDomanda: String? = null,
    var listMesiJson: String? = null,
    var listMesiStringJson: String? = null
)
