/*
 * Screen state for payment methods: the loaded ModalitaPagamento list, a separate list of strings
 * for a spinner, and the selected ModoPagamento.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.ModalitaPagamento
import model.ModoPagamento

/**
 * Java serialization needs every runtime field value to be serializable, so list elements and
 * ModoPagamento must be as well.
 */
@Keep
data class ModalitaPagamentoState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val codiceSegnalazione: String? = null,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val listaModalitaPagamento: List<ModalitaPagamento> = emptyList(),
    val listaSpinnerModalitaPag: ArrayList<String> = arrayListOf(),
    val modoPagamento: ModoPagamento? = null
) : Serializable
