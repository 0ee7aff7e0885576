/*
 * Collects unrelated helpers that share only this package: a 64-bit fingerprint of byte arrays,
 * Compose wrappers around project UI components, URL query encode and decode passes, byte
 * escaping, split-APK naming, typeface variations and rectangle conversions. The fingerprint is
 * the only multi-step path. fingerprint64 picks a branch by array length, reads little-endian
 * words through readLongLe and readIntLe, and folds them with hashLength16 and readWeakHashSeeds.
 * readWeakHashSeeds writes two results into a LongArray that the caller owns. appendAllEncoded and
 * normalizeNames run in opposite directions over query names and values. The only shared mutable
 * state is the per-thread Paint used by applyFontVariations.
 */
package app.core

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import it.inps.mobile.app.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PrenotaSenzaAuthState
import java.io.File
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Mixing multipliers used throughout fingerprint64; changing any of them alters every fingerprint
 * the function returns.
 */
private const val K0 = -5435081209227447693L
private const val K1 = -4348849565147123417L
private const val K2 = -7286425919675154353L

/**
 * On API 26 and above, wraps the view's autofillId in an ObjectHolder; below that level the
 * platform property does not exist, so null is returned.
 */
internal fun View.createAutofillId(): ObjectHolder? {
    return if (Build.VERSION.SDK_INT >= 26) {
        val id = autofillId
        ObjectHolder(id)
    } else {
        null
    }
}

/**
 * Reads four little-endian longs w, x, y, z starting at index, so index + 32 must not exceed
 * s.size, and mixes them with a and b. The results are out[0] = a+w+x+y+z and out[1] =
 * rotr(b+a+w+z, 21) + rotr(a+w+x+y, 44) + (a+w). The caller evaluates a and b before out is
 * written, so fingerprint64 can read v or w in those arguments while also passing the same array
 * as out.
 */
public fun readWeakHashSeeds(
    s: ByteArray,
    index: Int,
    a: Long,
    b: Long,
    out: LongArray,
) {
    val w = readLongLe(index, s)
    val x = readLongLe(index + 8, s)
    val y = readLongLe(index + 16, s)
    val z = readLongLe(index + 24, s)
    var a = a
    a += w
    val b0 = (b + a + z).rotateRight(21)
    val c = a
    a += x
    a += y
    out[0] = a + z
    out[1] = b0 + a.rotateRight(44) + c
}

/**
 * Reads eight bytes starting at index as a little-endian long; ByteBuffer.wrap throws
 * IndexOutOfBoundsException when fewer than eight bytes remain after index.
 */
public fun readLongLe(index: Int, bytes: ByteArray): Long {
    return ByteBuffer.wrap(bytes, index, 8).apply { order(ByteOrder.LITTLE_ENDIAN) }.long
}

/**
 * Builds a little-endian int from four bytes, masking each with 0xff so negative bytes do not
 * sign-extend; bytes 01 02 03 04 give 0x04030201.
 */
public fun readIntLe(index: Int, bytes: ByteArray): Int {
    val low = (bytes[index].toInt() and 0xff) or
        ((bytes[index + 1].toInt() and 0xff) shl 8) or
        ((bytes[index + 2].toInt() and 0xff) shl 16)
    return ((bytes[index + 3].toInt() and 0xff) shl 24) or low
}

/**
 * Folds two longs into one. Each round multiplies by mul, and the later rounds xor in the value
 * shifted right by 47, so high bits spread into the low ones.
 */
public fun hashLength16(u: Long, v: Long, mul: Long): Long {
    val a = (u xor v) * mul
    val b = (a xor (a ushr 47) xor v) * mul
    return (b xor (b ushr 47)) * mul
}

/**
 * 64-bit fingerprint of the whole array.
 */
