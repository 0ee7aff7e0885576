/*
 * Accessibility delegate for a TextInputLayout that fills its edit field's node from the layout's
 * current state: the text, hint or placeholder to announce, hint state, label and traversal order,
 * max length and error. The base delegate fills the node first, the layout's values are layered on
 * top, and the node and populated events are then forwarded to a further delegate reached through
 * the layout.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View hostView, NodeInfoCompat info) {
        CharSequence text;
        // Runs first so every setter below overrides the defaults it writes.
        this.delegate.onInitializeAccessibilityNodeInfo(hostView, info.nodeInfo);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        // isEmpty treats null and zero-length alike, so a missing edit field counts as empty text.
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean placeholderSuppressed = textInputLayout.E0;
        boolean hasError = true ^ TextUtils.isEmpty(error);
        boolean showError;
        // An error is shown when either the error text or the counter overflow description is
        // non-empty; the error text takes precedence when both are.
        if (!hasError && TextUtils.isEmpty(counterOverflowDescription)) {
            showError = false;
        } else {
            showError = true;
        }
        String hintText = !hintEmpty ? hint.toString() : "";
        IndicatorViews indicatorViewController = textInputLayout.l;
        View labelView = indicatorViewController.labelView;
        // Visibility 0 is View.VISIBLE: this node is marked as the label for a visible label view
        // and placed after it in traversal; otherwise only traversal order is set, from the
        // fallback view.
        if (labelView.getVisibility() == 0) {
            info.nodeInfo.setLabelFor(labelView);
            info.nodeInfo.setTraversalAfter(labelView);
        } else {
            info.nodeInfo.setTraversalAfter(indicatorViewController.fallbackLabelView);
        }
        // Example: empty text, hint City and placeholder Rome announce City, Rome; with the
        // placeholder suppressed just City; with no hint just Rome.
        if (!textEmpty) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (!placeholderSuppressed && placeholderText != null) {
                info.setText(hintText + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            // From API 26 the hint gets its own node field; older versions append it to the text
            // instead, e.g. abc, City.
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintText);
            } else {
                info.setText(!textEmpty ? ((Object) text) + ", " + hintText : hintText);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                info.nodeInfo.setShowingHintText(textEmpty);
            } else {
                info.setBooleanProperty(4, textEmpty);
            }
        }
        // The counter limit is reported only when the current text length equals it; otherwise -1
        // is passed.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        info.nodeInfo.setMaxTextLength(counterMaxLength);
        if (showError) {
            if (!hasError) {
                error = counterOverflowDescription;
            }
            info.nodeInfo.setError(error);
        }
        AppCompatTextView labelTextView = textInputLayout.t.labelTextView;
        if (labelTextView != null) {
            info.nodeInfo.setLabelFor(labelTextView);
        }
        textInputLayout.m.getDelegate().onInitializeAccessibilityNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        this.textInputLayout.m.getDelegate().onPopulateAccessibilityEvent(event);
    }
}
