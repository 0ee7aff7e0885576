/*
 * Checks the office booking form in a fixed order and stops at the first rule that fails. A
 * failing rule stores an alert in the controller state as dialogData and returns false. The
 * alert's confirm and dismiss callbacks both set dialogData back to null, so either action closes
 * it. Because the checks run in sequence, an earlier rule's message hides any later one. The phone
 * and email requirement also depends on the device's current hour. Only when every rule passes
 * does the function return true, leaving the state untouched.
 */
package app.core

import android.content.Context

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.TipologiaServizioErogato

import app.core.Controller
import it.inps.sirio.ui.dialog.SirioDialogType

import java.util.Calendar

/**
 * Fields are tested with isEmpty and never trimmed, so a field holding only spaces counts as
 * filled.
 */
fun Controller.validateForm(
    context: Context,
    txtDescrizione: String,
    txtCFdelegante: String,
    txtEmail: String,
    txtPhone: String,
    userCodiceFiscale: String,
    tipologiaServizioErogato: TipologiaServizioErogato?,
): Boolean {
    // An empty userCodiceFiscale ends validation before any typed field is examined.
    if (userCodiceFiscale.isEmpty()) {
        // The unnamed null argument fills positiveButtonText of the private SirioDialogModel
        // helper below; every alert in this function is built this same way.
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title =  context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                    message = context.getString(R.string.infoSportellisede_campo_tipologia_obbligatorio),
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // All three text fields empty gives one combined message; if any one of them is filled, the
    // more specific rules below decide.
    if (txtPhone.isEmpty() && txtEmail.isEmpty() && txtDescrizione.isEmpty()) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(

                    title =  context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                    message = context.getString(R.string.InfoSportelliSede_due_campi_obbligatori),
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // Applies only when sportelloSede has idSportelloStandardizzato "995". A null sportelloSede
    // never equals it, so both delegate checks are skipped. The empty case is tested first so that
    // it gets its own message rather than the invalid-length one.
    if (sportelloSede?.idSportelloStandardizzato == "995" && txtCFdelegante.isEmpty()) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    ,message = context.getString(R.string.infoSportellisede_campo_cf_delegante_obbligatorio) ,
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // Only the length is checked: 15 or 17 characters fail, while any 16 characters pass
    // regardless of content.
    if (sportelloSede?.idSportelloStandardizzato == "995" && txtCFdelegante.length != 16) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                    message = context.getString(R.string.infoSportellisede_campo_cf_delegante_non_valido),
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // HOUR_OF_DAY in 8..19 covers 08:00 through 19:59 in the device's default time zone. For
    // example, at 14:30 the hour is 14 and an empty phone is rejected. At 20:05 the hour is 20 and
    // this rule passes.
    if (txtPhone.isEmpty()) {
        val cal = Calendar.getInstance()
        val hour = cal[Calendar.HOUR_OF_DAY]
        if (hour in 8..19) {
            updateState(
                currentState().copy(
                    dialogData = SirioDialogModel(
                        title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        ,message = context.getString(R.string.InfoSportelliSede_due_campi_obbligatori) ,
                        dialogType = SirioDialogType.ALERT,
                        null,
                        onConfirm = { updateState(currentState().copy(dialogData = null)) },
                        onDismiss = { updateState(currentState().copy(dialogData = null)) }
                    )
                )
            )
            return false
        }
    }

    // This is the complementary range: at 07:59 or 20:00 the hour is 7 or 20, and an empty email
    // is rejected. Together with the rule above, exactly one of the two contact fields is required
    // at any hour, and both rules show the same message.
    if (txtEmail.isEmpty()) {
        val cal = Calendar.getInstance()
        val hour = cal[Calendar.HOUR_OF_DAY]
        if (hour !in 8..19) {
            updateState(
                currentState().copy(
                    dialogData = SirioDialogModel(
                        title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                        message = context.getString(R.string.InfoSportelliSede_due_campi_obbligatori),
                        dialogType = SirioDialogType.ALERT,
                        null,
                        onConfirm = { updateState(currentState().copy(dialogData = null)) },
                        onDismiss = { updateState(currentState().copy(dialogData = null)) }
                    )
                )
            )
            return false
        }
    }

    // An empty description is caught here, so the length rule below only ever sees 1 to 19
    // characters; both rules share one message.
    if (txtDescrizione.isEmpty()) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede) ,
                    message = context.getString(R.string.InfoSportelliSede_descrizione_obbligatoria),
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // Fewer than 20 characters fails: 19 is rejected, while 20 passes.
    if (txtDescrizione.length < 20) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title =  context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                    message = context.getString(R.string.InfoSportelliSede_descrizione_obbligatoria),
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // Type "W" needs both email and phone. A null tipologiaServizioErogato makes this check and
    // the two type checks below false, so none of them applies.
    if (tipologiaServizioErogato?.valore == "W" && (txtEmail.isEmpty() || txtPhone.isEmpty())) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede) ,
                    message = context.getString(R.string.InfoSportelliSede_campi_obbligatori) ,
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // Type "T" needs a phone; between hours 8 and 19 the hour rule above has already demanded one.
    if (tipologiaServizioErogato?.valore == "T" && txtPhone.isEmpty()) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                    message = context.getString(R.string.infoSportellisede_campo_telefono_obbligatorio),
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // Type "P" needs at least one contact. The elvis operator turns a null type into an empty
    // string, which never equals "P".
    if ((tipologiaServizioErogato?.valore ?: "") == "P" && txtEmail.isEmpty() && txtPhone.isEmpty()) {
        updateState(
            currentState().copy(
                dialogData = SirioDialogModel(
                    title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    ,message = context.getString(R.string.infoSportellisede_alcuni_campi_obbligatori) ,
                    dialogType = SirioDialogType.ALERT,
                    null,
                    onConfirm = { updateState(currentState().copy(dialogData = null)) },
                    onDismiss = { updateState(currentState().copy(dialogData = null)) }
                )
            )
        )
        return false
    }

    // By this point at least one of email and phone is filled, because one of the hour rules
    // rejects the case where both are empty at any hour. The three branches choose which formats
    // to check from which fields are filled.
    if (txtEmail.isNotEmpty() && txtPhone.isEmpty()) {
        if (!Controller.isValidEmail(txtEmail)) {
            updateState(
                currentState().copy(
                    dialogData = SirioDialogModel(
                        title =  context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede) ,
                        message = context.getString(R.string.InfoSportelliSede_email_incorretta) ,
                        dialogType = SirioDialogType.ALERT,
                        null,
                        onConfirm = { updateState(currentState().copy(dialogData = null)) },
                        onDismiss = { updateState(currentState().copy(dialogData = null)) }
                    )
                )
            )
            return false
        }
    } else if (txtEmail.isEmpty() && txtPhone.isNotEmpty()) {
        if (!Controller.isValidPhone(txtPhone)) {
            updateState(
                currentState().copy(
                    dialogData = SirioDialogModel(
                        title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede) ,
                        message = context.getString(R.string.InfoSportelliSede_numero_incorretto),
                        dialogType = SirioDialogType.ALERT,
                        null,
                        onConfirm = { updateState(currentState().copy(dialogData = null)) },
                        onDismiss = { updateState(currentState().copy(dialogData = null)) }
                    )
                )
            )
            return false
        }
    } else if (txtEmail.isNotEmpty() && txtPhone.isNotEmpty()) {
        // Both checks run before deciding, instead of stopping at the first invalid field.
        val isEmailValid = Controller.isValidEmail(txtEmail)
        val isPhoneValid = Controller.isValidPhone(txtPhone)

        if (!isEmailValid || !isPhoneValid) {
            // The message names only the field that is wrong, or both.
            val message = if (!isEmailValid && !isPhoneValid) R.string.InfoSportelliSede_email_num_non_valido
                else if (!isEmailValid) R.string.InfoSportelliSede_email_incorretta
                else R.string.InfoSportelliSede_numero_incorretto
            updateState(
                currentState().copy(
                    dialogData = SirioDialogModel(
                        title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                        message = context.getString(message),
                        dialogType = SirioDialogType.ALERT,
                        null,
                        onConfirm = { updateState(currentState().copy(dialogData = null)) },
                        onDismiss = { updateState(currentState().copy(dialogData = null)) }
                    )
                )
            )
            return false
        }
    }

    // Reached only when no rule matched; dialogData is left as it was.
    return true
}

/** The alert of a failed rule, as the Sirio dialog model of the offices' screens holds it. */
private fun SirioDialogModel(title: String, message: String, dialogType: SirioDialogType, positiveButtonText: String?, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel(title, message, dialogType, positiveButtonText, onConfirm, onDismiss = onDismiss)
