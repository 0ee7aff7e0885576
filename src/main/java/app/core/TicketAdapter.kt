/*
 * Builds one detail row for each TicketCassetto, using a map from matricola to office name to fill
 * in the office. getView reuses the recycled row when there is one, reads the ticket's fields,
 * cuts date-time strings down to the part before the first space, and shows a placeholder string
 * for any field shorter than two characters. The reply button appears only on the first row, and
 * only when that ticket's sender matches companyName. The button's click handler is attached to
 * every row, visible or not.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import java.util.ArrayList
import java.util.HashMap

/**
 * Adapter that shows the details of each ticket.
 */
class TicketAdapter(
    private val context: Context?,
    listaTicket: ArrayList<TicketCassetto>,
    mappaSedi: HashMap<String, String>,
    val listener: CassettoDettaglioFragment?
) : BaseAdapter() {

    private val tickets: ArrayList<TicketCassetto>? = listaTicket
    private val officeNames: HashMap<String, String>? = mappaSedi

    private val inflater: LayoutInflater =
        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Returns 0 when the list is null, so an absent list shows as an empty view.
     */
    override fun getCount(): Int = tickets?.size ?: 0

    /**
     * Returns the ticket object itself; an index outside the list throws.
     */
    override fun getItem(position: Int): Any = tickets!![position]

    /**
     * The row id is just its position, so ids are not stable across changes to the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val ticket = tickets!![position]
        // The row is inflated with no parent, so it is not attached here; the ListView adds it.
        // Recycled rows reuse every child view found below.
        val itemView = convertView ?: inflater.inflate(R.layout.cass_previ_item_dettaglio_ticket, null)

        // These lookups are repeated on every bind because the row caches no view holder.
        val button = itemView.findViewById<View>(R.id.butt_rispondi) as Button
        val titoloView = itemView.findViewById<View>(R.id.titoloDettaglio) as AppCompatTextView
        val oggettoView = itemView.findViewById<View>(R.id.text_oggetto) as AppCompatTextView
        val matricolaView = itemView.findViewById<View>(R.id.text_matricola) as AppCompatTextView
        val testoView = itemView.findViewById<View>(R.id.text_testo) as AppCompatTextView
        val esitoView = itemView.findViewById<View>(R.id.text_esito) as AppCompatTextView
        val aggiornataView = itemView.findViewById<View>(R.id.text_aggiornata) as AppCompatTextView
        val sedeView = itemView.findViewById<View>(R.id.text_sede) as AppCompatTextView
        val statoView = itemView.findViewById<View>(R.id.text_stato) as AppCompatTextView
        val rispostaView = itemView.findViewById<View>(R.id.text_risposta) as AppCompatTextView
        val aperturaView = itemView.findViewById<View>(R.id.text_apertura) as AppCompatTextView
        val noteView = itemView.findViewById<View>(R.id.text_note) as AppCompatTextView
        val oggettoAperturaView = itemView.findViewById<View>(R.id.text_oggetto) as AppCompatTextView
        val mittenteView = itemView.findViewById<View>(R.id.text_mittente) as AppCompatTextView
        val protocolloView = itemView.findViewById<View>(R.id.protocollo) as AppCompatTextView

        val oggetto = ticket.oggetto
        val matricola = ticket.matricola
        val testo = ticket.testo
        val note = ticket.note
        val oggettoApert = ticket.oggetto
        val nprot = ticket.nProtocollo
        val data = ticket.dataApertura

        // Only the part before the first space (the date) is shown
        val dataApert = Regex(" ").split(data)[0]

        // A stato of length 0 or 1 counts as missing and is replaced by R.string.nd; for example,
        // "X" shows the placeholder while "OK" is kept. The !! throws if context is null.
        val stato = if (ticket.stato.length < 2) {
            context?.resources?.getString(R.string.nd)!!
        } else {
            ticket.stato
        }

        val testoDisplay = if (testo.length < 2) {
            context?.resources?.getString(R.string.nd)!!
        } else {
            testo
        }

        val noteDisplay = if (note.length < 2) {
            context?.resources?.getString(R.string.nd)!!
        } else {
            note
        }

        val data1 = ticket.dataAggiornamento
        // Same cut for the update date: "a b" becomes "a", and a value with no space is kept
        // whole.
        val dataApert1 = Regex(" ").split(data1)[0]

        // A missing esito uses its own placeholder, R.string.attesa_esito, instead of R.string.nd.
        val esito = if (ticket.esito.length < 2) {
            context?.resources?.getString(R.string.attesa_esito)!!
        } else {
            ticket.esito
        }

        val risposta = if (ticket.risposta.length < 2) {
            context?.resources?.getString(R.string.nd)!!
        } else {
            ticket.risposta
        }

        // Reply is offered only on the first item when its sender matches companyName
        if (position == 0 && ticket.mittente.trim().equals(companyName, ignoreCase = true)) {
            // The visibility is set on both branches, so a recycled row never keeps a button state
            // left from another position.
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }

        // A new listener is attached on every bind and replaces the one set on the recycled row.
        button.setOnClickListener(ClickListener(0, this))

        // Update presentation bindings
        titoloView.text = context?.resources?.getString(R.string.richiestaInps) +
                " " + ticket.mittente + " " +
                context?.resources?.getString(R.string.cassetto_previdenziale_del) + " " + dataApert

        oggettoAperturaView.text = oggetto
        matricolaView.text = matricola
        testoView.text = testoDisplay
        esitoView.text = esito
        aggiornataView.text = dataApert1
        // The office is looked up by the ticket's matricola; a missing key gives null, which shows
        // as empty text.
        sedeView.text = officeNames?.get(matricola)
        statoView.text = stato
        rispostaView.text = risposta
        aperturaView.text = dataApert
        noteView.text = noteDisplay
        oggettoAperturaView.text = oggettoApert
        mittenteView.text = ticket.mittente
        protocolloView.text = nprot

        return itemView
    }

    companion object {
        /**
         * Compared against the sender after trimming and ignoring case, so " inps " matches.
         */
        private const val companyName = "INPS"
    }
}
