/*
 * Manages the row of caption views under a TextInputLayout and switches between caption states 0
 * (none), 1 (helper text) and 2 (error). addCaptionView builds the row lazily and counts its
 * children, and removeCaptionView hides the row once that count returns to 0. setCaptionState
 * applies a switch either at once or through an AnimatorSet that fades the outgoing view out, then
 * fades and slides the incoming one in. refreshCaptionState works out a target state and hands it
 * to setCaptionState, and shouldAnimateCaption chooses which of the two paths is taken.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import it.inps.mobile.app.servizi.activity.R;

import java.util.ArrayList;

/**
 * Shows, hides and animates the caption views placed below a {@link TextInputLayout}.
 */
public final class HelperTextAnimator {

    /**
     * getCaptionView maps 1 and 2 to the helper and error views, and maps 0 to no view.
     */
    private static final int CAPTION_STATE_NONE = 0;

    private static final int CAPTION_STATE_HELPER_TEXT = 1;

    private static final int CAPTION_STATE_ERROR = 2;

    public final Context context;

    public final TextInputLayout inputLayout;

    public LinearLayout captionLayout;

    /**
     * Number of views added to the caption row and not yet removed. When a removal brings it to 0,
     * the row is set to GONE.
     */
    public int captionChildCount;

    /**
     * Last set built by setCaptionState, kept so that cancelCaptionAnimation can stop a switch
     * that is still running.
     */
    public AnimatorSet captionAnimator;

    /**
     * The state being shown. Only the immediate path of setCaptionState assigns it; the animated
     * path passes the target state to its listener instead.
     */
    public int captionState;

    public FrameLayout captionFrame;

    public int errorTextAppearanceId;

    public CharSequence pendingErrorText;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public CharSequence errorText;
    public int errorTextAppearance;
    public ColorStateList errorColor;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public AppCompatTextView helperTextView;
    public int helperTextAppearance;
    public ColorStateList helperTextColor;
    public Typeface captionTypeface;

    public final int translateDuration;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator translationInterpolator;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator fadeOutInterpolator;
    public final float captionTranslationY;

    /**
     * Used by refreshCaptionState as the target of the next switch, and compared with captionState
     * in shouldAnimateCaption.
     */
    public int captionPreviousState;

