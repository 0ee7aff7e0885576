/*
 * Receiver value for an extension declaration, printed as its type followed by the declaration.
 * The receiver type is null-checked inside the super argument, so the exception is thrown before
 * the base constructor runs.
 */
package app.core;

public final class ExtensionReceiver extends DataRepository {
  public final PackageFragmentBase declaration;

  public ExtensionReceiver(final ReceiverDeclaration declaration, final Callback2 receiverType) {
    super(checkReceiverType(receiverType));
    this.declaration = (PackageFragmentBase) declaration;
  }

  private static Callback2 checkReceiverType(final Callback2 receiverType) {
    if (receiverType == null) {
      String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
      throw new IllegalArgumentException(format);
    }
    return receiverType;
  }

  @Override
  public final String toString() {
    return getType() + ": Ext {" + declaration + "}";
  }
}
