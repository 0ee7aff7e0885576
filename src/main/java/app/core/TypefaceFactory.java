/*
 * Shared instance that forwards to Typeface.create with a family, numeric weight and italic flag.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceFactory {
	public static final TypefaceFactory instance = new TypefaceFactory();

	public final Typeface create(Typeface family, int weight, boolean italic) {
		return Typeface.create(family, weight, italic);
	}
}