    public HelperTextAnimator(TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        this.captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.translateDuration = BlendModeUtils.resolveInteger(context, R.attr.motionDurationShort4, 217);
        this.fadeInDuration = BlendModeUtils.resolveInteger(context, R.attr.motionDurationMedium4, 167);
        this.fadeOutDuration = BlendModeUtils.resolveInteger(context, R.attr.motionDurationShort4, 167);
        this.translationInterpolator = BlendModeUtils.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.fastOutSlowIn);
        TimeInterpolator timeInterpolator = Interpolators.linear;
        // The fade-in uses the same easing attribute as the slide but falls back to a linear
        // default, while the fade-out reads its own linear easing attribute.
        this.fadeInInterpolator = BlendModeUtils.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, timeInterpolator);
        this.fadeOutInterpolator = BlendModeUtils.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, timeInterpolator);
    }

    public final void addCaptionView(AppCompatTextView captionView, int index) {
        // The row and the frame are created together, so this branch runs only on the first call.
        // The row spans the layout's width with wrapped height (-1, -2). The frame gets width 0
        // and weight 1 so it takes whatever space the other row children leave.
        if (captionLayout == null && captionFrame == null) {
            this.captionLayout = new LinearLayout(context);
            this.captionLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.inputLayout.addView(this.captionLayout, -1, -2);
            this.captionFrame = new FrameLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.captionLayout.addView(captionFrame, layoutParams);
            if (this.inputLayout.getEditText() != null) {
                updateCaptionPadding();
            }
        }
        // Indices 0 and 1 share the frame, where the children overlap. Any other index is appended
        // to the row after the frame, at its wrapped size.
        if (index != 0 && index != 1) {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            this.captionLayout.addView(captionView, layoutParams2);
        } else {
            this.captionFrame.setVisibility(View.VISIBLE);
            this.captionFrame.addView(captionView);
        }
        this.captionLayout.setVisibility(View.VISIBLE);
        captionChildCount++;
    }

    public final void updateCaptionPadding() {
        EditText editText;
        // Start and end padding copy the edit text's padding so the captions line up with its
        // text. At a large font scale, fixed dimensions replace them and also the top padding. The
        // bottom padding is always 0.
        if (captionLayout != null && (editText = inputLayout.getEditText()) != null) {
            boolean isFontScaleAtLeast = ComposableLambdas.isFontScaleLarge(context);
            LinearLayout linearLayout = captionLayout;
            int paddingStart = editText.getPaddingStart();
            if (isFontScaleAtLeast) {
                paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }
            int startPadding = paddingStart;
            int defaultPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            int material_helper_text_default_padding_top = defaultPaddingTop;
            if (isFontScaleAtLeast) {
                material_helper_text_default_padding_top = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
            }
            int paddingEnd = editText.getPaddingEnd();
            if (isFontScaleAtLeast) {
                paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }
            int endPadding = paddingEnd;
            linearLayout.setPaddingRelative(startPadding, material_helper_text_default_padding_top, endPadding, 0);
        }
    }

    public final void cancelCaptionAnimation() {
        AnimatorSet animatorSet = this.captionAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public final void addFadeAnimators(ArrayList<Animator> list, boolean enabled, AppCompatTextView textView, int type, int oldState, int newState) {
        ObjectAnimator objectAnimatorOfFloat;
        // Only an enabled, non-null view whose type equals the old or the new state gets
        // animators. An entering view fades to alpha 1 over fadeInDuration, and a leaving view
        // fades to 0 over fadeOutDuration.
        if (textView != null && enabled) {
            if (type == newState || type == oldState) {
                boolean z = newState == type;
                if (z) {
                    objectAnimatorOfFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, 1.0f);
                } else {
                    objectAnimatorOfFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, 0.0f);
                }
                objectAnimatorOfFloat.setDuration(z ? (long) this.fadeInDuration : (long) this.fadeOutDuration);
                objectAnimatorOfFloat.setInterpolator(z ? this.fadeInInterpolator : this.fadeOutInterpolator);
                // If a caption was showing, the entering fade and its slide wait fadeOutDuration
                // so the old caption fades out first. From state 0 they start at once and no slide
                // is added.
                if (type == newState && oldState != 0) {
                    objectAnimatorOfFloat.setStartDelay(this.fadeOutDuration);
                }
                list.add(objectAnimatorOfFloat);
                if (newState == type && oldState != 0) {
                    ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.captionTranslationY, 0.0f);
                    objectAnimatorOfFloat2.setDuration(this.translateDuration);
                    objectAnimatorOfFloat2.setInterpolator(this.translationInterpolator);
                    objectAnimatorOfFloat2.setStartDelay(this.fadeOutDuration);
                    list.add(objectAnimatorOfFloat2);
                }
            }
        }
    }

    public final TextView getCaptionView(int index) {
        if (index == CAPTION_STATE_HELPER_TEXT) {
            return helperTextView;
        }
        if (index != CAPTION_STATE_ERROR) {
            return null;
        }
        return errorView;
    }

    public final void refreshCaptionState() {
        int i;
        this.pendingErrorText = null;
        cancelCaptionAnimation();
        // While helper text is showing, the target becomes the error when the error is enabled
        // with non-empty text, and none otherwise. Example: helper shown with error text set gives
        // a switch from 1 to 2; with no error text it gives 1 to 0.
        if (CAPTION_STATE_HELPER_TEXT == captionState) {
            if (errorEnabled && !TextUtils.isEmpty(this.errorText)) {
                i = CAPTION_STATE_ERROR;
            } else {
                i = CAPTION_STATE_NONE;
            }
            this.captionPreviousState = i;
        }
        int i2 = this.captionState;
        int i3 = this.captionPreviousState;
        // The helper view is compared with an empty string. So with equal states the flag is still
        // true whenever the helper holds text, but setCaptionState returns early in that case.
        setCaptionState(shouldAnimateCaption(this.helperTextView, ""), i2, i3);
    }

    public final void removeCaptionView(AppCompatTextView captionView, int index) {
        ViewGroup viewGroup;
        if (captionLayout == null) {
            return;
        }
        // Indices 0 and 1 are removed from the frame, matching addCaptionView; all other indices
        // are removed from the row.
        if ((index == CAPTION_STATE_NONE || index == CAPTION_STATE_HELPER_TEXT) && (viewGroup = this.captionFrame) != null) {
            viewGroup.removeView(captionView);
        } else {
            this.captionLayout.removeView(captionView);
        }
        int i = this.captionChildCount - 1;
        this.captionChildCount = i;
        if (i == 0) {
            this.captionLayout.setVisibility(View.GONE);
        }
    }

    public final boolean shouldAnimateCaption(AppCompatTextView captionView, CharSequence text) {
        // Animation needs the input layout to be laid out and enabled, and also one of these: a
        // state change, a missing view, or a view whose text differs from the given text.
        // Otherwise the switch is applied at once.
        return inputLayout
                .isLaidOut()
                && inputLayout.isEnabled()
                && (captionPreviousState != captionState || captionView == null || !
                    TextUtils.equals(captionView.getText(), text)
                );
    }

    /**
     * Equal states do nothing. Otherwise the switch is either animated or immediate, and the input
     * layout is notified afterwards.
     */
    public final void setCaptionState(boolean animated, int oldState, int newState) {
        if (oldState == newState) {
            return;
        }
        if (animated) {
            final AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList<Animator> arrayList = new ArrayList<>();
            addFadeAnimators(arrayList, errorEnabled, errorView, CAPTION_STATE_ERROR, oldState, newState);
            addFadeAnimators(arrayList, helperTextEnabled, helperTextView, CAPTION_STATE_HELPER_TEXT, oldState, newState);
            int size = arrayList.size();
            long total = 0;
            // The set's length is the latest end time among its animators. Example with 167 ms
            // fades and a 217 ms slide, switching from 1 to 2: the helper fades out from 0 to 167,
            // the error fades in from 167 to 334 and slides from 167 to 384, so total is 384.
            for (int i = 0; i < size; i++) {
                Animator animator = arrayList.get(i);
                total = Math.max(total, animator.getStartDelay() + animator.getDuration());
            }
            // Placeholder animator that spans the whole set.
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(CAPTION_STATE_NONE, CAPTION_STATE_NONE);
            valueAnimatorOfInt.setDuration(total);
            arrayList.add(0, valueAnimatorOfInt);
            animatorSet.playTogether(arrayList);
            final TextView captionView = getCaptionView(oldState);
            final TextView textView2 = getCaptionView(newState);
            animatorSet.addListener(new CaptionAnimatorListener(this, newState, captionView, oldState, textView2));
            animatorSet.start();
        } else if (oldState != newState) {
            if (newState != CAPTION_STATE_NONE) {
                TextView captionView2 = getCaptionView(newState);
                if (captionView2 != null) {
                    captionView2.setVisibility(View.VISIBLE);
                    captionView2.setAlpha(1.0f);
                }
            }
            if (oldState != CAPTION_STATE_NONE) {
                TextView hiddenView = getCaptionView(oldState);
                if (hiddenView != null) {
                    // INVISIBLE rather than GONE, so the hidden view keeps its space in the
                    // layout.
                    hiddenView.setVisibility(View.INVISIBLE);
                    // Only the helper view has its text cleared on hiding; the error view keeps
                    // its text.
                    if (oldState == CAPTION_STATE_HELPER_TEXT) {
                        hiddenView.setText(null);
                    }
                }
            }
            this.captionState = newState;
        }
        this.inputLayout.r();
        this.inputLayout.u(animated, false);
        this.inputLayout.x();
    }
}
