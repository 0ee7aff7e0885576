/*
 * ManagedFuture whose scheduling lives in a ScheduledFuture obtained from the factory. Delay and
 * ordering are read from that delegate, and cancelling this future cancels the delegate too.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends ManagedFuture implements ScheduledFuture {
   public final ScheduledFuture delegate;

   public DelegatingScheduledFuture(FutureFactory factory) {
      // The delegate is created during construction, with a task that holds this future.
      this.delegate = factory.create(new ParcelWriter(1, this));
   }

   @Override
   public final void onCancelled() {
      ScheduledFuture delegate = this.delegate;
      Object value = this.value;
      boolean interrupt;
      // The delegate is interrupted only when the recorded cancellation asked for interruption,
      // and any other stored value cancels without interrupting.
      if (value instanceof Cancellation && ((Cancellation)value).interruptedWhileWaiting) {
         interrupt = true;
      } else {
         interrupt = false;
      }

      delegate.cancel(interrupt);
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return this.delegate.getDelay(unit);
   }

   @Override
   public final int compareTo(Object other) {
      Delayed delayed = (Delayed) other;
      return this.delegate.compareTo(delayed);
   }

}
