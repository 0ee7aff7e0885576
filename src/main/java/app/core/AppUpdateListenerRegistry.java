/*
 * Tracks listeners for the install-status broadcast and keeps one broadcast receiver registered on
 * the application context only while at least one listener is present. registerListener and
 * unregisterListener both run under the instance lock, change the set, then call
 * updateReceiverRegistration. That method creates and registers the receiver when the first
 * listener arrives, and unregisters and drops it once the set is empty.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public final class AppUpdateListenerRegistry {
   public final Context appContext;
   public final IntentFilter filter;
   /**
    * A set, so registering the same listener twice keeps one entry and a single unregister removes
    * it.
    */
   public final HashSet listeners;
   public MessagingReceiver receiver;
   public final PlayCoreLogger logger;

   public AppUpdateListenerRegistry(Context context) {
      PlayCoreLogger logger = new PlayCoreLogger("AppUpdateListenerRegistry");
      IntentFilter filter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
      this.listeners = new HashSet();
      this.receiver = null;
      this.logger = logger;
      this.filter = filter;
      Context applicationContext = context.getApplicationContext();
      // Falls back to the passed context when getApplicationContext returns null.
      this.appContext = applicationContext != null ? applicationContext : context;
   }

   public final synchronized void registerListener(ThemeScope listener) {
      this.logger.logInfo("registerListener");
      this.listeners.add(listener);
      this.updateReceiverRegistration();
   }

   public final synchronized void unregisterListener(ThemeScope listener) {
      this.logger.logInfo("unregisterListener");
      this.listeners.remove(listener);
      this.updateReceiverRegistration();
   }

   /**
    * Not synchronized itself; it relies on its callers holding the instance lock while it checks
    * and changes receiver.
    */
   public final void updateReceiverRegistration() {
      HashSet listeners = this.listeners;
      Context context = this.appContext;
      if (!listeners.isEmpty() && this.receiver == null) {
         this.receiver = new MessagingReceiver(3, this);
         int sdkInt = Build.VERSION.SDK_INT;
         MessagingReceiver receiver = this.receiver;
         IntentFilter filter = this.filter;
         if (sdkInt >= 33) {
            ReceiverCompat.registerReceiver(context, receiver, filter);
         } else {
            context.registerReceiver(receiver, filter);
         }
      }

      if (listeners.isEmpty() && this.receiver != null) {
         context.unregisterReceiver(this.receiver);
         this.receiver = null;
      }
   }
}
