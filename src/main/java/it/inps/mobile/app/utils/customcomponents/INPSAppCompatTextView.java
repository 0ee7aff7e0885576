/*
 * A text view that, when its required attribute is true, rewrites its text once at construction.
 * The text is formatted into the string resource campo_obbligatorio_ph, or into
 * campo_obbligatorio_ph2 when useAltLabel is false. setObbligatorio applies the first template to
 * the current text on demand.
 */
package it.inps.mobile.app.utils.customcomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.inps.mobile.app.servizi.activity.R;

import kotlin.jvm.internal.Intrinsics;

public final class INPSAppCompatTextView extends AppCompatTextView {
    public boolean required;
    public boolean useAltLabel;

    public INPSAppCompatTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // This default is set before the attributes are read, so a view without the second
        // attribute uses campo_obbligatorio_ph.
        this.useAltLabel = true;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.INPSAppCompatTextView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // getIndex gives the styleable position of each attribute set in XML: position 0 sets
            // required and position 1 sets useAltLabel. Any other attribute is ignored.
            if (index == 0) {
                this.required = obtainStyledAttributes.getBoolean(index, false);
            } else if (index == 1) {
                this.useAltLabel = obtainStyledAttributes.getBoolean(index, true);
            }
        }
        obtainStyledAttributes.recycle();
        // Runs after super has applied the XML text, so getText returns the label to wrap. When
        // required is false the text is left unchanged.
        setCampoObbligatorioTextView(context);
    }

    private final void setCampoObbligatorioTextView(Context context) {
        if (this.required) {
            setText(this.useAltLabel ? context.getString(R.string.campo_obbligatorio_ph, getText()) : context.getString(R.string.campo_obbligatorio_ph2, getText()));
        }
    }

    public final void setObbligatorio(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        setText(context.getString(R.string.campo_obbligatorio_ph, getText()));
    }
}
