/*
 * Drives an exposed dropdown menu on a text input layout: m attaches it to an
 * AutoCompleteTextView, r builds the show and hide animators and fetches the AccessibilityManager,
 * and s detaches the touch and dismiss listeners. toggleDropdown flips isPopupShowing and opens or
 * dismisses the view's dropdown, while o turns accessibility events into toggles and stamps
 * lastTouchTime. r has to run before a, m, o or setPopupShowing, which use the animators and
 * accessibility manager without null checks.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import it.inps.mobile.app.servizi.activity.R;

import java.util.WeakHashMap;

public final class ExposedDropdownEndIconDelegate extends Oo0 {
    public AutoCompleteTextView autoCompleteTextView;
    public final int hideDuration;
    public final TimeInterpolator interpolator;

    public final int showDuration;
    public AccessibilityManager accessibilityManager;
    public boolean isDropdownTouched;
    public boolean isEventPending;
    public boolean isPopupShowing;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    /**
     * Long.MAX_VALUE makes the first elapsed time in toggleDropdown negative, so no toggle counts
     * as recent until o stamps a real time.
     */
    public long lastTouchTime = Long.MAX_VALUE;

    public final t4 touchListener =
            new t4(5, this);

    public final GC focusListener = new GC(3, this);

    public final c4 stateChangeListener = new c4(4, this);

    public ExposedDropdownEndIconDelegate(No0 layout) {
        super(layout);
        // Both durations read motionDurationShort3 through TW2.T, passing 67 for showing and 50
        // for hiding, and serve as millisecond durations of the animators built in r.
        this.showDuration = TW2.T(layout.getContext(), R.attr.motionDurationShort3, 67);
        this.hideDuration = TW2.T(layout.getContext(), R.attr.motionDurationShort3, 50);
        this.interpolator = TW2.U(layout.getContext(), R.attr.motionEasingLinearInterpolator, Rf.a);
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // Example: o stamps 1000 and sets isEventPending; a call at 1200 sees 200 ms, keeps the
        // flag and only clears it, while a call at 1400 clears the flag first and toggles.
        long elapsed = System.currentTimeMillis() - this.lastTouchTime;
        // A toggle that happened within the last 300 ms is still pending and swallows this one.
        boolean recent = elapsed >= 0 && elapsed <= 300L;
        if (!recent) {
            this.isEventPending = false;
        }
        if (!this.isEventPending) {
            setPopupShowing(!this.isPopupShowing);
            if (this.isPopupShowing) {
                this.autoCompleteTextView.requestFocus();
                this.autoCompleteTextView.showDropDown();
            } else {
                this.autoCompleteTextView.dismissDropDown();
            }
        } else {
            this.isEventPending = false;
        }
    }

    @Override
    public final void a() {
        // With touch exploration on, the dropdown is dismissed when q33.K holds for the view and d
        // lacks focus; the A3 runnable is posted either way.
        if (this.accessibilityManager.isTouchExplorationEnabled() && q33.K(this.autoCompleteTextView) && !this.d.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        this.autoCompleteTextView.post(new A3(10, this));
    }

    @Override
    public final int c() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int d() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener f() {
        return this.touchListener;
    }

    @Override
    public final c4 h() {
        return this.stateChangeListener;
    }

    @Override
    public final boolean i(int i) {
        return i != 0;
    }

    @Override
    public final boolean j() {
        return this.isDropdownTouched;
    }

    @Override
    public final boolean l() {
        return this.isPopupShowing;
    }

    @Override
    public final void m(EditText editText) {
        // Any other EditText aborts with a RuntimeException, so the fields below are only set for
        // an AutoCompleteTextView.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteTextView = autoCompleteTextView;
        autoCompleteTextView.setOnTouchListener(new Fl0(this));
        this.autoCompleteTextView.setOnDismissListener(new Gl0(this));
        this.autoCompleteTextView.setThreshold(0);
        TextInputLayout textInputLayout = this.a;
        textInputLayout.setErrorIconDrawable(null);
        // d is given accessibility importance 2 only when q33.K is false for the view and touch
        // exploration is on.
        if (!q33.K(editText) && this.accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap viewCompatMap = VK2.a;
            this.d.setImportantForAccessibility(2);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void n(I2 info) {
        // Node info gets Spinner's class name only when q33.K is false; the hint check uses
        // isShowingHintText from API 26 and I2's e(4) below it, and a true result calls l with
        // null.
        if (!q33.K(this.autoCompleteTextView)) {
            info.i(Spinner.class.getName());
        }
        if (Build.VERSION.SDK_INT >= 26 ? info.a.isShowingHintText() : info.e(4)) {
            info.l(null);
        }
    }

    @Override
    public final void o(AccessibilityEvent accessibilityEvent) {
        if (this.accessibilityManager.isEnabled() && !q33.K(this.autoCompleteTextView)) {
            // Focus or selection events toggle only while the popup should show but does not.
            boolean shouldToggle = false;
            if (accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) {
                shouldToggle = true;
            }
            if (shouldToggle && (!this.isPopupShowing || this.autoCompleteTextView.isPopupShowing())) {
                shouldToggle = false;
            }
            // Event type 1 always toggles; other types return here unless shouldToggle survived
            // the popup check.
            if (accessibilityEvent.getEventType() != 1 && !shouldToggle) {
                return;
            }
            toggleDropdown();
            // The flag and timestamp are set after the toggle, so this toggle runs and only a
            // following one within 300 ms is absorbed.
            this.isEventPending = true;
            this.lastTouchTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void r() {
        // Show runs 0 to 1 and hide 1 to 0 with the same interpolator and El0 update listener;
        // only the hide animator also gets the h3 listener.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.interpolator;
        valueAnimatorOfFloat.setInterpolator(timeInterpolator);
        valueAnimatorOfFloat.setDuration(this.showDuration);
        valueAnimatorOfFloat.addUpdateListener(new El0(0, this));
        this.showAnimator = valueAnimatorOfFloat;
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat2.setInterpolator(timeInterpolator);
        valueAnimatorOfFloat2.setDuration(this.hideDuration);
        valueAnimatorOfFloat2.addUpdateListener(new El0(0, this));
        this.hideAnimator = valueAnimatorOfFloat2;
        valueAnimatorOfFloat2.addListener(new h3(2, this));
        this.accessibilityManager = (AccessibilityManager) this.c.getSystemService("accessibility");
    }

    @Override
    public final void s() {
        View view = this.autoCompleteTextView;
        if (view != null) {
            view.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setPopupShowing(boolean showing) {
        // Only a real change touches the animators, so repeating the current value does nothing.
        if (this.isPopupShowing != showing) {
            this.isPopupShowing = showing;
            this.showAnimator.cancel();
            this.hideAnimator.start();
        }
    }
}
