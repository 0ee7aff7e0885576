/*
 * InputFilter for one TextView that either sends incoming text through Pn0 or returns it
 * unchanged, depending on Pn0's state b(). In state 1, each edit passes through f. In states 0 and
 * 3, a j30 is registered with Pn0 through g and the text is kept. Every other state, and layout
 * previews, pass the text straight through.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import app.core.Pn0;
import app.core.j30;

public final class TextViewInputFilter implements InputFilter {
    public j30 textWatcher;
    public final TextView textView;

    public TextViewInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        // Pn0 is not consulted while the view is rendered in the layout editor.
        if (textView.isInEditMode()) {
            return source;
        }
        int loadState = Pn0.a().b();
        if (loadState != 0) {
            if (loadState == 1) {
                // The edit is left alone when source is null, or when it is the TextView's own
                // current text going into an empty field: all offsets zero, dest empty and source
                // identical to getText().
                if ((dend != 0 || dstart != 0 || dest.length() != 0 || source != textView.getText()) && source != null) {
                    if (start != 0 || end != source.length()) {
                        // Only the inserted slice is passed on, so f sees offsets 0 to its length.
                        // For example, source "abc" with start 1 and end 3 becomes "bc".
                        source = source.subSequence(start, end);
                    }
                    return Pn0.a().f(0, source.length(), 0, source);
                }
                return source;
            }
            if (loadState != 3) {
                return source;
            }
        }
        Pn0 emojiManager = Pn0.a();
        // One j30 is created on first need and reused, so repeated calls register the same object
        // with g.
        if (this.textWatcher == null) {
            this.textWatcher = new j30(textView, this);
        }
        emojiManager.g(this.textWatcher);
        return source;
    }
}
