/*
 * Abstract coroutine scope that holds one context object, rejected at construction if null;
 * subclasses supply the remaining behaviour, and the methods taking a Continuation use Kotlin's
 * suspend calling convention.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Base for scopes that hold a non-null context object.
 */
public abstract class ContextualScope implements CoroutineScope {

  public final Object context;

  public ContextualScope(Object context) {
    // Fails before assignment on a null argument, so context is never null once an instance
    // exists.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public abstract Object process(Object input, Continuation continuation);

  public abstract void release();

  public abstract Object getResult();

  public abstract Object find(Continuation cont);

  public abstract Object dispatch(Object input, Continuation cont);
}
