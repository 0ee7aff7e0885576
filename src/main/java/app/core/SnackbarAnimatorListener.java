/*
 * Animator listener that drives a snackbar's content fade and its shown and hidden callbacks, with
 * mode choosing the behavior. Modes 1 and 2 fade the message and action in or out when the
 * animation starts. At the end, modes 0 and 2 report the view hidden, while mode 1 and any other
 * mode report it shown.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
   public final int mode;
   public final SnackbarAnimation snackbar;

   public SnackbarAnimatorListener(SnackbarAnimation snackbar, int mode) {
      super();
      this.mode = mode;
      this.snackbar = snackbar;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      SnackbarAnimation target;
      switch(this.mode) {
      case 0:
         target = this.snackbar;
         target.onViewHidden();
         break;
      case 1:
         target = this.snackbar;
         target.onViewShown();
         break;
      case 2:
         target = this.snackbar;
         target.onViewHidden();
         break;
      default:
         target = this.snackbar;
         target.onViewShown();
      }

   }

   @Override
   public void onAnimationStart(Animator animator) {
      int startDelay;
      SnackbarAnimation target;
      SnackbarContentLayout content;
      switch(this.mode) {
      case 1:
         // Fade the message and the visible action in, delayed to the end of the slide
         target = this.snackbar;
         content = target.contentLayout;
         // Example: animationDuration 250 and fadeInDuration 150 give a delay of 100, so the fade
         // finishes when the animation does.
         startDelay = target.animationDuration - target.fadeInDuration;
         content.messageView.setAlpha(0.0F);
         content.messageView.animate().alpha(1.0F).setDuration((long)target.fadeInDuration).setInterpolator(content.contentInterpolator).setStartDelay((long)startDelay).start();
         // Visibility 0 is View.VISIBLE; an action that is not visible keeps its alpha and is not
         // animated.
         if (content.actionView.getVisibility() != 0) {
            return;
         }

         content.actionView.setAlpha(0.0F);
         content.actionView.animate().alpha(1.0F).setDuration((long)target.fadeInDuration).setInterpolator(content.contentInterpolator).setStartDelay((long)startDelay).start();
         break;
      case 2:
         // Fade the message and the visible action out right away
         target = this.snackbar;
         content = target.contentLayout;
         // Alpha is set to 1 first, so the fade always starts from fully opaque, even if an
         // earlier fade left it lower.
         content.messageView.setAlpha(1.0F);
         content.messageView.animate().alpha(0.0F).setDuration((long)target.fadeOutDuration).setInterpolator(content.contentInterpolator).setStartDelay(0L).start();
         if (content.actionView.getVisibility() != 0) {
            return;
         }

         content.actionView.setAlpha(1.0F);
         content.actionView.animate().alpha(0.0F).setDuration((long)target.fadeOutDuration).setInterpolator(content.contentInterpolator).setStartDelay(0L).start();
         break;
      // Mode 0 and any other mode add no fade.
      default:
         super.onAnimationStart(animator);
      }

   }

   /**
    * The middle argument is not stored; only snackbar and mode are kept.
    */
   public SnackbarAnimatorListener(SnackbarAnimation snackbar, int ignored, int mode) {
      super();
      this.mode = mode;
      this.snackbar = snackbar;
   }
}
