package app.core;

public abstract class TypedConstructor extends ReferenceBase {
   public TypedConstructor(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      super(arity, flags, owner, receiver, name, signature);
   }

   /**
    * Receiver-less form: binds NoReceiver.INSTANCE and takes the flags last instead of second.
    */
   public TypedConstructor(int arity, Class owner, String name, String signature, int flags) {
      super(arity, flags, owner, NoReceiver.INSTANCE, name, signature);
   }
}
