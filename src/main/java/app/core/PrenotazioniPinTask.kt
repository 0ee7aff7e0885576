/*
 * Runs an AsyncTask that posts the stored session id as codiceFiscale to the view model's bookings
 * endpoint, parses the XML reply into TicketVO items and applies the result to one of two view
 * models. The constructor used sets a flag that every callback branches on. For
 * WebMeetingViewModel2 it toggles isLoading and stores the matching booking id in lastRequestId.
 * For SlotDetailViewModel it adjusts a loading counter, sets meetingCode and meetingLink, decides
 * whether the meeting start button shows, may open an info dialog and sets the title. onPreExecute
 * must run first, because it builds the handler and session id that the later steps read.
 */
package app.core

import timber.log.Timber

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xml.sax.SAXException

class PrenotazioniPinTask : AsyncTask<Unit, Unit, Unit> {

    /**
     * Typed as BaseViewModel, so each callback casts it to the type matching the flag; after
     * `mTarget as X` the smart cast holds for the rest of that branch.
     */
    private val mTarget: BaseViewModel
    private val mContext: Context

    constructor(target: WebMeetingViewModel2, context: Context) : super() {
        mTarget = target
        mContext = context
        this.constructor = false
    }

    constructor(target: SlotDetailViewModel, context: Context) : super() {
        mTarget = target
        mContext = context
        this.constructor = true
    }

    // false: web meeting activation, true: slot booking detail
    private val constructor: Boolean

    /**
     * Built in onPreExecute and filled by parseXml on the worker thread. onPostExecute then reads
     * its items; null items mean no booking matches.
     */
    private var handler: ServiceXmlHandler? = null


    /**
     * Set on the worker thread and read by onPostExecute to choose the error dialog over the
     * success path.
     */
    var hasError = false
    /**
     * Raw response body. It is reset to an empty string on IO or generic failures, but kept on
     * SAXException so it can be parsed again as a Segnalazione.
     */
    var data: String? = null
    /**
     * Replaced only when the reply parses as a report; otherwise it stays a default instance.
     */
    var mSegnalazione = Segnalazione()


    override fun onPreExecute() {
        super.onPreExecute()

        if (!constructor) {
            mTarget as WebMeetingViewModel2
            Log.d(mTarget.tag5, "onPreExecute")
            // Here loading is a boolean; onPostExecute sets it back to false.
            mTarget.state = mTarget.state.copy(isLoading = true)
            val prefs = PreferencesHelper.getSharedPreferences(mContext, "Impostazioni")
            // With an empty-string default the result is non-null even when the key is missing, so
            // the !! below passes and an empty id is posted.
            mTarget.sessionId = prefs.getString("textCFperservizi", "")

            val linguaSelezionata = prefs.getString("lingua", "")
            handler =
                ServiceXmlHandler(mTarget.sessionId!!, linguaSelezionata)

        } else {
            mTarget as SlotDetailViewModel
            Log.d(mTarget.tag5, "onPreExecute")
            // Counter-style loading, paired with decrementLoading in onPostExecute.
            mTarget.incrementLoading()
            val prefs = PreferencesHelper.getSharedPreferences(mContext, "Impostazioni")
            mTarget.sessionId = prefs.getString("textCFperservizi", "")

            val linguaSelezionata = prefs.getString("lingua", "")
            handler =
                ServiceXmlHandler(mTarget.sessionId!!, linguaSelezionata)
        }

    }


