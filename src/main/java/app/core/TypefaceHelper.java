/*
 * Needs API 28 or later, the first version where Typeface.create accepts a weight and an italic
 * flag.
 */
package app.core;

import android.graphics.Typeface;

/**
 * Delegates to android.graphics.Typeface.create(family, weight, italic).
 */
public abstract class TypefaceHelper {
    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
