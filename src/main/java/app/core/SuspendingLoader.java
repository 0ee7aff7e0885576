/*
 * Coroutine block that holds a dataSource. invoke makes a fresh copy through create and runs that
 * copy's body once with Unit.
 */
package app.core;

public final class SuspendingLoader extends SuspendBlock implements TwoArgFunction {
   public final DataSource dataSource;

   public SuspendingLoader(DataSource dataSource, CoroutineContinuation continuation) {
      super(2, continuation);
      this.dataSource = dataSource;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SuspendingLoader loader = (SuspendingLoader)this.create((LaunchScope)scope, (CoroutineContinuation)continuation);
      VoidResult unit = VoidResult.INSTANCE;
      // Returns Unit directly rather than the body's result.
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
      // The value argument is ignored; each copy carries the same dataSource with the new
      // continuation.
      return new SuspendingLoader(this.dataSource, continuation);
   }

   // Only rethrows a failed result; the body does no further work.
   @Override
   public final Object invokeSuspend(Object result) {
      SuspendMarkers suspended = SuspendMarkers.COROUTINE_SUSPENDED;
      AppSupportUtils.throwIfError(result);
      return VoidResult.INSTANCE;
   }
}
