package app.core;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public abstract class TypedConstructor extends FunctionReference {
   public TypedConstructor(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      super(arity, receiver, owner, name, signature, flags);
   }

   /**
    * Receiver-less form: binds CallableReference.NO_RECEIVER and takes the flags last instead of second.
    */
   public TypedConstructor(int arity, Class owner, String name, String signature, int flags) {
      super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
   }
}
