package it.inps.mobile.app.servizi.assegnounico.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.ui.button.SirioButton
import it.inps.sirio.ui.button.SirioButtonSize
import it.inps.sirio.ui.button.SirioButtonStyle
import ui.AssegnoUnicoViewModel

/**
 * The summary of the new application before it is sent: the applicant (name, surname, tax code),
 * each child with the parent type, the payment method; "Invia la domanda" starts the fragment's
 * InvioDomandaTask.
 */
@Composable
fun renderSections(fragment: RiepilogoFragment, nome: String, cognome: String, codiceFiscale: String?) {
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        RiepilogoVoci(fragment.viewModel, nome, cognome, codiceFiscale) { titolo, valore -> fragment.RiepilogoItem(titolo, valore) }
        SirioButton(SirioButtonSize.Large, SirioButtonStyle.Primary, Modifier.fillMaxWidth().padding(top = 16.dp), text = stringResource(R.string.assegnounico_invia_domanda)) {
            // The dialog of onPreExecute is handed the task, so it is kept before execute.
            val task = fragment.InvioDomandaTask()
            fragment.asyncTask = task
            task.execute()
        }
    }
}

/** The summary's rows, each drawn by [voce] (title, value): the applicant, each child (with the parent type, when it has one), the payment method. */
@Composable
fun RiepilogoVoci(vm: AssegnoUnicoViewModel, nome: String, cognome: String, codiceFiscale: String?, voce: @Composable (String, String) -> Unit) {
    voce(stringResource(R.string.assegnounico_riepilogo_richiedente), "$nome $cognome - ${codiceFiscale ?: ""}")
    for (figlio in vm.figli) {
        voce(stringResource(R.string.assegnounico_riepilogo_figlio), (figlio.codiceFiscale ?: "") + (figlio.tipoGenitore?.let { " - " + (it.Descrizione ?: "") } ?: ""))
    }
    voce(stringResource(R.string.assegnounico_riepilogo_pagamento), (vm.datiPagamento.modalitaPagamento.Descrizione ?: "") + " " + vm.datiPagamento.iban)
}
