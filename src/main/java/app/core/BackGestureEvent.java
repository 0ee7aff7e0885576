/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into final
 * fields, and prints them in a BackEventCompat-style string.
 */
package app.core;

import android.window.BackEvent;

public final class BackGestureEvent {
 public final float progress;
 public final int swipeEdge;
 public final float touchX;
 public final float touchY;

 /**
  * Each getter is read once here, so later reads of the fields never go back to the BackEvent.
  */
 public BackGestureEvent(BackEvent backEvent) {
  float x = backEvent.getTouchX();
  float y = backEvent.getTouchY();
  float progressValue = backEvent.getProgress();
  int edge = backEvent.getSwipeEdge();
  this.touchX = x;
  this.touchY = y;
  this.progress = progressValue;
  this.swipeEdge = edge;
 }

 @Override
 public final String toString() {
  StringBuilder sbV = new StringBuilder("BackEventCompat{touchX=");
  sbV.append(this.touchX);
  sbV.append(", touchY=");
  sbV.append(this.touchY);
  sbV.append(", progress=");
  sbV.append(this.progress);
  sbV.append(", swipeEdge=");
  return sbV.append(this.swipeEdge).append('}').toString();
 }
}
