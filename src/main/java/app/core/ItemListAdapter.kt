package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.CassPreviItemAppuntamentoBinding
import it.inps.mobile.app.servizi.activity.databinding.CassPreviItemRichiestaBinding
import it.inps.mobile.app.servizi.activity.databinding.PagamentiSceltaRateRowBinding
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Appuntamento
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import it.inps.mobile.app.servizi.pagamentorrr.model.RataPagamento

/**
 * The rows of one section of a sectioned list, or of a plain list; kind picks what they show:
 * 0 a day's appointments ([items], AppointmentListFragment), 1 a day's requests ([tickets],
 * CassettoListaRichiesteFragment), 2 the installments to choose, each with its check box
 * ([rates] and [checkedItems], InstallmentChoiceFragment). The callers of kinds 0 and 1 set [context],
 * [inflater] and the list after construction.
 */
class ItemListAdapter(val kind: Int) : BaseAdapter() {
    var context: Context? = null
    var inflater: LayoutInflater? = null
    var items: ArrayList<Appuntamento>? = null
    var tickets: ArrayList<TicketCassetto?>? = null
    var rates: ArrayList<*>? = null
    var checkedItems: BooleanArray? = null

    constructor(context: Context, rates: ArrayList<*>, checked: BooleanArray) : this(2) {
        this.context = context
        this.inflater = LayoutInflater.from(context)
        this.rates = rates
        this.checkedItems = checked
    }

    /** A list not set yet counts as no rows. */
    override fun getCount(): Int = when (kind) {
        0 -> items?.size ?: 0
        1 -> tickets?.size ?: 0
        else -> rates?.size ?: 0
    }

    override fun getItem(position: Int): Any? = when (kind) {
        0 -> items!![position]
        1 -> tickets!![position]
        else -> rates!![position]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = when (kind) {
        0 -> {
            val row = if (convertView != null) CassPreviItemAppuntamentoBinding.bind(convertView)
            else CassPreviItemAppuntamentoBinding.inflate(inflater!!, parent, false)
            val appuntamento = items!![position]
            row.orario.text = appuntamento.getOraAppuntamento()
            row.textOggetto.text = appuntamento.getOggettoAppuntamento()
            row.textSede.text = appuntamento.getSede()
            row.textStato.text = appuntamento.getStato()
            row.root
        }
        1 -> {
            val row = if (convertView != null) CassPreviItemRichiestaBinding.bind(convertView)
            else CassPreviItemRichiestaBinding.inflate(inflater!!, parent, false)
            val ticket = tickets!![position]!!
            row.textOggetto.text = ticket.oggetto
            row.textMatricola.text = ticket.matricola
            row.protocollo.text = ticket.nProtocollo
            row.textStato.text = ticket.stato
            row.root
        }
        else -> {
            val row = if (convertView != null) PagamentiSceltaRateRowBinding.bind(convertView)
            else PagamentiSceltaRateRowBinding.inflate(inflater!!, parent, false)
            val rata = rates!![position] as RataPagamento
            row.checkRata.isChecked = checkedItems?.getOrNull(position) ?: false
            row.txRata.text = rata.numeroRata
            // Day, month and year as stored, like the cart summary's rows.
            row.txScadenza.text = "${rata.dataScadenza_giorno}/${rata.dataScadenza_mese}/${rata.dataScadenza_anno}"
            row.txImporto.text = "${rata.importo} ${context!!.getString(R.string.euro)}"
            row.root
        }
    }
}
