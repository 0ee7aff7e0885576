package app.core

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView

/**
 * Views of the drawer's appointment-booking form (layout cass_previ_nuovo_appuntmento) that
 * NuovoAppuntamentoFragment keeps.
 */
class AppuntamentoBinding(
    val root: LinearLayout,
    val invia: Button,
    val cancellaDati: Button,
    val editAll1: EditText,
    val editAll2: EditText,
    val editAll3: EditText,
    val spinCfCassetto: Spinner,
    val editDataora: EditText,
    val editNoteOgg: EditText,
    val spinOgg1: Spinner,
    val spinOgg2: Spinner,
    val editPosCon: EditText,
    val spinCollocazione: Spinner,
    val spinPuntoIncontro: Spinner,
    val spinUnita: Spinner,
    val txAll1: AppCompatTextView,
    val txAll2: AppCompatTextView,
    val txAll3: AppCompatTextView,
)