public fun fingerprint64(bytes: ByteArray): Long {
    // Branches by size: 0, 1–3, 4–7, 8–16, 17–32, 33–64 and over 64 bytes. Each short branch reads
    // overlapping words from both ends so that every byte affects the result; for example, 12
    // bytes are read as 0..7 and 4..11.
    var length = bytes.size
    if (length < 0 || length > bytes.size) {
        throw IndexOutOfBoundsException("Out of bound index with offput: 0 and length: $length")
    }
    if (length <= 32) {
        if (length <= 16) {
            // Length 8..16 uses the first and last eight bytes, which overlap when the length is
            // below 16.
            if (length >= 8) {
                val mul = (length shl 1) + K2
                val a = readLongLe(0, bytes) + K2
                val b = readLongLe(length - 8, bytes)
                return hashLength16(b.rotateRight(37) * mul + a, (a.rotateRight(25) + b) * mul, mul)
            }
            // Length 4..7 uses the first and last four bytes as unsigned ints. The first is
            // shifted left by 3 and the length is added, so equal words at different lengths hash
            // differently.
            if (length >= 4) {
                return hashLength16(
                    ((readIntLe(0, bytes).toLong() and 0xffffffffL) shl 3) + length,
                    readIntLe(length - 4, bytes).toLong() and 0xffffffffL,
                    (length shl 1) + K2
                )
            }
            // Length 1..3 uses the first, middle (index length/2) and last byte; for length 1 all
            // three are the same byte.
            if (length > 0) {
                val value = ((bytes[0].toInt() and 0xff) + ((bytes[length shr 1].toInt() and 0xff) shl 8)) * K2 xor
                    (length + ((bytes[length - 1].toInt() and 0xff) shl 2)) * K1
                return (value xor (value ushr 47)) * K2
            }
            // An empty array yields K2.
            return K2
        }
        // Length 17..32 uses the first 16 and last 16 bytes, which overlap below 32.
        val mul = (length shl 1) + K2
        val a = readLongLe(0, bytes) * K0
        val b = readLongLe(8, bytes)
        val c = readLongLe(length - 8, bytes) * mul
        val d = readLongLe(length - 16, bytes) * K2
        return hashLength16((a + b).rotateRight(43) + c.rotateRight(30) + d, (b + K2).rotateRight(18) + a + c, mul)
    }
    // Length 33..64 uses the first 32 and last 32 bytes, and feeds the first round's hash z into
    // the second round.
    if (length <= 64) {
        val mul = (length shl 1) + K2
        val a = readLongLe(0, bytes) * K2
        val b = readLongLe(8, bytes)
        val c = readLongLe(length - 8, bytes) * mul
        val d = readLongLe(length - 16, bytes) * K2
        val y = (a + b).rotateRight(43) + c.rotateRight(30) + d
        val z = hashLength16(y, a + (b + K2).rotateRight(18) + c, mul)
        val e = readLongLe(16, bytes) * mul
        val f = readLongLe(24, bytes)
        val g = (y + readLongLe(length - 32, bytes)) * mul
        val h = (z + readLongLe(length - 24, bytes)) * mul
        return hashLength16((e + f).rotateRight(43) + g.rotateRight(30) + h, (f + a).rotateRight(18) + e + g, mul)
    }
    // For arrays over 64 bytes, v and w each hold two running values that readWeakHashSeeds
    // overwrites.
    val v = LongArray(2)
    val w = LongArray(2)
    var x = readLongLe(0, bytes) + 95310865018149119L
    // Using length-1 makes end the largest multiple of 64 not above n-1, and makes lastEnd the
    // last index. For n = 100 this gives end 64, tail 35, lastEnd 99 and last64 36, so one block
    // at 0 is processed and the final step rereads bytes 36..99.
    length--
    val end = length / 64 shl 6
    val tail = length and 0x3f
    val lastEnd = end + tail
    val last64 = lastEnd - 63
    var y = 2480279821605975764L
    var z = 1390051526045402406L
    var offset = 0
    // Processes 64-byte blocks; x and z swap roles after every block.
    while (true) {
        val mixedX = (x + y + v[0] + readLongLe(offset + 8, bytes)).rotateRight(37) * K0 xor w[1]
        val rotatedY = (y + v[1] + readLongLe(offset + 48, bytes)).rotateRight(42) * K0
        y = rotatedY + v[0] + readLongLe(offset + 40, bytes)
        x = (z + w[0]).rotateRight(33) * K0
        readWeakHashSeeds(bytes, offset, v[1] * K0, mixedX + w[0], v)
        readWeakHashSeeds(bytes, offset + 32, x + w[1], y + readLongLe(offset + 16, bytes), w)
        offset += 64
        // Because end is at least 64 here, at least one block always runs. The closing step always
        // reads the last 64 bytes, which can overlap bytes already mixed.
        if (offset == end) {
            // The final multiplier depends on the low byte of mixedX, so it varies with the input.
            val mul = K0 + ((mixedX and 0xffL) shl 1)
            w[0] += tail.toLong()
            v[0] += w[0]
            w[0] += v[0]
            val lastX = (x + y + v[0] + readLongLe(lastEnd - 55, bytes)).rotateRight(37) * mul xor w[1] * 9
            val lastY = (y + v[1] + readLongLe(lastEnd - 15, bytes)).rotateRight(42) * mul +
                v[0] * 9 + readLongLe(lastEnd - 23, bytes)
            val lastZ = (mixedX + w[0]).rotateRight(33) * mul
            readWeakHashSeeds(bytes, last64, v[1] * mul, lastX + w[0], v)
            readWeakHashSeeds(bytes, lastEnd - 31, lastZ + w[1], lastY + readLongLe(lastEnd - 47, bytes), w)
            return hashLength16(
                (lastY xor (lastY ushr 47)) * K1 + hashLength16(v[0], w[0], mul) + lastX,
                hashLength16(v[1], w[1], mul) + lastZ,
                mul
            )
        }
        z = mixedX
    }
}

