/*
 * Presents a wrapped SerialDescriptor as nullable: the serial name gains a trailing "?",
 * isNullable returns true, and element queries, kind, annotations and the inline flag come from
 * the wrapped descriptor. Equality and hash depend only on the wrapped descriptor, so two wrappers
 * around equal descriptors are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;

/**
 * Wraps another descriptor and forwards every query to it, except the serial name, isNullable(), equals and
 * hashCode.
 */
public final class NullableDescriptor implements SerialDescriptor, CachedNames {
   public final SerialDescriptor original;
   /**
    * Built once in the constructor: "Foo" becomes "Foo?", and wrapping a wrapper gives "Foo??".
    */
   public final String serialName;
   /**
    * Computed once from the original by cachedSerialNames; getSerialNames returns this same set on
    * every call.
    */
   public final Set names;

   public NullableDescriptor(SerialDescriptor original) {
      // A null original throws here, before any field is set.
      Intrinsics.checkNotNullParameter(original, "original");
      this.original = original;
      this.serialName = original.getSerialName() + "?";
      this.names = Platform_commonKt.cachedSerialNames(original);
   }

   @Override
   public final int getElementIndex(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return this.original.getElementIndex(name);
   }

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   @Override
   public final int getElementsCount() {
      return this.original.getElementsCount();
   }

   @Override
   public final String getElementName(int index) {
      return this.original.getElementName(index);
   }

   @Override
   public final Set getSerialNames() {
      return this.names;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NullableDescriptor)) {
         return false;
      } else {
         SerialDescriptor otherDesc = ((NullableDescriptor) other).original;
         if (!Intrinsics.areEqual(this.original, otherDesc)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final List getAnnotations() {
      return this.original.getAnnotations();
   }

   @Override
   public final boolean isInline() {
      return this.original.isInline();
   }

   @Override
   public final boolean isNullable() {
      return true;
   }

   @Override
   public final int hashCode() {
      // Multiplying by 31 keeps the hash tied to the same value equals compares, while setting it
      // apart from the original's own hash unless that hash is 0.
      return this.original.hashCode() * 31;
   }

   @Override
   public final List getElementAnnotations(int index) {
      return this.original.getElementAnnotations(index);
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.original.getElementDescriptor(index);
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.original.isElementOptional(index);
   }

   @Override
   public final SerialKind getKind() {
      return this.original.getKind();
   }

   @Override
   public final String toString() {
      // Uses the original's toString, not serialName, before the "?".
      return this.original + "?";
   }
}
