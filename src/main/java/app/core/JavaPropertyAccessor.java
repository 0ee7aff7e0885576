/*
 * Holds a getter Method and a setter Method, and names the property after the getter's signature.
 */
package app.core;

import java.lang.reflect.Method;

public final class JavaPropertyAccessor extends AnimationFactory {
    public final Method getter;
    public final Method setter;

    public JavaPropertyAccessor(Method getterMethod, Method setterMethod) {
        super();
        Intrinsics.w(getterMethod, "getterMethod");
        this.getter = getterMethod;
        this.setter = setterMethod;
    }

    @Override
    public final String getGetterName() {
        // The name comes from the getter alone; the setter plays no part here.
        return TitleTextKt.signatureOf(this.getter);
    }
}
