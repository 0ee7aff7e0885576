/*
 * Accessibility delegate whose mode decides both how owner is cast and what it reports. Mode 0
 * treats owner as a HelperTextAnimator and labels the node by its input layout's EditText. Mode 1
 * treats owner as a CastSeekBar and reports it as a SeekBar whose current item index is the bar's
 * progress. In mode 1 the base delegate handles actions only while the view is enabled. Callers
 * must pass an owner of the type their mode expects.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int mode;
    public final Object owner;

    public SeekBarAccessibilityDelegate(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int i2 = this.mode;
        Object target = this.owner;
        // Only mode 1 filters actions; every other mode defers straight to the base delegate.
        switch (i2) {
            case 1:
                // A disabled bar rejects every action, even ones the base delegate would handle.
                if (!view.isEnabled()) {
                    return false;
                }
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                // Scroll forward and backward actions that the base delegate did not consume still
                // end in false.
                if (i == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || i == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    int value = CastSeekBar.t;
                    CastSeekBar castSeekBar = (CastSeekBar) target;
                    castSeekBar.k.getClass();
                    castSeekBar.getProgress();
                    castSeekBar.k.getClass();
                }
                return false;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        int i = this.mode;
        Object target = this.owner;
        // Here only mode 0 is special: every other mode, mode 1 included, gets the SeekBar class
        // name and the scroll actions.
        switch (i) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                HelperTextAnimator animator = (HelperTextAnimator) target;
                EditText editText = animator.inputLayout.getEditText();
                if (editText != null) {
                    accessibilityNodeInfo.setLabeledBy(editText);
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setClassName(SeekBar.class.getName());
                // Scroll actions are advertised only while the view is enabled, in line with the
                // enabled check in performAccessibilityAction.
                if (view.isEnabled()) {
                    accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                    accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                    return;
                }
                return;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        int i = this.mode;
        Object target = this.owner;
        switch (i) {
            case 1:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(SeekBar.class.getName());
                CastSeekBar castSeekBar = (CastSeekBar) target;
                castSeekBar.k.getClass();
                // The event carries the raw progress as its current item index, alongside an item
                // count of 1.
                accessibilityEvent.setItemCount(1);
                accessibilityEvent.setCurrentItemIndex(castSeekBar.getProgress());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }
}
