/*
 * Eases animations out with the quintic curve (t-1)^5+1, which rises fast and settles at 1.
 */
package app.core;

import android.view.animation.Interpolator;

public final class QuintEaseOutInterpolator implements Interpolator {
   public final int variant;

   public QuintEaseOutInterpolator(int variant) {
      super();
      this.variant = variant;
   }

   @Override
   public final float getInterpolation(float input) {
      // For example, input 0.5 gives -0.03125+1 = 0.96875.
      float shifted = input - 1.0F;
      return shifted * shifted * shifted * shifted * shifted + 1.0F;
   }
}
