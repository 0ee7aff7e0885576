package app.core

import android.content.Context
import android.widget.ArrayAdapter
import it.inps.mobile.app.servizi.pagamentorrr.model.PraticaPagamenti

/** Rows of PraticheListFragment: one line per pratica, its number and subject. */
class PraticheAdapter(context: Context, pratiche: List<*>) :
    ArrayAdapter<String>(
        context,
        android.R.layout.simple_list_item_1,
        pratiche.map { p -> if (p is PraticaPagamenti) p.numeroPratica + " " + p.oggettoPratica else p.toString() },
    )
