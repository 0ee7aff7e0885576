/*
 * Pairs an AnimatableHolder with a start size and gives the pair value semantics: two instances
 * are equal when the holders are equal and the start sizes match through FloatCompare.
 */
package app.core;

public final class AnimationData {
 public final AnimatableHolder anim;
 public long startSize;

 public AnimationData(AnimatableHolder animatableHolder, long startSize) {
  this.anim = animatableHolder;
  this.startSize = startSize;
 }

 @Override
 public final boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }
  if (!(obj instanceof AnimationData)) {
   return false;
  }
  AnimationData animationData = (AnimationData) obj;
  return this.anim.equals(animationData.anim) && FloatCompare.a(this.startSize, animationData.startSize);
 }

 @Override
 public final int hashCode() {
  // Example: a holder hash of 2 and a startSize of 5 give 2 * 31 + 5 = 67.
  return Long.hashCode(this.startSize) + (this.anim.hashCode() * 31);
 }

 @Override
 public final String toString() {
  return "AnimData(anim=" + this.anim + ", startSize=" + FloatCompare.d(this.startSize) + ")";
 }
}
