package app.core

import android.view.View
import android.widget.TextView

/** The views of one row of ListaRapportiAttiviCessatiAdapter, kept in the row's tag. */
class LavoroViewHolder {
    lateinit var tvCF: TextView
    lateinit var tvNome: TextView
    lateinit var tvCod: TextView
    lateinit var dataCessazioneLayout: View
    lateinit var tvDataFine: TextView
}
