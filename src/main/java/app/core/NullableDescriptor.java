package app.core;

import java.util.List;
import java.util.Set;

import app.core.NT2;
import app.core.Ze2;
import app.core.dv;
import app.core.kQ1;
import app.core.yR0;

/**
 * Wraps another descriptor and forwards every query to it, except the serial name, h(), equals and
 * hashCode.
 */
public final class NullableDescriptor implements Ze2, dv {
   public final Ze2 original;
   public final String serialName;
   public final Set names;

   public NullableDescriptor(Ze2 original) {
      yR0.w(original, "original");
      this.original = original;
      // The serial name is the original's with "?" appended, so "Foo" becomes "Foo?".
      this.serialName = original.b() + "?";
      this.names = NT2.n(original);
   }

   @Override
   public final int a(String name) {
      yR0.w(name, "name");
      return this.original.a(name);
   }

   @Override
   public final String b() {
      return this.serialName;
   }

   @Override
   public final int c() {
      return this.original.c();
   }

   @Override
   public final String d(int index) {
      return this.original.d(index);
   }

   @Override
   public final Set e() {
      return this.names;
   }

   /**
    * Equal only to another NullableDescriptor whose original is equal, so never equal to the
    * unwrapped original.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NullableDescriptor)) {
         return false;
      } else {
         Ze2 otherDesc = ((NullableDescriptor) other).original;
         if (!yR0.n(this.original, otherDesc)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final List f() {
      return this.original.f();
   }

   @Override
   public final boolean g() {
      return this.original.g();
   }

   @Override
   public final boolean h() {
      // Returns true whatever the original returns.
      return true;
   }

   @Override
   public final int hashCode() {
      // The original's hash times 31, with int overflow wrapping. For example, 2 gives 62.
      return this.original.hashCode() * 31;
   }

   @Override
   public final List i(int index) {
      return this.original.i(index);
   }

   @Override
   public final Ze2 j(int index) {
      return this.original.j(index);
   }

   @Override
   public final boolean k(int index) {
      return this.original.k(index);
   }

   @Override
   public final kQ1 o() {
      return this.original.o();
   }

   @Override
   public final String toString() {
      return this.original + "?";
   }
}