    /**
     * Runs on a worker thread and writes its results into this task's fields; view-model state is
     * changed only in onPostExecute.
     */
    override fun doInBackground(vararg params: Unit) {

        if (!constructor) {
            mTarget as WebMeetingViewModel2
            Log.d(mTarget.tag5, "doInBackground")
            Timber.i( LogEntry.build(
                screen = """${mTarget.tag5}/GetPrenotazioniPinTask""",
                endpointOrUrl = mTarget.bookingsEndpoint
            ))

            try {
                // Cancellation is checked before the post and again before parsing. Once
                // cancelled, AsyncTask calls onCancelled instead of onPostExecute.
                if (isCancelled()) return

                val payload = HashMap<String, String>()
                payload["codiceFiscale"] = mTarget.sessionId!!

                // postForm blocks this worker thread; an IOException from it lands in the first
                // catch.
                data =
                    InpsHttpClient.postForm(mTarget.bookingsEndpoint, payload, mTarget.sourceTag, mTarget.appVersion, mTarget.sedeName)

                if (!isCancelled()) {
                    // A reply that is not the expected booking XML raises SAXException, which the
                    // next catch treats as a possible report document.
                    InpsHttpClient.parseXml(data, handler)
                }

                mTarget.viewModelScope.launch(Dispatchers.IO) {

                }


            } catch (e: IOException) {
                // Data is cleared before logging, so the logged response is always empty in this
                // branch.
                data = ""
                hasError = true
                Log.e(mTarget.tag5, "IOException", e)
                Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )

            } catch (e: SAXException) {
                // The same body is parsed again with SegnalazioneHandler. If this succeeds,
                // hasError stays false and onPostExecute takes the success path with whatever
                // items the first parse collected.
                try {
                    val handlerS = SegnalazioneHandler()

                    InpsHttpClient.parseXml(data, handlerS)

                    // j holds the parsed report; its descrizione takes the place of the exception
                    // message in the log line.
                    mSegnalazione = handlerS.j

                    Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + mSegnalazione.descrizione )




                } catch (e: Exception) {
                    // In this branch only a failure of the second parse marks the task as failed.
                    hasError = true
                    Log.e(mTarget.tag5, "Exception", e)

                    Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )

                }

