/*
 * Wraps an emoji metadata loader callback so that a given ThreadPoolExecutor is stopped once a
 * load result or failure has been passed on.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Whichever of onFailed or onLoaded runs, the executor is shut down afterward, even if the delegate throws.
 */
public final class ExecutorClosingSubscriber extends MetadataRepoLoaderCallback {
 public final MetadataRepoLoaderCallback delegate;
 public final ThreadPoolExecutor executor;

 public ExecutorClosingSubscriber(MetadataRepoLoaderCallback coroutines, ThreadPoolExecutor threadPoolExecutor) {
  this.delegate = coroutines;
  this.executor = threadPoolExecutor;
 }

 @Override
 public final void onFailed(Throwable error) {
  try {
   this.delegate.onFailed(error);
  } finally {
   // shutdown only refuses new tasks and lets queued ones finish; an exception from the delegate
   // still propagates after it runs.
   this.executor.shutdown();
  }
 }

 @Override
 public final void onLoaded(MetadataRepo errorResult) {
  try {
   this.delegate.onLoaded(errorResult);
  } finally {
   this.executor.shutdown();
  }
 }
}
