/*
 * Replaces a span of text with one glyph taken from a shared typeface and char array that the
 * rasterizer's repository holds. Layout calls getSize, which scales the glyph's stored height to
 * the paint's font height, keeps that ratio and the scaled width, and copies the paint's metrics
 * to the caller. draw then uses that width for an optional background rectangle and draws the
 * glyph's two chars in the repository typeface, putting the paint's own typeface back afterwards.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
    /**
     * Created on first need and reused by later draws, so other character styles can be applied
     * without changing the caller's paint.
     */
    public TextPaint workPaint;
    public final GlyphRasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize runs, and draw uses it as the width of the background rectangle.
     */
    public short width = (short) -1;
    /**
     * Font height divided by the glyph's stored height; getSize sets it.
     */
    public float ratio = 1.0f;

    public GlyphSpan(GlyphRasterizer rasterizer) {
        Checks.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        // Stays true when no character styles cover the range, or when this span is the only one,
        // so the given paint can be used as it is.
        boolean onlyThisSpan = true;
        if (text instanceof Spanned) {
            CharacterStyle[] spans = (CharacterStyle[]) ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            if (spans.length != 0) {
                if (!(spans.length == 1 && spans[0] == this)) {
                    onlyThisSpan = false;
                }
            }
            if (onlyThisSpan) {
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                }
            } else {
                // Other character styles are applied to a reusable copy of the paint.
                TextPaint textPaint2 = this.workPaint;
                if (textPaint2 == null) {
                    textPaint2 = new TextPaint();
                    this.workPaint = textPaint2;
                }
                textPaint2.set(paint);
                for (CharacterStyle characterStyle : spans) {
                    characterStyle.updateDrawState(textPaint2);
                }
                textPaint = textPaint2;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // A bgColor of 0 means no background. The rectangle runs from x to x + width and from top
        // to bottom, and the color and style are restored so the shared paint is not left in fill
        // mode.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = this.width + x;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiRegistry.getInstance();
        float baseline = y;
        if (textPaint != null) {
            paint = textPaint;
        }
        GlyphRasterizer rasterizer = this.rasterizer;
        ErrorResult errorResult = rasterizer.repository;
        Typeface typeface = (Typeface) errorResult.typeface;
        Typeface typeface2 = paint.getTypeface();
        // The previous typeface is kept and set back after drawing, because the paint is shared
        // with the rest of the line.
        paint.setTypeface(typeface);
        // Each glyph takes two chars in the shared char array.
        int charOffset = rasterizer.index * 2;
        // Index 3 gives offset 6, so chars 6 and 7 are drawn.
        canvas.drawText((char[]) errorResult.text, charOffset, 2, x, baseline, paint);
        paint.setTypeface(typeface2);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt);
        // Font height from the metrics. For example, an ascent of -40 and a descent of 10 give 50.
        float abs = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent) * 1.0f;
        GlyphRasterizer rasterizer = this.rasterizer;
        MetadataTable table = rasterizer.getTable();
        int heightOffset = table.offset(14);
        // Field 14 of the table is the stored glyph height, read as a short and taken as 0 when
        // the field is absent. A stored height of 100 with a font height of 50 gives a ratio of
        // 0.5.
        this.ratio = abs / ((short) (heightOffset != 0 ? ((ByteBuffer) table.buffer).getShort(heightOffset + table.position) : 0));
        MetadataTable table2 = rasterizer.getTable();
        int heightOffset2 = table2.offset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) table2.buffer).getShort(heightOffset2 + table2.position);
        }
        MetadataTable table3 = rasterizer.getTable();
        int widthOffset = table3.offset(12);
        // Field 12 is the stored glyph width, scaled by the ratio and cut back to a short. A width
        // of 80 at a ratio of 0.5 gives 40.
        this.width = (short) (((short) (widthOffset != 0 ? ((ByteBuffer) table3.buffer).getShort(widthOffset + table3.position) : 0)) * this.ratio);
        // fmi can be null when the caller needs only the width.
        if (fmi != null) {
            fmi.ascent = fontMetricsInt.ascent;
            fmi.descent = fontMetricsInt.descent;
            fmi.top = fontMetricsInt.top;
            fmi.bottom = fontMetricsInt.bottom;
        }
        return this.width;
    }
}
