/*
 * Captures every argument of one TextComposables.Text call so it can be replayed later as a
 * two-argument lambda that receives the composer. The constructor stores the text, font, colour,
 * size, spacing, alignment, line limits, style and the caller's change masks. invoke reads them
 * back and forwards them to Text in the constructor's parameter order, with refreshed change
 * masks.
 */
package app.core;

public final class TextComposable extends LambdaBase implements TwoArgFunction {
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final int maxLines;
    public final int minLines;
    public final int overflow;
    public final boolean softWrap;
    public final ContentState style;
    public final String text;
    public final long textIndent;
    /**
     * Change masks captured from the original call. invoke recomputes the first two before
     * forwarding them and passes defaultFlags through unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;
    public final UnitStyle fontFamily;
    public final FontWeight2 fontWeight;
    public final TextAlignData textDecoration;
    public final TextAlignValue textAlign;

    public TextComposable(String str, UnitStyle unitStyle, long j, long j7, FontWeight2 fontWeight2, long j9, TextAlignData textAlignData, TextAlignValue textAlignValue, long j10, int i, boolean z, int i2, int i4, ContentState contentState, int i9, int i10, int i11) {
        super(2);
        this.text = str;
        this.fontFamily = unitStyle;
        this.color = j;
        this.fontSize = j7;
        this.fontWeight = fontWeight2;
        this.letterSpacing = j9;
        this.textDecoration = textAlignData;
        this.textAlign = textAlignValue;
        this.textIndent = j10;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i4;
        this.style = contentState;
        this.changed = i9;
        this.changed1 = i10;
        this.defaultFlags = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // Forces the low bit on in the first mask before ChangedFlags.update, while the second
        // mask is updated as stored.
        int changedFlags = ChangedFlags.update(this.changed | 1);
        int changedFlags1 = ChangedFlags.update(this.changed1);
        String str = this.text;
        UnitStyle unitStyle = this.fontFamily;
        long color = this.color;
        long j = this.fontSize;
        long j7 = this.letterSpacing;
        FontWeight2 fontWeight2 = this.fontWeight;
        TextAlignData textAlignData = this.textDecoration;
        TextAlignValue textAlignValue = this.textAlign;
        long j9 = this.textIndent;
        int i = this.overflow;
        boolean z = this.softWrap;
        int i2 = this.maxLines;
        int i4 = this.minLines;
        ContentState contentState = this.style;
        TextComposables.Text(str, unitStyle, color, j, fontWeight2, j7, textAlignData, textAlignValue, j9, i, z, i2, i4, contentState, composer, changedFlags, changedFlags1, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
