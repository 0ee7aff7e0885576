/*
 * Interface exposing a value and a test of whether a character range matches, given an emoji
 * rasterizer.
 */
package app.core;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface TextMatcher {
    Object getValue();

    boolean matchesRange(CharSequence charSequence, int i, int i2, TypefaceEmojiRasterizer glyphMatch);
}
