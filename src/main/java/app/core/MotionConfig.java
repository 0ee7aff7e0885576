/*
 * Supplies fixed animation parameters: durations of 300 and 400 milliseconds, 16.0 for padding and
 * size, a 2.0 scale, a zero offset and Float.MAX_VALUE as the float maximum.
 */
package app.core;

public final class MotionConfig implements AnimationSpec2 {
   @Override
   public final float getMaxFloat() {
      return Float.MAX_VALUE;
   }

   @Override
   public final long getShortDurationMs() {
      return 300L;
   }

   @Override
   public final long getLongDurationMs() {
      return 400L;
   }

   @Override
   public final float getPadding16() {
      return 16.0F;
   }

   @Override
   public final float getScale2() {
      return 2.0F;
   }

   @Override
   public final float getSize16() {
      return 16.0F;
   }

   @Override
   public final long getOffsetZero() {
      return 0L;
   }
}
