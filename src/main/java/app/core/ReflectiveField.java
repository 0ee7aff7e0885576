/*
 * Holds one reflected field with its JSON adapter settings and writes that field's name and value
 * to a VU0 writer. writeField reads the value through the getter method when one is given, and
 * otherwise straight from the field. It then writes the name and hands the value to an hE2
 * adapter.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.core.VU0;
import app.core.hE2;
import app.core.pU0;

public final class ReflectiveField {
    public final String name;

    /**
     * Always the Java field's own name, which may differ from name, the key written to JSON.
     */
    public final String fieldName;
    public final Field field;
    public final boolean serialized;
    public final boolean deserialized;
    public final JsonMapper gson;
    public final TypeToken fieldType;
    public final hE2 typeAdapter;
    /**
     * When false, writeField wraps typeAdapter in a new EnumAdapter on every call, using gson and
     * the declared field type.
     */
    public final boolean typeAdapterFixed;
    public final Method getterMethod;
    public final boolean writeEnabled;
	public final boolean readEnabled;

    public ReflectiveField(String fieldName, Field field, boolean writeEnabled, boolean readEnabled, Method getterMethod, boolean typeAdapterFixed, hE2 typeAdapter, JsonMapper gson, TypeToken fieldType, boolean serialized, boolean deserialized) {
        this.getterMethod = getterMethod;
        this.typeAdapterFixed = typeAdapterFixed;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.fieldType = fieldType;
        this.serialized = serialized;
        this.deserialized = deserialized;    
        this.name = fieldName;
        this.field = field;
        this.fieldName = field.getName();
        this.writeEnabled = writeEnabled;
		this.readEnabled = readEnabled;
    }

    public final void writeField(VU0 jsonWriter, Object obj) throws IOException, IllegalAccessException {

        // A field not enabled for writing leaves the writer untouched, and not even its name is
        // written.
        if (!writeEnabled) return;

        Object obj2;
		
        if (getterMethod != null) {
			
            try {
                obj2 = getterMethod.invoke(obj);
            } catch (InvocationTargetException e) {
                String format = ErrorMessageBuilder.concat("Accessor ", ReflectionFormatter.describe(getterMethod, false), " threw exception");
                Throwable cause = e.getCause();
				
                // The getter's own exception is kept as the cause, and the message names the
                // accessor as described by ReflectionFormatter.
                throw new pU0(format, cause);
            }
        } else {
			
            obj2 = field.get(obj);
        }
		
		
        // A value that is the very object being written is skipped, along with its name.
        if (obj2 == obj) {
            return;
        }
        jsonWriter.B(name);
		
        hE2 typeAdapter = typeAdapterFixed ? this.typeAdapter : new EnumAdapter(gson, this.typeAdapter, fieldType.getType());
        typeAdapter.b(jsonWriter, obj2);
    }
}
