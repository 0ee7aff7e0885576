package app.core;

/**
 * Reports whether a class has a serializer and returns its MessageLayout.
 */
public interface SerializerLookup {
    MessageLayout findSerializer(Class cls);

    boolean hasSerializer(Class cls);
}
