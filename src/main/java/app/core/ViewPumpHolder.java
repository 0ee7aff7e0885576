/*
 * Supplies the shared ViewPump, building one from an empty immutable list on first use and caching
 * it in ViewPump.instance, so later calls return that same object; the static block only registers
 * a property reference with the reflection support.
 */
package app.core;

import java.util.ArrayList;

public final class ViewPumpHolder {
    static {
        ReflectionSupport reflection = ReflectionJvmClassHolder.INSTANCE;
        KotlinClassHandle owner = reflection.getOrCreateKotlinClass(ViewPumpHolder.class);
        reflection.property1(new PropertyReference1Impl(owner, "reflectiveFallbackViewCreator",
                "getReflectiveFallbackViewCreator()Lio/github/inflationx/viewpump/FallbackViewCreator;"));
    }

    public static ViewPump getInstance() {
        ViewPump viewPump = ViewPump.instance;
        if (viewPump == null) {
            ArrayList arrayList = new ArrayList<>();
            viewPump = new ViewPump(ListUtils.immutableCopy(arrayList));
            ViewPump.instance = viewPump;
        }
        return viewPump;
    }
}