/**
 * Shows AlertModalSenzaAuth at the bottom of a full-size column and derives its isGotoHome label
 * from a successful statusTaskSms.
 */
@Composable
public fun PrenotaSenzaAuthContent(
    state: PrenotaSenzaAuthState,
    navigateToHome: () -> Unit,
    navigateBack: () -> Unit,
    verificaPrenOdierna: () -> Unit,
    verificaCfTask: (cf: String) -> Unit,
    resetStateError: () -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions; it keeps its last label when statusTaskSms later stops
    // being a TaskSuccess.
    var isGotoHome by remember { mutableStateOf("") }
    // Null until the user types; continuaSenzaAuth then sends an empty string.
    var cfInput by remember { mutableStateOf<String?>(null) }

    SirioTheme(false) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Label choice: non-empty SMS and email messages give success_label, only SMS gives
            // labelcontent1, only email gives labelcontent2, and neither keeps the labelcontent1
            // set just before.
            if (state.statusTaskSms is StatusTaskType.TaskSuccess) {
                isGotoHome = context.getString(
                    R.string.prenota_senza_auth_success_labelcontent1
                )
                if ((state.statusTaskSms as StatusTaskType.TaskSuccess).messageSMS.isNotEmpty() &&
                    (state.statusTaskSms as StatusTaskType.TaskSuccess).messageEmail.isNotEmpty()
                ) {
                    isGotoHome = context.getString(R.string.prenota_senza_auth_success_label)

                } else if ((state.statusTaskSms as StatusTaskType.TaskSuccess).messageSMS.isNotEmpty()) {
                    isGotoHome = context.getString(R.string.prenota_senza_auth_success_labelcontent1)
                } else if ((state.statusTaskSms as StatusTaskType.TaskSuccess).messageEmail.isNotEmpty()) {
                    isGotoHome = context.getString(R.string.prenota_senza_auth_success_labelcontent2)
                }
            }

            AlertModalSenzaAuth(
                navigateToHome = {
                    navigateToHome()
                },
                navigateBack = {
                    navigateBack()
                },
                continuaSenzaAuth = {
                    verificaCfTask(cfInput ?: "")
                },
                verificaPrenOdierna = {
                    verificaPrenOdierna()
                },
                resetStateError = {
                    resetStateError()
                },
                isGotoHome = isGotoHome,
                onUpdateCf = { newText ->
                    cfInput = newText
                },
                currentCf = cfInput,
                taskStatus = state.statusTaskSms,
                modifier = Modifier,
                labelcontent1 = stringResource(id = R.string.prenota_senza_auth_cta_server_error),
                cf = state.cf,
                isLoading = state.isLoading
            )
        }
    }
}

