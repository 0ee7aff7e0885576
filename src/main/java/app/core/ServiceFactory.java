/*
 * Provider-style factory whose get builds a new ServiceBundle on every call from the current
 * values of five injected suppliers.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
   public final InstanceProvider ctSupplier;
   public final Provider executorSupplier;
   public final Provider twSupplier;
   public final Provider utSupplier;
   public final Provider zsSupplier;

   public ServiceFactory(Provider executorSupplier, Provider utSupplier, InstanceProvider ctSupplier, Provider zsSupplier, Provider twSupplier) {
      this.executorSupplier = executorSupplier;
      this.utSupplier = utSupplier;
      this.ctSupplier = ctSupplier;
      this.zsSupplier = zsSupplier;
      this.twSupplier = twSupplier;
   }

   @Override
   public final Object get() {
      // Suppliers are read in executor, ut, ct, zs, tw order, and a supplier returning the wrong
      // type throws ClassCastException.
      return new ServiceBundle((Executor)this.executorSupplier.get(), (UtHandler)this.utSupplier.get(), (CtHandler)this.ctSupplier.get(), (ZsHandler)this.zsSupplier.get(), (TwHandler)this.twSupplier.get());
   }
}