                // Logged whether or not the report parse succeeded.
                Log.e(mTarget.tag5, "SAXException", e)

                Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )
            } catch (e: Exception) {
                data = ""
                hasError = true
                Log.e(mTarget.tag5, "Exception", e)

                Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )
            }

        } else {
            // Same flow as the first branch, except that the request log entry is written inside
            // the try, after the cancel check.
            mTarget as SlotDetailViewModel
            Log.d(mTarget.tag5, "doInBackground")
            try {
                if (isCancelled()) return
                val payload = HashMap<String, String>()
                payload["codiceFiscale"] = mTarget.sessionId!!

                Timber.i( LogEntry.build(
                    screen = """${mTarget.tag5}/GetPrenotazioniPinTask""",
                    endpointOrUrl = mTarget.bookingsEndpoint
                ))

                data =
                    InpsHttpClient.postForm(mTarget.bookingsEndpoint, payload, mTarget.sourceTag, mTarget.appVersion, mTarget.sedeName)

                if (!isCancelled()) {
                    InpsHttpClient.parseXml(data, handler)
                }

                mTarget.viewModelScope.launch(Dispatchers.IO) {

                }

            } catch (e: IOException) {
                data = ""
                hasError = true
                Log.e(mTarget.tag5, "IOException", e)

                Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )

            } catch (e: SAXException) {
                try {

                    val handlerS = SegnalazioneHandler()

                    InpsHttpClient.parseXml(data, handlerS)

                    mSegnalazione = handlerS.j

                    Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + mSegnalazione.descrizione )
                } catch (e: Exception) {
                    hasError = true
                    Log.e(mTarget.tag5, "Exception", e)

                    Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )
                }

                Log.e(mTarget.tag5, "SAXException", e)

                Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )

            } catch (e: Exception) {
                data = ""
                hasError = true
                Log.e(mTarget.tag5, "Exception", e)

                Timber.e( "screen;" + mTarget.tag5 + "/GetPrenotazioniPinTask|endpoint;" + mTarget.bookingsEndpoint + "|response;" + (data ?: "") + "|exception;" + (e.message ?: "") )
            }
        }

    }


    /**
     * Runs on the main thread only for a run that was not cancelled. Loading is cleared before
     * either outcome is shown.
     */
    override fun onPostExecute(result: Unit) {
        super.onPostExecute(result)

        if (!constructor) {
            mTarget as WebMeetingViewModel2
            Log.d(mTarget.tag5, "onPostExecute")

            mTarget.state = mTarget.state.copy(isLoading = false)

            if (hasError) {
                mTarget.state = mTarget.state.copy(
                    dialogModel = SirioDialogModel(
                        mContext.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                        mContext.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede),
                        DialogType.ALERT,
                        mContext.getString(R.string.ok),
                        onConfirm = ActionLambda(mTarget, 1),
                        onDismiss = DialogNegativeAction(mTarget, 1)
                    )
                )
            } else {

                // Items are cast to TicketVO without a check, so any other element type throws
                // here.
                val itemList = handler?.items

                val filteredList: MutableList<Any?> = mutableListOf()
                if (itemList != null) {

                    for (item in itemList) {
                        // A booking matches when both idSportello and progressivoTicket equal the
                        // view model's ticket. With a null ticket both sides compare against null,
                        // so only items with both fields null match.
                        if ( (item as TicketVO).idSportello == mTarget.ticket?.idSportello &&
                            item.progressivoTicket == mTarget.ticket?.progressivoTicket
                        ) {
                            filteredList.add(item)
                        }
                    }
                }

                if (filteredList.isNotEmpty()) {
                    // Only the first match is used. With no match, lastRequestId keeps its earlier
                    // value.
                    mTarget.lastRequestId = (filteredList[0] as TicketVO).idPrenotazioneMobile
                    Log.d(mTarget.tag5, "idPrenotazioneMobile -> ${mTarget.lastRequestId}")

                }
            }


        } else {
            mTarget as SlotDetailViewModel
            Log.d(mTarget.tag5, "onPostExecute")

            mTarget.decrementLoading()

            // Read once and reused for filtering, the time window, the alert and the title.
            val ticketVO = mTarget.ticket

            if (hasError) {
                mTarget.state = mTarget.state.copy(
                    dialogModel = SirioDialogModel(
                        mContext.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                        "",
                        DialogType.ALERT,
                        mContext.getString(R.string.ok),
                        onConfirm = ActionLambda3(mTarget, 5),
                        onDismiss = DialogDismissAction(mTarget, 3)
                    )
                )
            } else {

                val itemList = handler?.items

                val filteredList: MutableList<Any?> = mutableListOf()
                if (itemList != null) {

                    for (item in itemList) {
                        if ( (item as TicketVO).idSportello == ticketVO?.idSportello &&
                            item.progressivoTicket == ticketVO?.progressivoTicket
                        ) {
                            filteredList.add(item)
                        }
                    }
                }

                if (filteredList.isNotEmpty()) {
                    // Both values come from the first match only; meetingLink is later compared
                    // case-insensitively with "true".
                    mTarget.meetingCode = (filteredList[0] as TicketVO).idPrenotazioneMobile
                    Log.d(mTarget.tag5, "idPrenotazioneMobile -> ${mTarget.meetingCode}")

                    mTarget.meetingLink = (filteredList[0] as TicketVO).sportelloPerPoloSpecialistico
                    Log.d(mTarget.tag5, "sportelloPerPoloSpecialistico -> ${mTarget.meetingLink}")
                }


                try {
                    // No locale or time zone is given, so the device defaults apply. The slot date
                    // and time are joined with a space to fit this pattern.
                    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
                    // parse throws on text that does not match, including a null ticket (the text
                    // becomes "null null"). The catch then only logs, and showMeetingStartButton
                    // keeps its earlier value.
                    var date: Date? =
                        sdf.parse("${ticketVO?.dataPrenotazioneSlot} ${ticketVO?.oraPrenotazioneSlot}")

                    // The meeting can be started from 15 minutes before until 30 minutes after the slot
                    var c = Calendar.getInstance()
                    c.time = date
                    c.add(Calendar.MINUTE, -15)

                    val firstCall = c.getTime()


                    // A fresh Calendar is needed because add changed the first one in place.
                    c = Calendar.getInstance()
                    c.time = date
                    c.add(Calendar.MINUTE, 30)

                    val secondCall = c.getTime()


                    val now = Calendar.getInstance().time

                    val isAfter = now.after(firstCall)
                    val isBefore = now.before(secondCall)

                    // Both bounds are strict. For a 10:00 slot the button shows only between 09:45
                    // and 10:30, exclusive at each end.
                    if ( isAfter && isBefore) {
                        mTarget.state = mTarget.state.copy(
                            showMeetingStartButton = true,
                            cancelLambda = CancelLambda(
                                mTarget,
                                mContext,
                                2
                            )

                        )
                    } else {
                        mTarget.state = mTarget.state.copy(showMeetingStartButton = false)
                    }


                } catch (e: java.lang.Exception) {
                    // Any failure in the window check is only logged, and the rest of the success
                    // path still runs.
                    Timber.e( LogEntry.build(screen = mTarget.tag5, exception = "errore controllaAbilitazioneWebMeeting()"))
                }



                if (ticketVO != null) {
                    // Only tickets whose tipologiaServizioErogato is "W" get the web-meeting
                    // alert.
                    if (ticketVO.tipologiaServizioErogato == "W") {

                        // The first true case wins, so a desk name matching the delegation string
                        // beats the meetingLink flag. For example, a meetingLink of "TRUE" with
                        // any other desk name picks the no-SMS text.
                        val webMeetingAlertToShow = when {

                            StringUtils3.textMatches(
                                ticketVO.nomeSportello, mContext.getString(
                                    R.string.infosportellisede_deleghe_identita_digitali_webmeeting
                                ), true) -> {
                                R.string.infosportellisede_sms_web_meeting_alert_deleghe
                            }

                            mTarget.meetingLink?.lowercase() == "true" -> {
                                R.string.infosportellisede_no_sms_web_meeting_alert
                            }

                            else -> { R.string.infosportellisede_sms_web_meeting_alert}
                        }


                        // The alert dialog is set only when fromMyBookings is true; otherwise the
                        // chosen text is not used.
                        if (mTarget.fromMyBookings) {

                            mTarget.state = mTarget.state.copy(
                                dialogModel = SirioDialogModel(
                                    mContext.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede),
                                    mContext.getString(webMeetingAlertToShow),
                                    DialogType.INFO,
                                    mContext.getString(R.string.ok),
                                    onConfirm = ActionLambda3(mTarget, 6),
                                    onDismiss = DialogDismissAction(mTarget, 4)
                                )
                            )
                        }

                    }
                }

            }


            // Runs after both success and error, starting from the generic web title.
            var prenotazioneSlot =
                R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_web



            if (ticketVO != null) {
                prenotazioneSlot = if(StringUtils3.textMatches(
                        ticketVO.nomeSportello, mContext.getString(
                            R.string.infosportellisede_deleghe_identita_digitali_webmeeting), true)
                ) {
                    R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_web_deleghe
                } else {
                    R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_web
                }
            }


            // Checked last, so this title overrides the delegation title. meetingLink is set only
            // on success, so after an error a value from an earlier run can still pick this title.
            if (mTarget.meetingLink?.lowercase() == "true") {

                prenotazioneSlot =
                    R.string.infosportellisede_intestazione_prenotazioneslot_tipologia_web_polo_specialistico

            }

            // The slot date and time are passed as format arguments; with a null ticket, null
            // values go to the formatter.
            mTarget.state = mTarget.state.copy(
                titolo = mContext.getString(
                    prenotazioneSlot, ticketVO?.dataPrenotazioneSlot, ticketVO?.oraPrenotazioneSlot
                )
            )


        }
    }

    /**
     * Called instead of onPostExecute after a cancel. It only logs, so the loading flag or counter
     * raised in onPreExecute is not changed here.
     */
    override fun onCancelled() {
        super.onCancelled()

        if (!constructor) {
            mTarget as WebMeetingViewModel2
            Log.d(mTarget.tag5, "onCancelled")
        } else {
            mTarget as SlotDetailViewModel
            Log.d(mTarget.tag5, "onCancelled")
        }
    }

}