@Composable
public fun LabeledCheckbox(
    label: String? = null,
    checked: Boolean,
    enable: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Forwards the label and enable flag to CheckboxRow; the remaining arguments are fixed.
    CheckboxRow(checked, null, label, enable, 0, 0, onCheckedChange)
}

@Composable
public fun ToggleSwitch(
    label: SpannedText,
    checked: Boolean,
    enable: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // Forwards the spanned label and enable flag to SwitchRow; the remaining arguments are fixed.
    SwitchRow(checked, label, null, enable, 0, 0, onCheckedChange)
}

@Composable
public fun ThemedCell(cellData: SirioTableVerticalCellData) {
    // Uses the dark theme exactly when the cell background is SirioColorScheme.Dark.
    SirioTheme(cellData.cellBackgroundColor == SirioColorScheme.Dark) {
        SirioTableVerticalCellContent(cellData)
    }
}

/**
 * Places no children and measures with EmptyMeasurePolicy. NonRestartableComposable means no
 * restart scope is generated, so it recomposes only together with its caller.
 */
@Composable
@NonRestartableComposable
public fun EmptyLayout(modifier: Modifier) {
    Layout(modifier = modifier, measurePolicy = EmptyMeasurePolicy)
}

/**
 * For each name in parameters, encodes the name with flag false and each of its values with flag
 * true, then appends them to this builder. A name without values is appended with an empty list.
 * normalizeNames performs the reverse pass.
 */
internal fun UrlQueryInfo.appendAllEncoded(parameters: RequestInfo) {
    parameters.names().forEach { decodedName ->
        val values = parameters.getAll(decodedName).orEmpty()
        val encodedName = encodeUrlParameter(decodedName, false)
        appendAll(values.map { encodeUrlParameter(it, true) }, encodedName)
    }
}

/**
 * A transform takes precedence over the value's own type. Otherwise null and CharSequence go
 * straight to append, which writes null as "null"; a Char is appended as one character, and
 * anything else via toString, so 42 becomes "42".
 */
public fun Appendable.appendWithTransform(value: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(value))
        value == null || value is CharSequence -> append(value as CharSequence?)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}

/**
 * Half the absolute shoelace sum of three (x, y) pairs in points[0..5]. Needs at least six floats;
 * (0,0), (4,0), (0,3) gives 12 / 2 = 6.
 */
internal fun triangleArea(points: FloatArray): Float {
    val fx0 = points[0]
    val fy0 = points[1]
    val fx1 = points[2]
    val fy1 = points[3]
    val fx2 = points[4]
    val fy2 = points[5]
    return 0.5f * (fx0 * fy1 + fx2 * fy0 + fx1 * fy2 - fx2 * fy1 - fx1 * fy0 - fx0 * fy2).let {
        if (it < 0)
            -it
        else
            it
    }
}

/**
 * Merges while keeping first-seen order and dropping duplicates. An empty collection returns
 * current, possibly null, and a null current returns collection itself, uncopied. A LinkedHashSet
 * current is changed in place; anything else is copied into a new LinkedHashSet, so [a, b] plus
 * [b, c] gives [a, b, c].
 */
