/*
 * Mutable, java.io.Serializable payment record where every field has a default, so DatiPagamento()
 * builds an empty instance.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import it.inps.mobile.app.servizi.assegnounico.model.Paese
import java.io.Serializable

@Keep
data class DatiPagamento(
    var modalitaPagamento: ModalitaPagamento = ModalitaPagamento(),
    var iban: String = "",
    var isEstero: Boolean = false,
    var paese: Paese = Paese()
) : Serializable
