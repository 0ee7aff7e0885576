/*
 * Value holder for the settings that shape text layout: a TextPaint, a text direction heuristic, a
 * break strategy and a hyphenation frequency. It is built from these parts or copied out of a
 * platform PrecomputedText.Params. equals and hashCode look at the paint attribute by attribute
 * rather than by identity, choosing the locale-list or single-locale getter by API level, so two
 * distinct paints set up alike can match. toString lists the same attributes in readable form.
 */
package app.core;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextPaintParams
{
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    
    public TextPaintParams(final TextPaint textPaint, final TextDirectionHeuristic textDirection, final int breakStrategy, final int hyphenationFrequency) {
        // On API 29 and up, the values also pass through a PrecomputedText.Params.Builder. The four fields are set on every
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextPaintParams)) {
            return false;
        }
        final TextPaintParams textPaintParams = (TextPaintParams)o;
        final int sdk_INT = Build.VERSION.SDK_INT;
        boolean b2 = false;
        Label_0294: {
            Label_0266: {
                // Break strategy and hyphenation frequency are compared only from API 23; below
                // that, instances differing only in them are equal.
                if (sdk_INT >= Build.VERSION_CODES.M) {
                    final int breakStrategy = textPaintParams.breakStrategy;
                    final int breakStrategy2 = this.breakStrategy;
                    if (breakStrategy2 != breakStrategy) {
                        break Label_0266;
                    }
                    if (this.hyphenationFrequency != textPaintParams.hyphenationFrequency) {
                        break Label_0266;
                    }
                }
                // Each paint attribute is compared in turn, and the first difference breaks out so
                // equals returns false.
                final TextPaint textPaint = this.textPaint;
                // Size, scale and skew are compared as exact floats, so 14.0 and 14.000001 differ.
                if (textPaint.getTextSize() != textPaintParams.textPaint.getTextSize()) {
                    break Label_0266;
                }
                if (textPaint.getTextScaleX() != textPaintParams.textPaint.getTextScaleX()) {
                    break Label_0266;
                }
                if (textPaint.getTextSkewX() != textPaintParams.textPaint.getTextSkewX()) {
                    break Label_0266;
                }
                if (textPaint.getLetterSpacing() != textPaintParams.textPaint.getLetterSpacing()) {
                    break Label_0266;
                }
                // TextUtils.equals treats two null feature settings as equal.
                if (!TextUtils.equals((CharSequence)textPaint.getFontFeatureSettings(), (CharSequence)textPaintParams.textPaint.getFontFeatureSettings())) {
                    break Label_0266;
                }
                if (textPaint.getFlags() != textPaintParams.textPaint.getFlags()) {
                    break Label_0266;
                }
                if (textPaint.isElegantTextHeight() != textPaintParams.textPaint.isElegantTextHeight()) {
                    break Label_0266;
                }
                // API 24 and up compare the whole locale list; older levels compare only the
                // single text locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!textPaintParams.textPaint.getTextLocales().equals(textPaint.getTextLocales())) {
                        break Label_0266;
                    }
                }
                else if (!textPaint.getTextLocale().equals((Object)textPaintParams.textPaint.getTextLocale())) {
                    break Label_0266;
                }
                // A null typeface matches only another null typeface.
                if (textPaint.getTypeface() == null) {
                    if (textPaintParams.textPaint.getTypeface() != null) {
                        break Label_0266;
                    }
                }
                else if (!textPaint.getTypeface().equals((Object)textPaintParams.textPaint.getTypeface())) {
                    break Label_0266;
                }
                b2 = true;
                break Label_0294;
            }
            b2 = false;
        }
        if (!b2) {
            return false;
        }
        // Text direction is compared by reference, and only after every paint check has passed.
        if (textDirection != textPaintParams.textDirection) {
            b = false;
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        // Combines size, scale, skew, letter spacing, flags, locales, typeface, elegant height,
        // direction, break strategy and hyphenation frequency with Objects.hash; the two branches
        // differ only in the locale getter.
        final TextDirectionHeuristic textDirection = this.textDirection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final TextPaint textPaint = this.textPaint;
            return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        final TextPaint textPaint2 = this.textPaint;
        return Objects.hash(textPaint2.getTextSize(), textPaint2.getTextScaleX(), textPaint2.getTextSkewX(), textPaint2.getLetterSpacing(), textPaint2.getFlags(), textPaint2.getTextLocale(), textPaint2.getTypeface(), textPaint2.isElegantTextHeight(), textDirection, this.breakStrategy, this.hyphenationFrequency);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("{");
        final TextPaint textPaint = this.textPaint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        // Variation settings are printed only from API 26; font feature settings and flags are not
        // printed.
        final int sdk_INT = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (sdk_INT >= Build.VERSION_CODES.N) {
            sb.append(", textLocale=" + textPaint.getTextLocales());
        }
        else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        if (sdk_INT >= Build.VERSION_CODES.O) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Copies the four values straight from a platform Params, so callers need a device level that
     * has PrecomputedText.Params.
     */
    public TextPaintParams(final PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