public fun <T> mergeDistinct(current: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return current
    }
    if (current == null) {
        return collection
    }
    if (current is LinkedHashSet<T>) {
        current.addAll(collection)
        return current
    }
    val merged = LinkedHashSet<T>(current)
    merged.addAll(collection)
    return merged
}

/**
 * Consumes as much as possible from the channel writes it to the stream
 *
 * @return copied bytes count
 */
public suspend fun IntOffsetValue.transferTo(
    out: OutputStream,
    limit: Long = Long.MAX_VALUE
): Long {
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }

    var copied = 0L

    // Runs until the channel is closed for read. Each pass waits for at least one byte when the
    // read buffer is empty, adds the whole buffer size to copied, then drains the buffer segment
    // by segment.
    while (!isClosedForRead) {
        if (readBuffer.exhausted()) awaitContent(1)
        copied += readBuffer.buffer.size
        val buffer = readBuffer.buffer
        var remaining = buffer.size
        checkByteCount(buffer.size, remaining)
        while (remaining > 0L) {
            require(!buffer.exhausted()) { "Buffer is empty" }
            val segment = buffer.head!!
            val pos = segment.pos
            // Writes at most the bytes left in the head segment, then skips them so the next
            // segment becomes the head.
            val count = minOf(remaining, (segment.limit - pos).toLong()).toInt()
            out.write(segment.data, pos, count)
            remaining -= count
            if (count != 0) {
                check(count >= 0) { "Returned negative read bytes count" }
                check(count <= segment.size) { "Returned too many bytes" }
                buffer.skip(count.toLong())
            }
        }
    }

    return copied
}

/**
 * Builds an expansion with this, possibly null, as parent, and maps each type parameter's original
 * to the argument at the same position. zip drops unmatched entries, so two parameters and three
 * arguments give two pairs.
 */
public fun AliasExpansion?.withTypeArguments(
    typeAliasDescriptor: AliasDescriptor,
    typeArguments: List<*>
): AliasExpansion = AliasExpansion(
    this,
    typeAliasDescriptor,
    typeArguments,
    typeAliasDescriptor.typeParameters.compute().map { it.original }.zip(typeArguments).toMap(),
    7,
    false
)

@Suppress("NOTHING_TO_INLINE")
public inline fun crossProduct2d(
    fx0: Float,
    fy0: Float,
    fx1: Float,
    fy1: Float
): Float {
    // Z component of the 2D cross product: (1,0) with (0,1) gives 1, swapping them gives -1, and
    // parallel vectors give 0.
    return fx0 * fy1 - fy0 * fx1
}

/**
 * Decodes every encoded name from valueMap keys, and its values from getAll, into a fresh builder,
 * then builds it; a name with no values gets an empty list.
 */
internal fun UrlQueryInfo.normalizeNames(): RequestInfo = UrlQueryInfo(11).also { new ->
    valueMap.keys.forEach { encodedName ->
        val decodedName = decodeUrlQueryComponent(0, 0, 15, encodedName)
        val values = getAll(encodedName).orEmpty()
        new.appendAll(values.map { decodeUrlQueryComponent(0, 0, 11, it) }, decodedName)
    }
}.build()

/**
 * Escapes bytes in C style: named escapes for control and quote characters, printable ASCII kept
 * as is, and any other byte as a backslash followed by three octal digits.
 */
