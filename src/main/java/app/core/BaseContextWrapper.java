/*
 * Abstract ContextWrapper base built with a null base context, plus a static helper that reads a
 * context's resources and checks them against WrappedResources.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper {
   public static final Object NULL_VALUE = null;

   public static void checkResources(Context context) {
      if (!(context.getResources() instanceof WrappedResources)) {
         context.getResources();
         int flag = ResourceState.flag;
      }
   }

   protected BaseContextWrapper() {
      super(null);
   }
}
