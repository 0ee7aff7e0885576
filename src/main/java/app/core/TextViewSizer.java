/*
 * Adapts an AppCompatTextView to MessageWriter's text-size hooks by passing each size, together
 * with the held view, to static helpers on that view class.
 */
package app.core;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSizer extends MessageWriter {
    public final AppCompatTextView textView;

    public TextViewSizer(AppCompatTextView textView) {
        super(6, textView);
        this.textView = textView;
    }

    @Override
    public final void setMaxTextSize(int size) {
        AppCompatTextView.e(this.textView, size);
    }

    @Override
    public final void setMinTextSize(int size) {
        AppCompatTextView.d(this.textView, size);
    }
}