public fun ByteString.escapeBytes(): String {
    val builder = StringBuilder(size())
    for (i in 0..<size()) {
        val b = byteAt(i)
        // Compares the signed value, so bytes 0x80..0xFF are negative and always reach the octal
        // branch.
        when (b.toInt()) {
            '\n'.code.toByte().toInt()      -> builder.append("\\n")
            '\r'.code.toByte().toInt()      -> builder.append("\\r")
            '\t'.code.toByte().toInt()      -> builder.append("\\t")
            11                              -> builder.append("\\v")
            '\b'.code.toByte().toInt()      -> builder.append("\\b")
            12                              -> builder.append("\\f")
            7                               -> builder.append("\\a")
            '\\'.code.toByte().toInt()      -> builder.append("\\\\")
            '\''.code.toByte().toInt()      -> builder.append("\\'")
            '"'.code.toByte().toInt()       -> builder.append("\\\"")
            // Printable ASCII is appended as is.
            in 0x20..0x7e                   -> builder.append(b.toInt().toChar())
            else                            -> {
                // Masking each shifted value removes sign extension: byte 0xFF (-1) yields the
                // digits 3, 7, 7, giving \377, and byte 0x80 gives \200.
                builder.append('\\')
                builder.append((b.toInt().ushr(6).and(3) + '0'.code).toChar())
                builder.append((b.toInt().ushr(3).and(7) + '0'.code).toChar())
                builder.append((b.toInt().and(7) + '0'.code).toChar())
            }
        }
    }
    return builder.toString()
}

/**
 * Copies non-null elements other than the ClassDescriptors.placeholder instance, compared by
 * identity, into a CompactList. An element of another type throws ClassCastException at the cast.
 */
internal fun ArrayList<*>.filterValid(): CompactList<ClassDescriptor> {
    return CompactList<ClassDescriptor>().also {
        for (element in this) {
            val classDesc = element as ClassDescriptor?
            if (classDesc != null && classDesc !== ClassDescriptors.placeholder)
                it.add(classDesc)
        }
    }
}

/**
 * Maps an APK file name to a split name. base-master and base-main give "", base-xxhdpi gives
 * config.xxhdpi, feature-de gives feature.config.de, and feature-master_2 gives feature. A name
 * not ending in .apk throws IllegalArgumentException.
 */
public fun getSplitName(file: File): String {
    val name = file.name
    if (!name.endsWith(".apk")) {
        throw IllegalArgumentException("Non-apk found in splits directory.")
    }

    // Strips an optional _digits suffix together with the .apk extension.
    val removedSplitIdAndExtension = name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
    return if (removedSplitIdAndExtension == "base-master" ||
        removedSplitIdAndExtension == "base-main"
    ) {
        ""
    } else if (removedSplitIdAndExtension.startsWith("base-")) {
        // replace changes every occurrence of base-, not only the prefix.
        removedSplitIdAndExtension.replace("base-", "config.")
    } else {
        removedSplitIdAndExtension
            .replace("-", ".config.")
            .replace(".config.master", "")
            .replace(".config.main", "")
    }
}

/**
 * Returns the receiver unchanged below API 26 or when the settings are empty, and null when the
 * receiver is null. Otherwise sets the typeface on a per-thread Paint, which is created and stored
 * on first use. It then applies the settings joined with ", ", each converted using a Density
 * built from context, and returns the Paint's resulting typeface.
 */
internal fun Typeface?.applyFontVariations(variationSettings: VariationSettings, context: Context): Typeface? {
    return if (Build.VERSION.SDK_INT >= 26) {
        if (this != null) {
            val settings = variationSettings.settings
            if (settings.isNotEmpty()) {
                (PaintCache.threadLocalPaint.get() ?: Paint().also(PaintCache.threadLocalPaint::set)).apply {
                    setTypeface(this@applyFontVariations)
                    val density = Density(context)
                    fontVariationSettings = settings.joinToString { it.toVariationString(density) }
                }.typeface
            } else this
        } else null
    } else this
}

/**
 * Returns an immutable one-element set; adding or removing throws UnsupportedOperationException.
 */
public fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

public fun IntRect.toAndroidRect(): Rect = Rect(left, top, right, bottom)

/**
 * toInt truncates toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
 */
public fun ComposeRect.toAndroidRect(): Rect =
    Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

public fun ComposeRect.toAndroidRectF(): RectF = RectF(left, top, right, bottom)

/**
 * An exact conversion: each int edge becomes a float.
 */
public fun Rect.toComposeRect(): ComposeRect =
    ComposeRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

public fun RectF.toComposeRect(): ComposeRect = ComposeRect(left, top, right, bottom)
