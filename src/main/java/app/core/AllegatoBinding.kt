package app.core

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView

/**
 * Views of the new-request form of the social-security drawer (layout cass_previ_new_richiesta)
 * that NewRequestFragment keeps: send and clear buttons, the three attachment fields and labels,
 * the fiscal-code and subject spinners, and the note, position and request texts.
 */
class AllegatoBinding(
    val root: LinearLayout,
    val sendButton: Button,
    val clearButton: Button,
    val attachmentField1: EditText,
    val attachmentField2: EditText,
    val attachmentField3: EditText,
    val fiscalCodeSpinner: Spinner,
    val noteField: EditText,
    val objectSpinner1: Spinner,
    val objectSpinner2: Spinner,
    val positionField: EditText,
    val requestField: EditText,
    val attachmentLabel1: AppCompatTextView,
    val attachmentLabel2: AppCompatTextView,
    val attachmentLabel3: AppCompatTextView,
)
