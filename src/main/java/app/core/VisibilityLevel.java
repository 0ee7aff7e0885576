/*
 * Defines a kotlin Visibility subclass with one shared instance, INTERNAL, named "internal" and
 * built with isPublic set to false.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
public final class VisibilityLevel extends Visibility {
    public static final VisibilityLevel INTERNAL = new VisibilityLevel("internal", false);

    public VisibilityLevel(String name, boolean isPublic) {
        super(name, isPublic);
    }
}
