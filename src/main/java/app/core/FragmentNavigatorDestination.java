/*
 * Navigation destination that carries a class name read from the FragmentNavigator XML attributes.
 * That name takes part in equality, hashing and the string form. onInflate sets the name only when
 * the attribute is present, so an earlier value is kept otherwise.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

public final class FragmentNavigatorDestination extends NavDestination {
   /**
    * Null until set, and it stays null if the inflated XML lacks the attribute and nothing assigns
    * it.
    */
   public String className;

   public FragmentNavigatorDestination(Navigator navigator) {
      super(navigator);
   }

   @Override
   public final void onInflate(Context context, AttributeSet attrs) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onInflate(context, attrs);
      TypedArray array = context.getResources().obtainAttributes(attrs, androidx.navigation.fragment.R.styleable.FragmentNavigator);
      Intrinsics.checkNotNullExpressionValue(array, "context.resources.obtain…leable.FragmentNavigator)");
      // Reads the first attribute of the FragmentNavigator styleable; getString returns null when
      // that attribute is absent.
      String name = array.getString(0);
      if (name != null) {
         this.className = name;
      }

      // Hands the TypedArray back to the system once the name is read; it must not be used after
      // this call.
      array.recycle();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof FragmentNavigatorDestination) {
         FragmentNavigatorDestination destination = (FragmentNavigatorDestination) other;
         // Equal only when the base destinations are equal and the class names match, with two
         // null names counting as equal.
         return !super.equals(other) ? false : Intrinsics.areEqual(this.className, destination.className);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      String name = this.className;
      int nameHash = name != null ? name.hashCode() : 0;
      // Combines the base hash with the name hash using the multiplier 31; a null name adds 0,
      // which keeps two equal destinations with null names on the same hash.
      return result * 31 + nameHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(" class=");
      String name = this.className;
      if (name == null) {
         // An unset name is printed as the literal text null, for example "... class=null".
         builder.append("null");
      } else {
         builder.append(name);
      }

      name = builder.toString();
      Intrinsics.checkNotNullExpressionValue(name, "sb.toString()");
      return name;
   }
}
