/*
 * Adapts one list to an AdapterView in one of three row layouts chosen by viewType: agenda
 * appointments, digital-box tickets, or installments with checkboxes. The secondary constructor
 * sets up only the installment mode; the primary constructor assigns nothing, so the other modes
 * rely on items, inflater and extra being set after construction. The extra field changes meaning
 * per mode: a Context used for strings and colors in the first two modes, and a BooleanArray of
 * checked flags indexed by position in the third. getView reuses convertView when one is given, so
 * every branch must reset each visual property it sets.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import it.inps.mobile.app.servizi.pagamentorrr.model.RataPagamento
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class AppointmentGroup internal constructor(val viewType: Int) : BaseAdapter() {
    /**
     * Rows to show; each element must match the mode's model type, since getView casts it without
     * checking.
     */
    var items: ArrayList<*>? = null
    var inflater: LayoutInflater? = null
    /**
     * Context in the appointment and ticket modes, and a BooleanArray of per-row checked flags in
     * installment mode; the wrong type throws ClassCastException when cast.
     */
    var extra: Any? = null

    /**
     * Constructor for the installment selection list
     */
    constructor(
        host: Context,
        listaRate: ArrayList<*>,
        checkBoxSelezionate: BooleanArray
    ) : this(TYPE_ROW3) {
        // The list and the flags array are stored as given, so later changes to either show up on
        // the next getView; the array must be at least as long as the list.
        this.items = listaRate
        this.extra = checkBoxSelezionate
        inflater = host.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Only the first two modes treat a null list as empty; installment mode requires items to be
     * set.
     */
    override fun getCount(): Int {
        return when (viewType) {
            TYPE_ROW1 -> if (items == null) 0 else items!!.size
            TYPE_ROW2 -> if (items == null) 0 else items!!.size
            else -> items!!.size
        }
    }

    override fun getItem(position: Int): Any {
        return when (viewType) {
            TYPE_ROW1 -> items!![position]
            TYPE_ROW2 -> items!![position]
            else -> items!![position]
        }
    }

    /**
     * Row ids are plain positions, so they do not follow an item when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            TYPE_ROW1 -> position.toLong()
            TYPE_ROW2 -> position.toLong()
            else -> position.toLong()
        }
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        when (viewType) {
//AGENDA APPOINTMENT LIST
            TYPE_ROW1 -> {
                val time: String
                // Each branch casts items to its own model type, so pairing a mode with the wrong
                // list throws at runtime.
                val appointment = items!![position] as Appuntamento
                val theConView: View = (if (convertView == null) {
                    // Inflating with a null parent means the layout params of the XML root are
                    // ignored.
                    inflater!!.inflate(R.layout.cass_previ_item_row_appuntamenti, null)
                } else convertView)

                val txtOggetto =
                    theConView.findViewById<View>(R.id.text_oggetto) as AppCompatTextView
                val txtMatricola =
                    theConView.findViewById<View>(R.id.text_matricola) as AppCompatTextView
                val txtOrario =
                    theConView.findViewById<View>(R.id.text_orario) as AppCompatTextView
                val imgColore = theConView.findViewById<View>(R.id.img_colore) as ImageView

                // The appointment subject fills text_oggetto, and the company number follows the
                // posizione label below.
                val matricola = appointment.getOggettoAppuntamento()
                val id = appointment.getMatrAzienda()

                val stato = (if (appointment.getStato().length < 2) {
                    (extra as Context?)?.resources?.getString(R.string.nd)!!
                } else appointment.getStato())

                val oraAppuntamento = appointment.getOraAppuntamento()
                // Dots in the time become colons, so 09.30 is shown as 09:30.
                time = oraAppuntamento.replace(".", ":")

                txtOggetto.text = matricola
                val posizioneLabel = (extra as Context?)?.resources?.getString(R.string.posizione)
                // Legacy HTML mode lets the number after the label render in black.
                txtMatricola.text = HtmlCompat.fromHtml(
                    posizioneLabel + " <font color='black'>" + id + "</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                txtOrario.text = time

                // The raw status is matched against localized strings, so it only gets a color
                // when it equals the text in the device's language; ALTRO is matched literally.
                // Any other status hides the marker, which also clears a color left behind by a
                // recycled row.
                if (appointment.getStato() == (extra as Context?)?.resources?.getString(R.string.cancellato)) {
                    imgColore.setBackgroundResource(R.color.rosso_richiesta)
                    imgColore.visibility = View.VISIBLE
                } else if (appointment.getStato() == (extra as Context?)?.resources?.getString(R.string.confermato)) {
                    imgColore.setBackgroundResource(R.color.verde_richiesta)
                    imgColore.visibility = View.VISIBLE
                } else if (appointment.getStato() == (extra as Context?)?.resources?.getString(R.string.prenotato)) {
                    imgColore.setBackgroundResource(R.color.marrone)
                    imgColore.visibility = View.VISIBLE
                } else if (appointment.getStato() == (extra as Context?)?.resources?.getString(R.string.definito)) {
                    imgColore.setBackgroundResource(R.color.giallo_richiesta)
                    imgColore.visibility = View.VISIBLE
                } else if (appointment.getStato() == "ALTRO") {
                    imgColore.setBackgroundResource(R.color.azzurro)
                    imgColore.visibility = View.VISIBLE
                } else {
                    imgColore.visibility = View.INVISIBLE
                }

                return theConView
            }
//CASSETTO DIGIATALE TICKETS LIST
            TYPE_ROW2 -> {
                var hour: String?
                var description: String
                val ticketCassetto = items!![position] as TicketCassetto
                val theView = (if (convertView == null) {
                    inflater!!.inflate(R.layout.cass_previ_item_row_richieste, null)
                } else convertView)

                val txtOggetto =
                    theView.findViewById<View>(R.id.text_oggetto) as AppCompatTextView
                val txtMatricola =
                    theView.findViewById<View>(R.id.text_matricola) as AppCompatTextView
                val txtOrario =
                    theView.findViewById<View>(R.id.text_orario) as AppCompatTextView
                val txtRichiesta =
                    theView.findViewById<View>(R.id.text_richiesta_item) as AppCompatTextView
                val txtStato =
                    theView.findViewById<View>(R.id.text_stato_item) as AppCompatTextView
                val imgColore = theView.findViewById<View>(R.id.img_colore) as ImageView
                val imgFreccia = theView.findViewById<View>(R.id.img_freccia) as ImageView

                val oggetto = ticketCassetto.oggetto
                val matricola = ticketCassetto.matricola
                val data = ticketCassetto.dataApertura
                // A status shorter than two characters, such as an empty one, is shown as the nd
                // string.
                val stato = (if (ticketCassetto.stato.length < 2) {
                    (extra as Context?)?.resources?.getString(R.string.nd)!!
                } else ticketCassetto.stato)

                description = ticketCassetto.testo
                // The ticket text follows the same rule: fewer than two characters falls back to
                // nd.
                if (description.length < 2) description =
                    (extra as Context?)?.resources?.getString(R.string.nd)!!

                val statoRichiesta =
                    (extra as Context?)?.resources?.getString(R.string.statoRichiesta)

                // Only the time of dataApertura is shown, with the hour unpadded and the minutes
                // padded to two digits, so a time part of 9.05.00 becomes 9:05.
                val sdf = SimpleDateFormat("dd/MM/yyyy HH.mm.ss")
                val date: Date?
                val cal: Calendar? = Calendar.getInstance()
                try {
                    date = sdf.parse(data)
                    cal!!.time = date
                    val minute = cal.get(Calendar.MINUTE)
                    val minutes = (if (minute < 10) "0$minute" else ("" + minute))
                    val textOra = cal.get(Calendar.HOUR_OF_DAY).toString() + ":" + minutes
                    hour = textOra
                } catch (e: ParseException) {
                    // An unparseable date leaves the time field with null text instead of failing
                    // the whole row.
                    hour = null
                    e.printStackTrace()
                }

                txtOggetto.text = oggetto
                val posizioneLabel = (extra as Context?)?.resources?.getString(R.string.posizione)
                txtMatricola.text = HtmlCompat.fromHtml(
                    "$posizioneLabel <font color='black'>$matricola</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                txtOrario.text = hour
                txtRichiesta.text = description
                txtStato.text = HtmlCompat.fromHtml(
                    "$statoRichiesta <font color='black'>$stato</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // A sender other than AZIENDA, compared ignoring case, gets the inbound arrow and
                // no status line; AZIENDA tickets get the outbound arrow and a visible status.
                // Both branches set visibility because the row may be recycled.
                if (!ticketCassetto.mittente.equals(
                        "AZIENDA", true
                    )
                ) {
                    imgFreccia.setBackgroundResource(R.drawable.freccia_in)
                    txtStato.visibility = View.GONE
                } else {
                    txtStato.visibility = View.VISIBLE
                    imgFreccia.setBackgroundResource(R.drawable.freccia_out)
                }

                // OK gives green, KO gives red, and any other outcome, null included, gives
                // yellow.
                if (ticketCassetto.esito == "OK") {
                    imgColore.setBackgroundColor(
                        ContextCompat.getColor(
                            (extra as Context?)!!,
                            R.color.verde_richiesta
                        )
                    )
                } else if (ticketCassetto.esito == "KO") {
                    imgColore.setBackgroundColor(
                        ContextCompat.getColor(
                            (extra as Context?)!!,
                            R.color.rosso_richiesta
                        )
                    )
                } else {
                    imgColore.setBackgroundColor(
                        ContextCompat.getColor(
                            (extra as Context?)!!,
                            R.color.giallo_richiesta
                        )
                    )
                }

                return theView
            }
            else -> {
                //SCELTA MODALITA' PAGAMENTO RATE
                val holder: SceltaRateViewHolder
                val view: View
                val ratePagamento = items!![position] as RataPagamento
                // New rows cache their child views in a SceltaRateViewHolder stored as the tag;
                // recycled rows read it back, which only works for views created by this branch.
                if (convertView == null) {
                    view = inflater!!.inflate(R.layout.pagamenti_scelta_rate_row, null)
                    holder = SceltaRateViewHolder()
                    holder.checkBox = view.findViewById<CheckBox>(R.id.checkbox)
                    holder.rataText =
                        view.findViewById<AppCompatTextView>(R.id.tx_rata)
                    holder.scadenzaText =
                        view.findViewById<AppCompatTextView>(R.id.tx_scadenza)
                    holder.importoText =
                        view.findViewById<AppCompatTextView>(R.id.tx_importo)

                    view.tag = holder
                } else {
                    holder = convertView.tag as SceltaRateViewHolder
                    view = convertView
                }

                // The checkbox mirrors the flag array at this position, so a toggle must also
                // update the array for the state to survive recycling.
                holder.checkBox.isChecked = (extra as BooleanArray)[position]
                holder.rataText.text =
                    getStringOrNd(
                        holder.rataText.context,
                        ratePagamento.numeroRata
                    )
                // The due date is built as day/month/year from three separate fields, each passed
                // through getStringOrNd.
                holder.scadenzaText.text = (getStringOrNd(
                    holder.scadenzaText.context,
                    ratePagamento.dataScadenza_giorno
                ) + "/" +
                        getStringOrNd(
                            holder.scadenzaText.context,
                            ratePagamento.dataScadenza_mese
                        ) + "/" +
                        getStringOrNd(
                            holder.scadenzaText.context,
                            ratePagamento.dataScadenza_anno
                        ))
                // The amount is followed by a space and the euro string.
                holder.importoText.text = (getStringOrNd(
                    holder.importoText.context,
                    ratePagamento.importo
                ) + " "
                        + holder.importoText.context.getString(R.string.euro))

                return view
            }
        }
    }

    /**
     * Mode constants passed to the primary constructor; they are private, so callers outside the
     * class must pass the raw values.
     */
    companion object {
        /**
         * Used In Agenda
         */
        private const val TYPE_ROW1 = 0

        /**
         * Used In Cassetto Digitale
         */
        private const val TYPE_ROW2 = 1

        /**
         * Used in the installment selection list
         */
        private const val TYPE_ROW3 = 2
    }
}
