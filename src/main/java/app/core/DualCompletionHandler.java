/*
 * Completion callback that forwards a failure to two targets; a null argument means success and
 * does nothing. The variant picks the route: 0 goes through CommonPlatformUtils.propagateFailure,
 * and any other value calls onFailure on each target, first before second.
 */
package app.core;

public final class DualCompletionHandler implements SingleArgFunction {
  public final int variant;
  public final TargetRef first;
  public final TargetRef second;

  public DualCompletionHandler(final TargetRef first, final TargetRef second, final int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(final Object param) {
    final Throwable cause = (Throwable) param;
    switch (variant) {
      case 0:
        if (cause != null) {
          CommonPlatformUtils.propagateFailure(first, cause);
          CommonPlatformUtils.propagateFailure(second, cause);
        }
        return UnitResult.INSTANCE;
      default:
        if (cause != null) {
          first.onFailure(cause);
          second.onFailure(cause);
        }
        return UnitResult.INSTANCE;
    }
  }
}
