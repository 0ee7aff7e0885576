/*
 * Declares a contract with a suspending animate call that takes a mutate priority and a block, one
 * float mapping, and three boolean queries.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.MutatePriority;

public interface Animatable4 {
    Object animate(MutatePriority source, Function2 block, Continuation continuation);
    float scale(float value);
    boolean isReady();
    boolean isActive();
    boolean isFocused();
}
