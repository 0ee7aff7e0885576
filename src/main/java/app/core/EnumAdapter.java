/*
 * Converts values to and from JSON in one of two modes, fixed by the constructor used and stored
 * in kind. Enum mode builds three maps from a class's constants: serialized names and alternates
 * to constants, toString results to constants, and constants to the name written out. Wrapper mode
 * keeps a mapper, a delegate adapter and the declared type. It reads through the delegate, and on
 * write it may switch to the adapter for the value's runtime class.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.util.HashMap;

public final class EnumAdapter extends TypeAdapter {
    public final int kind;
    /**
     * In enum mode this maps names and alternates to constants. In wrapper mode it is the
     * JsonMapper used to look up runtime adapters.
     */
    public final Object nameLookup;
    /**
     * In enum mode this maps toString results to constants. In wrapper mode it is the delegate
     * adapter for the declared type.
     */
    public final Object fallbackLookup;
    /**
     * In enum mode this maps each constant to its written name. In wrapper mode it is the declared
     * Type.
     */
    public final Object typeOrNames;

    public EnumAdapter(Class cls) {
        this.kind = 1;
        this.nameLookup = new HashMap();
        this.fallbackLookup = new HashMap();
        this.typeOrNames = new HashMap();
        try {
            // Each field is read statically and cast to Enum, so every field returned by
            // DeclaredFieldsAction must be a static enum constant. An IllegalAccessException
            // becomes an AssertionError.
            for (Field field : (Field[]) AccessController.doPrivileged(new DeclaredFieldsAction(cls))) {
                Enum constant = (Enum) field.get(null);
                String name = constant.name();
                String toStringValue = constant.toString();
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                // Example: a constant annotated with value "a" and alternate "b" reads from "a",
                // "b" or its toString, and writes as "a". Without the annotation, name() is used
                // in both directions.
                if (serializedName != null) {
                    String value = serializedName.value();
                    for (String alternate : serializedName.alternate()) {
                        ((HashMap) this.nameLookup).put(alternate, constant);
                    }
                    name = value;
                }
                ((HashMap) this.nameLookup).put(name, constant);
                ((HashMap) this.fallbackLookup).put(toStringValue, constant);
                ((HashMap) this.typeOrNames).put(constant, name);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public EnumAdapter(JsonMapper gson, TypeAdapter delegate, Type type) {
        this.kind = 0;
        this.nameLookup = gson;
        this.fallbackLookup = delegate;
        this.typeOrNames = type;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonException {
        switch (this.kind) {
            case 0:
                return ((TypeAdapter) this.fallbackLookup).read(jsonReader);
            default:
                // Token code 9 is consumed with nextNull, so a JSON null reads as a null constant.
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    return null;
                }
                String nextString = jsonReader.nextString();
                Enum constant = (Enum) ((HashMap) this.nameLookup).get(nextString);
                // Serialized names and alternates take priority over toString matches. A string
                // matching neither map returns null instead of throwing.
                return constant == null ? (Enum) ((HashMap) this.fallbackLookup).get(nextString) : constant;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                Type declaredType = (Type) this.typeOrNames;
                Type objectType;
                // The runtime class replaces the declared type only for a non-null value whose
                // declared type is a Class or TypeVariable. Any other declared type always writes
                // through the delegate.
                if (value != null && (declaredType instanceof Class || declaredType instanceof TypeVariable)) {
                    objectType = value.getClass();
                } else {
                    objectType = declaredType;
                }
                TypeAdapter adapter = (TypeAdapter) this.fallbackLookup;
                if (objectType != declaredType) {
                    TypeAdapter runtimeAdapter = ((JsonMapper) this.nameLookup).getAdapter(TypeToken.get(objectType));
                    if (runtimeAdapter instanceof ReflectiveAdapter) {
                        // Prefer the declared adapter unless it is reflective as well
                        TypeAdapter declaredAdapter = adapter;
                        // Unwraps nested wrappers to reach the declared adapter underneath, and
                        // stops when a wrapper returns itself so the loop cannot spin.
                        while (declaredAdapter instanceof TypeAdapterWrapper) {
                            TypeAdapter next = ((TypeAdapterWrapper) declaredAdapter).getDelegate();
                            if (next == declaredAdapter) {
                                break;
                            }
                            declaredAdapter = next;
                        }
                        // Example: with declared type Object and a value of some other class, a
                        // reflective runtime adapter is used only if the unwrapped declared
                        // adapter is also reflective. A non-reflective runtime adapter is always
                        // chosen.
                        if (declaredAdapter instanceof ReflectiveAdapter) {
                            adapter = runtimeAdapter;
                        }
                    } else {
                        adapter = runtimeAdapter;
                    }
                }
                adapter.write(jsonWriter, value);
                return;
            default:
                Enum constant = (Enum) value;
                // A null value is written as JSON null. Otherwise the constant is written as its
                // mapped name.
                jsonWriter.value(constant == null ? null : (String) ((HashMap) this.typeOrNames).get(constant));
                return;
        }
    }
}
