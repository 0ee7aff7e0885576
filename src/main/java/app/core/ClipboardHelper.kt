/*
 * Copies text to the system clipboard and keeps its styling by turning each style range into an
 * annotation span. `copyToClipboard` walks the ranges of a `SpannedText` and writes each
 * `SpanStyleData` into its own `Parcel` through a `ParcelWriter`. Each field is written as a tag
 * byte followed by its value. The marshalled bytes are Base64-encoded and attached as an
 * `Annotation` over the range's start and end. The resulting `SpannableString`, or the bare text
 * when there are no ranges, becomes the primary clip.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64

/**
 * Clipboard system wrapper.
 */
class ClipboardHelper(context: Context): TextClipboard {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Builds the clip text first and only then replaces the primary clip, so a failure while
     * encoding leaves the existing clipboard contents alone.
     */
    override fun copyToClipboard(annotatedText: SpannedText){

        var clipText: CharSequence = annotatedText.text
        // With no style ranges the clip is just the raw text, and no parcel or spannable is
        // created.
        if (!annotatedText.styleRanges().isEmpty()) {
            val spannable = SpannableString(clipText)
            // This first parcel exists only so that the first pass of the loop has something to
            // recycle; each range then gets a fresh parcel.
            val writer = ParcelWriter(4, false)
            writer.parcel = Parcel.obtain()

            // Each style range is serialized into a fresh parcel and attached as a Base64 annotation span.
            for (range in annotatedText.styleRanges()) {
                // The cast assumes every range item is a `SpanStyleData`; any other item throws
                // `ClassCastException`.
                val style = range.item as SpanStyleData

                (writer.parcel as Parcel).recycle()

                // A fresh parcel per range means the marshalled bytes hold only this range's
                // fields.
                writer.parcel = Parcel.obtain()
                val brushValue = style.brush.value()
                // A field is written only when it is set, preceded by its tag byte (1 to 12), so a
                // reader can tell which fields are present; tags are written in ascending order.
                if (!BrushValue.equal(brushValue, BrushValue.UNSET)) {
                    writer.writeByte(1.toByte())
                    (writer.parcel as Parcel).writeLong(brushValue)
                }
                val fontSize = style.fontSize
                val unsetSize = SizeUtils.UNSET
                if (!SizeUtils.equal(fontSize, unsetSize)) {
                    writer.writeByte(2.toByte())
                    val size = fontSize
                    writer.writeSize(size)
                }
                val fontFamily = style.fontFamily
                if (fontFamily != null) {
                    writer.writeByte(3.toByte())
                    (writer.parcel as Parcel).writeInt(fontFamily.value)
                }
                val fontStyle = style.fontStyle

                if (fontStyle != null) {
                    writer.writeByte(4.toByte())
                    // Writes 1 only when the value equals 1 and not 0; for example, value 0 gives
                    // 0, value 1 gives 1, and any other value falls back to 0.
                    val styleByte = if (!FontStyleValue.equal(fontStyle.value, 0) && FontStyleValue.equal(fontStyle.value, 1)) 1.toByte() else 0.toByte()
                    writer.writeByte(styleByte)
                }
                val fontWeight = style.fontWeight
                if (fontWeight != null) {
                    writer.writeByte(5.toByte())
                    val weightValue = fontWeight.value
                    var matchesZero = FontWeightValue.equal(weightValue, 0)
                    var weightByte = 0
                    // Maps the weight onto codes 0 to 3: a value equal to 2 sets `weightByte` to 2
                    // and yields code 2, and a value matching none of 0 to 3 yields 0.
                    val weightCode = if (!matchesZero) {
                        if (FontWeightValue.equal(weightValue, 1)) {
                            1
                        } else {
                            if (FontWeightValue.equal(weightValue, 2)) {
                                weightByte = 2
                            } else {
                                weightByte = if (FontWeightValue.equal(weightValue, 3)) {
                                    3
                                } else {
                                    0
                                }

                            }
                            weightByte
                        }

                    } else {
                        0
                    }
                    writer.writeByte(weightCode.toByte())
                }
                val settings = style.settings
                if (settings != null) {
                    writer.writeByte(6.toByte())
                    val str = settings
                    (writer.parcel as Parcel).writeString(str)
                }
                val linkTextDecoration = style.linkTextDecoration

                // Compared against the same `UNSET` used for font size, and written through
                // `writeSize` the same way under tag 7.
                if (!SizeUtils.equal(linkTextDecoration, unsetSize)) {
                    writer.writeByte(7.toByte())
                    val spacing = linkTextDecoration
                    writer.writeSize(spacing)
                }

                val fontSynthesis = style.fontSynthesis
                if (fontSynthesis != null) {
                    writer.writeByte(8.toByte())
                    writer.writeFloat(fontSynthesis.value)
                }
                var localeList = style.localeList

                if (localeList != null) {
                    // Tag 9 carries two floats, `first` then `second`, and a reader must take them
                    // in that order.
                    writer.writeByte(9.toByte())
                    writer.writeFloat(localeList.first)
                    writer.writeFloat(localeList.second)
                }
                val background = style.background

                if (!BrushValue.equal(background, BrushValue.UNSET)) {
                    writer.writeByte(10.toByte())
                    val backgroundValue = background
                    (writer.parcel as Parcel).writeLong(backgroundValue)
                }
                val baselineShift = style.baselineShift

                if (baselineShift != null) {
                    writer.writeByte(11.toByte())
                    val shiftValue = baselineShift.value
                    (writer.parcel as Parcel).writeInt(shiftValue)
                }
                var textGeometricTransform = style.textGeometricTransform

                if (textGeometricTransform != null) {
                    // Tag 12 is the longest entry: one long, then the two unpacked floats and a
                    // third float, 13 bytes of payload after the tag byte.
                    writer.writeByte(12.toByte())
                    (writer.parcel as Parcel).writeLong(textGeometricTransform.longValue)
                    val packed = textGeometricTransform.pair
                    writer.writeFloat(PackedFloats.first(packed))
                    writer.writeFloat(PackedFloats.second(packed))
                    writer.writeFloat(textGeometricTransform.floatValue)
                }

                val marshal = (writer.parcel as Parcel).marshall()
                var encoded = Base64.encodeToString(marshal, 0)

                // The annotation key is the name a reader looks up to find these encoded styles,
                // so it must stay unchanged.
                val annotation = Annotation("androidx.compose.text.SpanStyle", encoded)

                range.end.let {
                    // Each annotation covers exactly the range from `start` to `end`, so
                    // overlapping ranges produce overlapping annotations.
                    spannable.setSpan(
                        annotation, range.start, it, 33
                    )

                }

            }
            // The styled spannable replaces the plain text only on this branch; the clip below
            // therefore carries spans only when ranges existed.
            clipText = spannable

        }

        // Even with annotation spans the clip is created as plain text, so receivers that ignore
        // spans still get the raw characters.
        val clip = ClipData.newPlainText("plain text", clipText)
        clipboardManager.setPrimaryClip(clip)
    }




}
