package app.core;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Whichever of g0 or j0 runs, the executor is shut down afterward, even if the delegate throws.
 */
public final class ExecutorClosingSubscriber extends Coroutines {
 public final Coroutines delegate;
 public final ThreadPoolExecutor executor;

 public ExecutorClosingSubscriber(Coroutines coroutines, ThreadPoolExecutor threadPoolExecutor) {
  this.delegate = coroutines;
  this.executor = threadPoolExecutor;
 }

 @Override
 public final void g0(Throwable error) {
  try {
   this.delegate.g0(error);
  } finally {
   this.executor.shutdown();
  }
 }

 @Override
 public final void j0(ErrorResult errorResult) {
  try {
   this.delegate.j0(errorResult);
  } finally {
   this.executor.shutdown();
  }
 }
}
