package app.core;

import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

/** The views of one installment row of {@link AppointmentGroup}, kept in the row's tag. */
public final class SceltaRateViewHolder {
    public CheckBox checkBox;
    public AppCompatTextView rataText;
    public AppCompatTextView scadenzaText;
    public AppCompatTextView importoText;
}
