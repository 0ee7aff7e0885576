package app.core;

import androidx.compose.animation.core.VectorizedAnimationSpec;

/**
 * Declares nothing of its own beyond Response2.
 */
public interface ScrollableSpec extends VectorizedAnimationSpec {

}
