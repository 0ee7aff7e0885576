/*
 * Adapter factory whose kind picks the types it serves: 0 builds adapters for Collection types, 1
 * builds the adapter named by a class's @JsonAdapter annotation, and any other kind builds Map
 * adapters. Each kind returns null for types outside its family. Element, key and value types are
 * resolved from the requested type against its Collection or Map supertype, and their adapters
 * come from jsonMapper. The ConstructorProvider supplies what builds the container itself.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class TypeAdapterFactoryImpl implements AdapterFactory {
    public final int kind;
    public final ConstructorProvider gson;

    public TypeAdapterFactoryImpl(ConstructorProvider provider, int i) {
        this.kind = i;
        this.gson = provider;
    }

    /**
     * Instantiates the annotation's value class through provider and accepts a TypeAdapter, an
     * AdapterFactory or a JsonTreeDeserializer; any other class throws IllegalArgumentException
     * naming both classes.
     */
    public static TypeAdapter createAdapter(ConstructorProvider provider, JsonMapper jsonMapper, TypeToken typeToken, JsonAdapter annotation) {
        TypeAdapter adapter;
        Object instance = provider.get(TypeToken.get(annotation.value())).construct();
        boolean nullSafe = annotation.nullSafe();
        if (instance instanceof TypeAdapter) {
            adapter = (TypeAdapter) instance;
        } else if (instance instanceof AdapterFactory) {
            adapter = ((AdapterFactory) instance).create(jsonMapper, typeToken);
        } else {
            if (!(instance instanceof JsonTreeDeserializer)) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + typeToken.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
            adapter = new TreeAdapter((JsonTreeDeserializer) (instance instanceof JsonTreeDeserializer ? (JsonTreeDeserializer) instance : null), jsonMapper, typeToken, nullSafe);
            // TreeAdapter takes nullSafe itself, so the flag is cleared to avoid a second
            // null-safe wrapper below.
            nullSafe = false;
        }
        // A factory may return null, which is passed through unwrapped; otherwise nullSafe adds an
        // AdapterWrapper of kind 3.
        return (adapter == null || !nullSafe) ? adapter : new AdapterWrapper(adapter, 3);
    }

    @Override
    public final TypeAdapter create(JsonMapper jsonMapper, TypeToken typeToken) {
        Type[] typeArr;
        ConstructorProvider provider = this.gson;
        switch (this.kind) {
            case 0:
                Type collectionType = typeToken.getType();
                Class<? extends Object> rawType = typeToken.getRawType();
                if (!Collection.class.isAssignableFrom(rawType)) {
                    return null;
                }
                // For a wildcard such as ? extends List<String>, the first upper bound stands in
                // for the type.
                if (collectionType instanceof WildcardType) {
                    collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
                }
                BodyReader.checkArgument(Collection.class.isAssignableFrom(rawType));
                Type resolved = AppUtils.resolveType(collectionType, rawType, AppUtils.getSupertypeArgument(collectionType, rawType, Collection.class), new HashMap());
                // A raw collection resolves with no type arguments, so its elements are read as
                // Object; List<String> gives String.
                Type type = resolved instanceof ParameterizedType ? ((ParameterizedType) resolved).getActualTypeArguments()[0] : Object.class;
                // provider.get(typeToken) supplies what constructs the collection itself, apart
                // from the element adapter.
                return new CollectionAdapter(jsonMapper, type, jsonMapper.getAdapter(TypeToken.get(type)), provider.get(typeToken));
            case 1:
                JsonAdapter annotation = (JsonAdapter) typeToken.getRawType().getAnnotation(JsonAdapter.class);
                if (annotation == null) {
                    return null;
                }
                return createAdapter(provider, jsonMapper, typeToken, annotation);
            default:
                Type mapType = typeToken.getType();
                Class<? extends Object> mapRawType = typeToken.getRawType();
                if (!Map.class.isAssignableFrom(mapRawType)) {
                    return null;
                }
                Class<? extends Object> cls = Properties.class;
                // Only the exact Properties class takes this shortcut to String keys and values; a
                // subclass goes through normal resolution.
                if (mapType == cls) {
                    typeArr = new Type[]{String.class, String.class};
                } else {
                    if (mapType instanceof WildcardType) {
                        mapType = ((WildcardType) mapType).getUpperBounds()[0];
                    }
                    BodyReader.checkArgument(Map.class.isAssignableFrom(mapRawType));
                    Type resolvedMap = AppUtils.resolveType(mapType, mapRawType, AppUtils.getSupertypeArgument(mapType, mapRawType, Map.class), new HashMap());
                    // A raw map falls back to Object keys and values.
                    typeArr = resolvedMap instanceof ParameterizedType ? ((ParameterizedType) resolvedMap).getActualTypeArguments() : new Type[]{Object.class, Object.class};
                }
                Type keyType = typeArr[0];
                // Boolean keys, primitive or boxed, use booleanFactory because JSON object keys
                // are always strings.
                return new MapAdapter(this, jsonMapper, keyType, (keyType != Boolean.TYPE && keyType != Boolean.class) ? jsonMapper.getAdapter(TypeToken.get(keyType)) : TypeAdapters.booleanFactory, typeArr[1], jsonMapper.getAdapter(TypeToken.get(typeArr[1])), provider.get(typeToken));
        }
    }
}
