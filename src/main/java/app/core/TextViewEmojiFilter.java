/*
 * Wrapper that hands input filters, transformation methods and flag changes to an ao0 helper only
 * while Pn0.c() is true. Otherwise filters and transformation methods pass through unchanged and U
 * is ignored. V then just stores its flag in helper.n, which J always reports.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import app.core.Pn0;
import app.core.ao0;
import app.core.xR0;

public final class TextViewEmojiFilter extends xR0 {
    public final ao0 helper;

    public TextViewEmojiFilter(TextView textView) {
        this.helper = new ao0(textView);
    }

    @Override
    public final InputFilter[] C(InputFilter[] inputFilterArr) {
        return !Pn0.c() ? inputFilterArr : this.helper.C(inputFilterArr);
    }

    @Override
    public final boolean J() {
        return this.helper.n;
    }

    @Override
    public final void U(boolean z) {
        if (Pn0.c()) {
            this.helper.U(z);
        }
    }

    @Override
    public final void V(boolean z) {
        // Storing the flag directly keeps J's answer in step with the last V call even when the
        // helper is bypassed.
        if (!Pn0.c()) {
            this.helper.n = z;
        } else {
            this.helper.V(z);
        }
    }

    @Override
    public final TransformationMethod Z(TransformationMethod transformationMethod) {
        return !Pn0.c() ? transformationMethod : this.helper.Z(transformationMethod);
    }
}
