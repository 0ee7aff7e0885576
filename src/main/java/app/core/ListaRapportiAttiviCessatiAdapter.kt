/*
 * Adapts a list of RapportoLavoroDomestico items for an Android list view, one row per item.
 * getView inflates the row layout only when no recycled view is passed in. It then looks up the
 * row's text views once into a LavoroViewHolder kept in the view's tag. On later calls it reads
 * that holder back and fills it from the item at the given position.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

/**
 * showEndDate is fixed for the adapter's lifetime; when it is false, no row shows the end-date
 * section even if the item has a date.
 */
class ListaRapportiAttiviCessatiAdapter(
    host: Context,
    val listaOggetti: ArrayList<RapportoLavoroDomestico>,
    val showEndDate: Boolean
) : BaseAdapter() {

    val inflater: LayoutInflater =
        host.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = listaOggetti.size

    override fun getItem(position: Int): Any = listaOggetti[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {

        val item = listaOggetti[position]

        val holder: LavoroViewHolder
        var rowView = view

        // if view was not inflated yet
        if (rowView == null) {
            // Inflated without a parent; the list view attaches the returned row itself.
            rowView = inflater.inflate(R.layout.pagamenti_ld_item_rapporti_lavoro, null)
            holder = LavoroViewHolder()
            with(holder) {
                rowView?.let {
                    tvCF = it.findViewById<TextView>(R.id.tvCF)!!
                    tvNome = it.findViewById<TextView>(R.id.tvNome)!!
                    tvCod = it.findViewById<TextView>(R.id.tvCodiceRapporto)!!
                    dataCessazioneLayout = it.findViewById<View>(R.id.dataCessazioneLayout)!!
                    tvDataFine = it.findViewById<TextView>(R.id.tvDataFineRapporto)!!
                }
            }
            // Storing the holder in the tag is what lets the else branch reach a recycled row's
            // views without looking them up again.
            rowView?.tag = holder
        } else {
            // view was inflated, get views just using tag
            holder = rowView.tag as LavoroViewHolder
        }

        holder.tvCF.text = holder.tvCF.context.getStringOrNd(item.codiceFiscale)
        holder.tvNome
            .text = holder.tvNome.context.getString(
            R.string.doppia_stringa_placeholder,
            holder.tvNome.context.getStringOrNd(item.cognomeLavoratore),
            holder.tvNome.context.getStringOrNd(item.nomeLavoratore)
        )
        holder.tvCod.text = holder.tvCod.context.getStringOrNd(item.codiceRapporto)

        // Both branches set visibility because a recycled row may still show the section from the
        // item it displayed before; an empty dataFineRapporto hides the section just as
        // showEndDate false does.
        if (showEndDate && item.dataFineRapporto.isNotEmpty()) {
            holder.tvDataFine.text = holder.tvCod.context.getStringOrNd(item.dataFineRapporto)
            holder.dataCessazioneLayout.visibility = View.VISIBLE
        } else {
            holder.dataCessazioneLayout.visibility = View.GONE
        }

        return rowView!!
    }
}
