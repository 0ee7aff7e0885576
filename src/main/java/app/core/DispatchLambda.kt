/*
 * Performs one of several callback behaviours, chosen by the kind fixed at construction, and casts
 * owner, context and the incoming value to the types that branch expects. The branches log when an
 * activity is found, compare a name, launch a request coroutine, place a layout, clear or set held
 * state, filter requests by search text, close an activity with a result, or navigate to a request
 * step route. Most branches return Unit, but the name comparison returns a Boolean and navigation
 * returns true.
 */
package app.core

import android.content.Context
import android.util.Log

import it.inps.mobile.app.servizi.webcrm.model.Richiesta
import it.inps.mobile.app.servizi.webcrm.viewmodel.StoricoRichiesteState

import java.util.ArrayList

class DispatchLambda(
    val kind: Int,
    val owner: Any?,
    val context: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any kind outside 0..8 falls to the else branch, so an unexpected kind is treated as a
        // step index for navigation.
        when (kind) {
            0 -> {
                ActivityFinder.findActivity((owner as SportelliAsyncTask).context)?.let {
                    Log.i(
                        (context as StatusRepository).tag,
                        "errore 1"
                    )
                }
                return Unit
            }

            1 -> {
                ActivityFinder.findActivity((owner as ViewModelTask).context)?.let {
                    Log.i(
                        (context as StatusRepository).tag,
                        "errore 1"
                    )
                }
                return Unit
            }

            2 -> {
                ActivityFinder.findActivity((owner as ServiceCallTask2).context as Context)?.let {
                    Log.i(
                        (context as StatusRepository).tag,
                        "errore 1"
                    )
                }
                return Unit
            }

            3 -> {
                val i = value as Int
                // True only when the name at the given index equals the context value under
                // equals.
                return (owner as NamespaceList).nameAt(i) == context
            }

            4 -> {
                val i2 = value as Int
                CoroutineBuilders.launch(
                    owner as CoroutineScope2,
                    null,
                    null,
                    RequestCoroutine(context as ListState, i2, null),
                    3
                )
                return Unit
            }

            5 -> {
                val layout = value as LayoutMeasureScope
                layout.place(
                    owner as LayoutPlaceable,
                    0,
                    LayoutConstraints.maxHeight((context as LayoutConstraints).value) - owner.height,
                    10.0f
                )
                return Unit
            }

            6 -> {
                val i3 = value as Int
                // The owner predicate decides for each index, and held state becomes false only on
                // a match; otherwise it is left unchanged.
                if ((owner as Function1<Int, Boolean>).invoke(i3)) {
                    (context as StateHolder).setValue(false)
                }
                return Unit
            }

            7 -> {
                val testoDaCercare = value as String
                (context as StateHolder).setValue(testoDaCercare)
                val model = owner as AttachmentRepository
                val statoAttuale: StoricoRichiesteState = model.currentState()
                // keeps the requests whose subject, protocol or number contains the search text
                val risultati = ArrayList<Richiesta>()
                for (elemento in model.requests as Iterable<*>) {
                    val richiesta = elemento as Richiesta
                    val oggetto = richiesta.oggetto
                    // A null field counts as no match and falls through to the next check, and
                    // continue skips the request only when all three checks fail.
                    if (oggetto == null || !TextSearch.contains(oggetto, testoDaCercare, true)) {
                        val protocollo = richiesta.protocollo
                        if (protocollo == null || !TextSearch.contains(protocollo, testoDaCercare, true)) {
                            val numeroRichiesta = richiesta.numeroRichiesta
                            if (numeroRichiesta == null || !TextSearch.contains(numeroRichiesta, testoDaCercare, true)) {
                                continue
                            }
                        }
                    }
                    risultati.add(richiesta)
                }
                // Only the second component of the state is replaced, and the first is copied from
                // the state read before filtering.
                model.setState(
                    statoAttuale.copy(
                        statoAttuale.component1(),
                        risultati
                    )
                )
                return Unit
            }

            8 -> {
                // Nothing happens when no activity is found for the task context; otherwise the
                // repository is reset before the activity finishes with result code 403.
                ActivityFinder.findActivity((owner as BackgroundTask).context as Context)?.let {
                    (context as PrenotazioneRepository).reset()
                    it.setResult(403)
                    it.finish()
                }
                return Unit
            }

            else -> {
                var stepCorrente = value as Int

                // while the flag is set, the step index is shifted by one
                val stepFittizio = if (StateReader.isSet(context as StateHolder)) stepCorrente + 1 else stepCorrente

                // With the flag set, step 3 maps to index 4, the last route, while step 4 maps to
                // 5 and throws IllegalArgumentException.
                val routeDaNavigare = when (stepFittizio) {
                    0 -> "nuova_richiesta_dati_anagrafici"
                    1 -> "nuova_richiesta_motivazione"
                    2 -> "nuova_richiesta_argomento"
                    3 -> "nuova_richiesta_sede_contatti"
                    4 -> "nuova_richiesta_riepilogo"
                    else -> throw IllegalArgumentException()
                }

                NavigationController.navigate(owner as NavigationController, routeDaNavigare, false)
                return true
            }
        }
    }
}
