/*
 * Chooses, once at class initialization, a strategy for creating objects of a given class and
 * exposes it as INSTANCE. The static block tries the sun.misc.Unsafe allocateInstance method
 * first, then the ObjectStreamClass constructor-id route, then ObjectInputStream.newInstance. It
 * keeps the first strategy whose reflective lookups all succeed, and uses FallbackAllocator if all
 * three throw.
 */
package app.core;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
    public static final InstanceAllocator INSTANCE;

    /**
     * Declares the reflection exceptions that an invoke-based strategy can raise, so callers must
     * handle them whichever strategy was chosen.
     */
    public abstract Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException;

    static {
        InstanceAllocator newInstance;
        // Serves as the parameter type in every reflective lookup below, because each target
        // method takes a Class argument.
        Class<?> cls = Class.class;
        try {
            Class<?> sunUnsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = sunUnsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            // theUnsafe is a static field, so it is read with a null receiver.
            Object unsafe = theUnsafe.get(null);
            Method allocateInstance = sunUnsafeClass.getMethod("allocateInstance", cls);
            newInstance = new UnsafeAllocator(allocateInstance, unsafe);
        } catch (Exception e) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", cls);
                getConstructorId.setAccessible(true);
                // Looks up the constructor id for Object and stores it in the allocator together
                // with the newInstance method found on the next line.
                int constructorId = ((Integer) getConstructorId.invoke(null, Object.class)).intValue();
                Method newInstance2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", cls, Integer.TYPE);
                newInstance2.setAccessible(true);
                newInstance = new ObjectStreamAllocator(constructorId, newInstance2);
            } catch (Exception e2) {
                try {
                    Method newInstance3 = ObjectInputStream.class.getDeclaredMethod("newInstance", cls, cls);
                    newInstance3.setAccessible(true);
                    newInstance = new ObjectInputStreamAllocator(newInstance3);
                } catch (Exception e3) {
                    // Reached only when all three reflective routes threw during lookup.
                    newInstance = new FallbackAllocator();
                }
            }
        }
        INSTANCE = newInstance;
    }
}
