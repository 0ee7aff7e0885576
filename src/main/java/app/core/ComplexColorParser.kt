/*
 * Bundles several unrelated behaviours in one class, selected by the constructor that sets kind:
 * an interceptor chain position, a decoder that discovers which serializer a value needs, an
 * interval list with index lookup, a key-to-index map over a visible range, a week pager, a
 * pointer-focus tracker, a JSON text parser, a JSON path printer, a child-renderer relay, a sparse
 * cache updater, and a gradient or colour-list holder built by inflate. All modes share the three
 * untyped fields value, position and holder, and each method casts them to the types its own mode
 * stores. Calling a method meant for another mode therefore fails with a ClassCastException or
 * reads meaningless numbers. Construction sets up the state each mode's methods expect, so the
 * matching constructor must be used first.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Build
import android.util.SparseArray
import android.util.Xml
import androidx.collection.MutableObjectIntMap
import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap
import java.io.IOException
import java.io.StringReader
import java.util.LinkedList
import kotlin.math.min
import org.xmlpull.v1.XmlPullParserException

/**
 * Multi-purpose holder whose behaviour depends on [kind]; the meaning of
 * [value], [position] and [holder] changes with it.
 */
class ComplexColorParser : WeekRangeIndex, StructureDecoder, ColumnReader, ChildRenderer, IndexProvider, CountSource {
    /**
     * Fixed by the constructor and never changed; toString only checks it for 7, and every other
     * method relies on the field types its caller set up.
     */
    val kind: Int
    /**
     * Mode-dependent payload, for example the interceptor list, serial module, shader, interval
     * vector, key map, lexer, first-week day or next renderer.
     */
    var value: Any? = null
    /**
     * Mode-dependent integer, for example an interceptor or element index, a colour, a running
     * item total, the first visible index, a week count, a parser status, a size limit or a
     * maximum age.
     */
    var position: Int = 0
    /**
     * Mode-dependent companion, for example the request, the discovered serializer, the cached
     * interval, the visible element array, the first weekday, the pointer state, the current token
     * or the pending Height buffer.
     */
    var holder: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Interceptor mode: the list goes in value, the current index in position and the request in
     * holder.
     */
    constructor(interceptors: ArrayList<*>, index: Int, request: InterceptorRequest) {
        kind = 0
        value = interceptors
        position = index
        holder = request
    }

    /**
     * Pointer mode starts in phase 1; updateFocusState acts differently when position is 2 and
     * always leaves it at 3 after a pressed event.
     */
    constructor(state: PointerState) {
        kind = 12
        holder = state
        position = 1
    }

    /**
     * Serializer-probe mode: decodeElementIndex always answers with this element index, and
     * serializersModule returns the module.
     */
    constructor(elementIndex: Int, module: SerialModule) {
        kind = 2
        position = elementIndex
        value = module
    }

    /**
     * Builds a key-to-index map for the items inside nearestRange, clipped to the content size;
     * for example a range of 5..20 over 12 items gives last = min(20, 11) = 11, a 7-slot element
     * array and position 5.
     */
    constructor(nearestRange: IndexRange, content: IntervalContent) {
        kind = 11
        val intervals = content.intervals()
        val first = nearestRange.first
        // A negative start is rejected outright instead of being clipped like the end.
        if (first < 0) {
            throw IllegalStateException("negative nearestRange.first")
        }
        // The interval list's position is treated as its total item count, so lastIndex is one
        // below it and is -1 for empty content.
        val lastIndex = intervals.position - 1
        val last = min(nearestRange.last, lastIndex)
        // Empty result when the content is empty or the range starts past its end: getIndex then
        // returns -1 for every key and getElementAt returns null.
        if (last < first) {
            value = emptyObjectIntMap<Any>()
            holder = arrayOfNulls<Any>(0)
            position = 0
        } else {
            val size = last - first + 1
            holder = arrayOfNulls<Any>(size)
            position = first
            val keys = MutableObjectIntMap<Any>(size)
            // The collector receives the bounds, the key map and this instance, and is invoked
            // once for each interval overlapping first..last.
            val collector = IntervalKeyCollector(first, last, keys, this)
            intervals.checkIndex(first)
            intervals.checkIndex(last)
            if (last < first) {
                throw IllegalArgumentException("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            val vector = intervals.value as IntervalVector
            // The binary search finds the interval holding first; the loop then walks later
            // intervals until one starts after last. With three intervals of size 4 starting at 0,
            // 4 and 8, first = 5 and last = 9 visits the intervals at 4 and 8, then stops when
            // start reaches 12.
            var intervalIndex = IntervalSearch.binarySearch(first, vector)
            var start = (vector.content[intervalIndex] as Interval).startIndex
            while (start <= last) {
                val interval = vector.content[intervalIndex] as Interval
                collector.invoke(interval)
                start += interval.size
                intervalIndex++
            }
            value = keys
        }
    }

    /**
     * Week-pager mode: holder must be set before value and position, because weeksBetween reads
     * both holder and value.
     */
    constructor(minDay: CalendarDay, maxDay: CalendarDay, firstDayOfWeek: Weekday) {
        kind = 14
        holder = firstDayOfWeek
        val dayField = WeekRules.of(1, firstDayOfWeek).dayOfWeek
        // Moves minDay to the day numbered 1 in its week under the given first weekday, so every
        // page starts on a week boundary.
        value = CalendarDay.from(minDay.date.adjust(1L, dayField))
        // Counts whole weeks from that first week to the week of maxDay, plus one so both end
        // weeks are included; equal weeks give a count of 1.
        position = weeksBetween(maxDay) + 1
    }

    /**
     * Colour mode: exactly one of shader and colors is normally set by inflate, with position
     * holding the default colour.
     */
    constructor(shader: Shader?, colors: ColorStateList?, color: Int) {
        kind = 4
        value = shader
        holder = colors
        position = color
    }

    /**
     * Interval-list mode starts with an empty vector and a running total of 0, which appendRange
     * grows.
     */
    constructor() {
        kind = 10
        value = IntervalVector(arrayOfNulls<Interval>(16))
    }

    /**
     * Key mode: value holds the fixed string that buildKey passes to SecureKey on older platforms.
     */
    constructor(context: Context) {
        kind = 8
        context.applicationContext
        value = "masterKeyINPS"
    }

    constructor(source: WrappedSource) {
        kind = 3
        value = source
    }

    /**
     * Probes which serializer handles a value: a non-nullable descriptor records the deserializer
     * itself in holder and throws SerializerFoundException to end the probe. A nullable one is run
     * against this decoder, so the first decode call it makes stores its own serializer and
     * throws. A second probe on the same instance is an error because holder is already set.
     */
    override fun <T> decodeSerializableValue(deserializer: Deserializer<T>): T {
        if (holder != null)
            error("serializer already set")
        if (!deserializer.descriptor.isNullable) {
            holder = deserializer as ValueSerializer<*>
            throw SerializerFoundException()
        }
        deserializer.deserialize(this)
        if (holder == null)
            error("This should have ")
        return deserializer.deserialize(this)
    }

    /**
     * Each primitive decode follows one pattern: the first call stores the matching value
     * serializer and throws, and any later call fails, so one instance identifies at most one
     * serializer.
     */
    override fun decodeDouble(): Double {
        if (holder == null) {
            holder = DoubleValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    /**
     * Always names the element chosen at construction, so structure decoding goes straight to that
     * single element.
     */
    override fun decodeElementIndex(descriptor: ElementDescriptor): Int {
        return position
    }

    // The primitive decoders always throw, so these never return normally.
    override fun decodeCharElement(descriptor: CompositeDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeShortElement(descriptor: CompositeDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun decodeDoubleElement(descriptor: CompositeDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeLong(): Long {
        if (holder == null) {
            holder = LongValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    override fun decodeFloatElement(descriptor: CompositeDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeCollectionSize(descriptor: ElementDescriptor): Int = -1

    override fun decodeBoolean(): Boolean {
        if (holder == null) {
            holder = BooleanValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    /**
     * Always reports a non-null value, so decodeNull, which throws, is not reached through this
     * path.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeInt(): Int {
        if (holder == null) {
            holder = IntValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    override fun decodeChar(): Char {
        if (holder == null) {
            holder = CharValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    /**
     * Returns this instance so nested structures keep probing with the same holder.
     */
    override fun beginStructure(descriptor: ElementDescriptor): StructureDecoder = this

    /**
     * Normalises day to its week start with the same rule the constructor uses, then counts whole
     * weeks from value's date. Because both dates are week starts the count is exact; a day in the
     * week after the first gives 1.
     */
    override fun weeksBetween(day: CalendarDay): Int {
        val weekRules = WeekRules.of(1, holder as Weekday)
        val weekStart = day.date.adjust(1L, weekRules.dayOfWeek)
        val unit = DateUnit.WEEKS
        val minDate = (value as CalendarDay).date
        return minDate.until(weekStart, unit).toInt()
    }

    override fun decodeByte(): Byte {
        if (holder == null) {
            holder = ByteValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    /**
     * Looks up the absolute index recorded for key in the visible range, or -1 when the key lies
     * outside it.
     */
    override fun getIndex(key: Any): Int {
        val keys = value as ObjectIntMap<Any>
        return keys.getOrElse(key) { -1 }
    }

    /**
     * Appends an interval that starts at the current total and then grows the total; sizes 3 then
     * 5 give intervals [0,3) and [3,8) with position 8.
     */
    fun appendRange(size: Int, item: IntervalValue) {
        if (size < 0) {
            throw IllegalArgumentException("size should be >=0, but was $size")
        }
        // Zero-size ranges are dropped, so every stored interval covers at least one index and the
        // binary search never lands on an empty one.
        if (size == 0)
            return
        val interval = Interval(position, size, item)
        position += size
        (value as IntervalVector).add(interval)
    }

    /**
     * On API 23 and later the factory builds the key from this instance; older platforms get a
     * SecureKey with no spec and the stored string.
     */
    fun buildKey(): SecureKey {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return SecureKeyFactory.create(this)
        }
        return SecureKey(null, value as String)
    }

    /**
     * Assembles a ColorValue from position as id, value as name and holder as a Long timestamp;
     * holder must hold a Long or the cast fails.
     */
    fun build(): ColorValue {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        val name = value as String
        val timestamp = holder as Long
        val id = position
        return ColorValue(id, name, timestamp)
    }

    /**
     * Valid indices are 0 until position, which is the running total in interval mode.
     */
    fun checkIndex(index: Int) {
        if (index < 0 || index >= position) {
            throw IndexOutOfBoundsException("Index $index, size $position")
        }
    }

    /**
     * In week mode this is the number of weeks; in interval mode it is the total item count.
     */
    override fun getCount(): Int = position

    /**
     * Week index i starts 7 * i days after the first week start; index 3 is 21 days later.
     */
    override fun getItem(index: Int): CalendarDay {
        val minDate = (value as CalendarDay).date
        return CalendarDay.from(minDate.plusDays(IntervalContent.multiplyExact(7, index)))
    }

    override fun serializersModule(): SerialModule = value as SerialModule

    override fun decodeIntElement(descriptor: ElementDescriptor, index: Int): Int {
        return decodeInt()
    }

    /**
     * Always throws; decodeNotNullMark returning true keeps probes from asking for null.
     */
    override fun decodeNull(): Nothing? = throw IllegalStateException("Null should not be decoded in this class")

    /**
     * Handles one pointer event for the focus state held in holder; value must already hold layout
     * coordinates, or an error is raised. An event with no pressed change is dispatched with a
     * callback that receives this, and in phase 2 every change is consumed and the flags are
     * marked as consumed when the state is inactive. Any pressed change moves the phase to 3,
     * after a pressed dispatch if the phase was 2.
     */
    fun updateFocusState(event: PointerEventData) {
        val changes = event.changes
        val count = changes.size
        val state = holder as PointerState
        var anyPressed = false
        for (i in 0 until count) {
            // One pressed change is enough, so the scan stops at the first.
            if (changes[i].isPressed()) {
                anyPressed = true
                break
            }
        }
        if (!anyPressed) {
            val layoutCoordinates = value as LayoutPosition?
                ?: error("layoutCoordinates not set")
            // localToRoot(0L) converts the layout's local origin to root coordinates for the
            // dispatch.
            PointerDispatcher.dispatch(event, layoutCoordinates.localToRoot(0L), PointerDispatchCallback(25, this, state), false)
            // Position is read again after dispatch because the callback received this and may
            // have changed the phase.
            if (position == 2) {
                for (i in 0 until changes.size) {
                    changes[i].consume()
                }
                val flags = event.flags
                if (flags != null) {
                    flags.consumed = !state.active
                }
            }
            return
        }
        if (position == 2) {
            val layoutCoordinates = value as LayoutPosition?
                ?: error("layoutCoordinates not set")
            PointerDispatcher.dispatch(event, layoutCoordinates.localToRoot(0L), PointerStateCallback(state, 0), true)
        }
        // Every event with a pressed change ends in phase 3, whatever the phase was before.
        position = 3
    }

    override fun <T> decodeSerializableElement(descriptor: ElementDescriptor, index: Int, deserializer: Deserializer<T>, previousValue: T?): T {
        return deserializer.deserialize(this)
    }

    /**
     * Finds the interval containing index, using holder as a one-entry cache of the last result.
     * With [3,8) cached, index 7 is a hit; index 8 misses, runs the binary search, and the found
     * interval replaces the cache. checkIndex runs first, so the search only sees indices below
     * the total.
     */
    fun findRange(index: Int): Interval {
        checkIndex(index)
        val cached = holder as Interval?
        if (cached != null) {
            val size = cached.size
            val start = cached.startIndex
            if (index < size + start && start <= index) {
                return cached
            }
        }
        val vector = value as IntervalVector
        val intervalIndex = IntervalSearch.binarySearch(index, vector)
        val range = vector.content[intervalIndex] as Interval
        holder = range
        return range
    }

    override fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long {
        return decodeLong()
    }

    /**
     * Maps an absolute index onto the visible element array starting at position; with position 5
     * and 7 slots, indices 5..11 map to slots 0..6 and any other index returns null.
     */
    fun getElementAt(index: Int): Any? {
        val offset = index - position
        if (offset >= 0) {
            val keys = holder as Array<Any?>
            if (offset <= keys.lastIndex) {
                return keys[offset]
            }
        }
        return null
    }

    override fun beginStructureElement(descriptor: CompositeDescriptor, index: Int): StructureDecoder = this

    /**
     * Prints the current JSON location, with value holding one element per depth, holder the index
     * at each depth and position the deepest depth. List descriptors add [i] unless the index is
     * -1, other descriptors add .name when the index is not negative, and plain map keys add
     * ['key'] unless they are the tombstone. An object descriptor at "users", a list at 2 and a
     * map key id give $.users[2]['id'].
     */
    fun toJsonPath(): String {
        val sb = StringBuilder("\$")
        val depth = position + 1
        for (i in 0 until depth) {
            val currentElement = (value as Array<*>)[i]
            if (currentElement is ElementDescriptor) {
                if (currentElement.kind == ListKind) {
                    if ((holder as IntArray)[i] != -1) {
                        sb.append("[")
                        sb.append((holder as IntArray)[i])
                        sb.append("]")
                    }
                } else {
                    val elementIndex = (holder as IntArray)[i]
                    if (elementIndex >= 0) {
                        sb.append(".")
                        sb.append(currentElement.getElementName(elementIndex))
                    }
                }
            } else if (currentElement !== JsonPathMarkers.TOMBSTONE) {
                sb.append("['")
                sb.append(currentElement)
                sb.append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Only a colour-list result can be stateful; a gradient shader always reports false.
     */
    fun isStateful(): Boolean {
        if (value as Shader? == null) {
            val colors = holder as ColorStateList?
            if (colors != null && colors.isStateful) {
                return true
            }
        }
        return false
    }

    /**
     * Parses JSON text into maps, lists and plain values. [position] holds the
     * parser status and [holder] the current token.
     */
    @Throws(IOException::class, JsonParseException::class)
    fun parse(reader: StringReader): Any? {
        // Resets the lexer to an empty buffer and its initial lexical state, so one instance can
        // parse several inputs in turn; the parser status starts at 0.
        val lexer = value as JsonLexer
        lexer.reader = reader
        lexer.atEof = false
        lexer.startRead = 0
        lexer.endRead = 0
        lexer.markedPos = 0
        lexer.currentPos = 0
        lexer.charCount = 0
        lexer.lexicalState = 0
        holder = null
        position = 0
        // statusStack mirrors the nesting of open containers and pending keys; valueStack holds
        // those containers and key strings in the same order.
        val statusStack = LinkedList<Int>()
        val valueStack = LinkedList<Any?>()
        // Each pass of the outer loop scans one token and feeds it to the status machine; it only
        // returns from status 1 on the end token, and otherwise exits by throwing.
        while (true) {
            val scanner = value as JsonLexer
            var endRead = scanner.endRead
            var buffer = scanner.buffer
            // Recognises one token; actions that only consume text, such as string pieces, restart
            // it through continue@scan.
            scan@ while (true) {
                var currentPos = scanner.markedPos
                val charCount = scanner.charCount
                // charCount adds up the characters consumed before the new token, so error
                // positions count from the start of the input.
                scanner.charCount = currentPos - scanner.startRead + charCount
                scanner.startRead = currentPos
                scanner.currentPos = currentPos
                scanner.state = JsonLexer.LEX_STATE[scanner.lexicalState]
                var markedPos = currentPos
                var action = -1
                var input = -1
                // Walks the state table one character at a time, remembering the last accepting
                // state and its end, so the longest match wins.
                while (true) {
                    val nextPos: Int
                    if (currentPos >= endRead) {
                        if (scanner.atEof) {
                            input = -1
                            break
                        }
                        scanner.currentPos = currentPos
                        scanner.markedPos = markedPos
                        // Shift unread text to the front and refill the buffer.
                        val startRead = scanner.startRead
                        if (startRead > 0) {
                            val data = scanner.buffer
                            System.arraycopy(data, startRead, data, 0, scanner.endRead - startRead)
                            val oldEnd = scanner.endRead
                            val shift = scanner.startRead
                            scanner.endRead = oldEnd - shift
                            scanner.currentPos -= shift
                            scanner.markedPos -= shift
                            scanner.startRead = 0
                        }
                        val pos = scanner.currentPos
                        val data = scanner.buffer
                        // The buffer doubles when the read position reaches its end; a full
                        // 16-char buffer with nothing to shift grows to 32.
                        if (pos >= data.size) {
                            val grown = CharArray(pos * 2)
                            System.arraycopy(data, 0, grown, 0, data.size)
                            scanner.buffer = grown
                        }
                        val source = scanner.reader
                        val target = scanner.buffer
                        val end = scanner.endRead
                        // Reads into the free tail; a zero-length read falls back to a single-char
                        // read, and -1 from either read means end of input.
                        val read = source.read(target, end, target.size - end)
                        val reachedEnd: Boolean
                        if (read <= 0) {
                            if (read == 0) {
                                val single = scanner.reader.read()
                                if (single != -1) {
                                    scanner.buffer[scanner.endRead++] = single.toChar()
                                    reachedEnd = false
                                } else {
                                    reachedEnd = true
                                }
                            } else {
                                reachedEnd = true
                            }
                        } else {
                            scanner.endRead += read
                            reachedEnd = false
                        }
                        val refilledPos = scanner.currentPos
                        markedPos = scanner.markedPos
                        buffer = scanner.buffer
                        endRead = scanner.endRead
                        if (reachedEnd) {
                            input = -1
                            break
                        }
                        val c = buffer[refilledPos]
                        nextPos = refilledPos + 1
                        input = c.code
                    } else {
                        nextPos = currentPos + 1
                        input = buffer[currentPos].code
                    }
                    // The next state comes from the row offset of the current state plus the
                    // input's character class; -1 means no transition, and the token ends at the
                    // last accepting position.
                    val rowIndex = JsonLexer.ROW_MAP[scanner.state] + JsonLexer.CHAR_MAP[input].code
                    val nextState = JsonLexer.TRANS[rowIndex]
                    if (nextState == -1) {
                        break
                    }
                    scanner.state = nextState
                    val attributes = JsonLexer.ATTRIBUTE[nextState]
                    // Bit 1 marks an accepting state, whose action and end are recorded; when bit
                    // 8 is also set, scanning stops at once without looking for a longer match.
                    if ((attributes and 1) == 1) {
                        if ((attributes and 8) == 8) {
                            action = nextState
                            markedPos = nextPos
                            break
                        }
                        action = nextState
                        markedPos = nextPos
                    }
                    currentPos = nextPos
                }
                // Rewinds to the end of the longest match, so any characters read past it are
                // scanned again as the next token.
                scanner.markedPos = markedPos
                if (action >= 0) {
                    action = JsonLexer.ACTION[action]
                }
                val sb = scanner.textBuffer
                val token: JsonToken?
                when (action) {
                    1 -> throw JsonParseException(scanner.charCount, 0, scanner.buffer[scanner.startRead])
                    2 -> token = JsonToken(0, 1, java.lang.Long.valueOf(scanner.text()))
                    3, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48 -> continue@scan
                    // A string opens: the text buffer is cleared and lexical state 2 takes over,
                    // where the following actions append pieces until action 13 emits the string
                    // and returns to state 0.
                    4 -> {
                        sb.delete(0, sb.length)
                        scanner.lexicalState = 2
                        continue@scan
                    }
                    5 -> token = JsonToken(1, 1, null)
                    6 -> token = JsonToken(2, 1, null)
                    7 -> token = JsonToken(3, 1, null)
                    8 -> token = JsonToken(4, 1, null)
                    9 -> token = JsonToken(5, 1, null)
                    10 -> token = JsonToken(6, 1, null)
                    11 -> {
                        sb.append(scanner.text())
                        continue@scan
                    }
                    12 -> {
                        sb.append('\\')
                        continue@scan
                    }
                    13 -> {
                        scanner.lexicalState = 0
                        token = JsonToken(0, 1, sb.toString())
                    }
                    14 -> {
                        sb.append('"')
                        continue@scan
                    }
                    15 -> {
                        sb.append('/')
                        continue@scan
                    }
                    16 -> {
                        sb.append('\b')
                        continue@scan
                    }
                    17 -> {
                        sb.append('\u000C')
                        continue@scan
                    }
                    18 -> {
                        sb.append('\n')
                        continue@scan
                    }
                    19 -> {
                        sb.append('\r')
                        continue@scan
                    }
                    20 -> {
                        sb.append('\t')
                        continue@scan
                    }
                    21 -> token = JsonToken(0, 1, java.lang.Double.valueOf(scanner.text()))
                    22 -> token = JsonToken(0, 1, null)
                    23 -> token = JsonToken(0, 1, java.lang.Boolean.valueOf(scanner.text()))
                    24 -> try {
                        sb.append(Integer.parseInt(scanner.text().substring(2), 16).toChar())
                        continue@scan
                    } catch (e: Exception) {
                        throw JsonParseException(scanner.charCount, 2, e)
                    }
                    else -> {
                        // End of input with no pending characters yields no token; any other
                        // unmatched input raises an Error.
                        if (input == -1 && scanner.startRead == scanner.currentPos) {
                            scanner.atEof = true
                            token = null
                        } else {
                            val messages = JsonLexer.ERROR_MESSAGES
                            val message = try {
                                messages[1]
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                messages[0]
                            }
                            throw Error(message)
                        }
                    }
                }
                holder = token
                if (token == null) {
                    // A missing token becomes type -1, the end marker the status machine checks
                    // for.
                    holder = JsonToken(-1, 1, null)
                }
                val status = position
                // Status -1 means an earlier token was rejected.
                if (status == -1) {
                    throw JsonParseException(lexer.charCount, 1, holder as JsonToken)
                }
                when (status) {
                    // start of input
                    0 -> when ((holder as JsonToken).type) {
                        0 -> {
                            position = 1
                            statusStack.addFirst(1)
                            valueStack.addFirst((holder as JsonToken).value)
                        }
                        1 -> {
                            position = 2
                            statusStack.addFirst(2)
                            valueStack.addFirst(HashMap<Any?, Any?>())
                        }
                        3 -> {
                            position = 3
                            statusStack.addFirst(3)
                            valueStack.addFirst(ArrayList<Any?>())
                        }
                        else -> position = -1
                    }
                    // complete value read
                    1 -> {
                        if ((holder as JsonToken).type != -1) {
                            throw JsonParseException(lexer.charCount, 1, holder as JsonToken)
                        }
                        // Only the end marker may follow a complete top-level value; then the
                        // single value left on the stack is returned.
                        return valueStack.removeFirst()
                    }
                    // inside an object
                    2 -> {
                        val current = holder as JsonToken
                        when (current.type) {
                            0 -> {
                                val tokenValue = current.value
                                if (tokenValue is String) {
                                    // A string value here is a key; it waits on valueStack until
                                    // its value arrives in status 4.
                                    valueStack.addFirst(tokenValue)
                                    position = 4
                                    statusStack.addFirst(4)
                                } else {
                                    position = -1
                                }
                            }
                            // Closing a nested object pops it and resumes the parent's status;
                            // closing the top-level one moves to status 1. For {} the map is
                            // pushed, the close sets status 1, and the end token returns the map.
                            2 -> if (valueStack.size > 1) {
                                statusStack.removeFirst()
                                valueStack.removeFirst()
                                position = if (statusStack.size == 0) -1 else statusStack.first
                            } else {
                                position = 1
                            }
                            // Separators between members need no action.
                            5 -> {}
                            else -> position = -1
                        }
                    }
                    // inside an array
                    3 -> when ((holder as JsonToken).type) {
                        // Array scalars are appended straight to the current list.
                        0 -> (valueStack.first as MutableList<Any?>).add((holder as JsonToken).value)
                        1 -> {
                            val parent = valueStack.first as MutableList<Any?>
                            val map = HashMap<Any?, Any?>()
                            parent.add(map)
                            position = 2
                            statusStack.addFirst(2)
                            valueStack.addFirst(map)
                        }
                        3 -> {
                            val parent = valueStack.first as MutableList<Any?>
                            val list = ArrayList<Any?>()
                            parent.add(list)
                            position = 3
                            statusStack.addFirst(3)
                            valueStack.addFirst(list)
                        }
                        // Closing follows the same rule as for objects: pop to the parent, or move
                        // to status 1 at the top level.
                        4 -> if (valueStack.size > 1) {
                            statusStack.removeFirst()
                            valueStack.removeFirst()
                            position = if (statusStack.size == 0) -1 else statusStack.first
                        } else {
                            position = 1
                        }
                        5 -> {}
                        else -> position = -1
                    }
                    // after an object key
                    4 -> when ((holder as JsonToken).type) {
                        0 -> {
                            // The key entry is popped before the value is stored, so the status
                            // returns to the enclosing object's 2.
                            statusStack.removeFirst()
                            val key = valueStack.removeFirst() as String
                            (valueStack.first as MutableMap<Any?, Any?>).put(key, (holder as JsonToken).value)
                            position = if (statusStack.size == 0) -1 else statusStack.first
                        }
                        1 -> {
                            statusStack.removeFirst()
                            val key = valueStack.removeFirst() as String
                            val parent = valueStack.first as MutableMap<Any?, Any?>
                            val map = HashMap<Any?, Any?>()
                            // Nested containers are stored under their key at once and then
                            // pushed, so they are filled in place.
                            parent.put(key, map)
                            position = 2
                            statusStack.addFirst(2)
                            valueStack.addFirst(map)
                        }
                        3 -> {
                            statusStack.removeFirst()
                            val key = valueStack.removeFirst() as String
                            val parent = valueStack.first as MutableMap<Any?, Any?>
                            val list = ArrayList<Any?>()
                            parent.put(key, list)
                            position = 3
                            statusStack.addFirst(3)
                            valueStack.addFirst(list)
                        }
                        6 -> {}
                        else -> position = -1
                    }
                }
                // Any token the current status could not accept ends parsing with a
                // JsonParseException at the current character count.
                if (position == -1) {
                    throw JsonParseException(lexer.charCount, 1, holder as JsonToken)
                }
                if ((holder as JsonToken).type == -1) {
                    throw JsonParseException(lexer.charCount, 1, holder as JsonToken)
                }
                // Leaves the scan loop so the next pass reloads the buffer fields from the lexer.
                break@scan
            }
        }
    }

    override fun decodeShort(): Short {
        if (holder == null) {
            holder = ShortValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    /**
     * Relays height to the next renderer in batches of position units, with holder as the pending
     * buffer. Each round moves up to the remaining room from dy into pending; while pending stays
     * below the limit the method returns and waits. Once full, the target is cleared before it
     * draws, and the loop repeats only if that renderer installed another through setNext. With
     * limit 10 and 4 pending, 8 available moves 6 and forwards the full 10.
     */
    override fun drawChildren(dx: Delta, dy: Height) {
        do {
            val available = dy.size
            val limit = position
            val pending = holder as Height
            dy.transferTo(pending, min(available, limit - pending.size))
            if (position > pending.size)
                return
            val next = value as ChildRenderer
            value = null
            next.drawChildren(dx, pending)
        } while (value != null)
    }

    override fun decodeString(): String {
        if (holder == null) {
            holder = StringValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    /**
     * Installs the next target and limit and empties the pending buffer, so a new batch starts
     * from zero.
     */
    fun setNext(limit: Int, next: ChildRenderer) {
        position = limit
        value = next
        (holder as Height).reset()
    }

    override fun decodeFloat(): Float {
        if (holder == null) {
            holder = FloatValueSerializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    /**
     * Updates the cache in three passes: new keys get fresh entries, absent keys age, and every
     * present key is refreshed. With position 3, a key absent from three updates in a row gets
     * onDone and is removed on the third; earlier absences only get onMissing.
     */
    fun updateSparseCache(config: AndroidParser) {
        val items = config.items
        val cache = holder as SparseArray<CacheEntry>
        for (i in 0 until items.size()) {
            val key = items.keyAt(i)
            val item = items.valueAt(i)
            if (cache.get(key) == null) {
                val entry = CacheEntry()
                entry.age = 0
                val info = (value as InfoFetcherFactory).infoFetcher(item)
                entry.pickInfo = info
                info.groupThangInfo(item)
                cache.append(key, entry)
            }
        }

        // Find entries missing from this update; retire those missing too long.
        val keysToRemove = HashSet<Int>()
        for (i in 0 until cache.size()) {
            val key = cache.keyAt(i)
            if (items.get(key) == null) {
                val entry = cache.valueAt(i)
                if (++entry.age >= position) {
                    entry.pickInfo.onDone()
                    keysToRemove.add(key)
                } else {
                    entry.pickInfo.onMissing()
                }
            }
        }
        for (key in keysToRemove)
            cache.delete(key)

        // Every present key has an entry by now, since the first pass created the missing ones, so
        // get never returns null here.
        for (i in 0 until items.size()) {
            val key = items.keyAt(i)
            val item = items.valueAt(i)
            val cacheEntry = cache.get(key)
            cacheEntry.age = 0
            cacheEntry.pickInfo.onUpdate(item)
        }
    }

    override fun <T> decodeNullableSerializableElement(descriptor: ElementDescriptor, index: Int, deserializer: Deserializer<T>, previousValue: T?): T? {
        // Pass-through descriptors are run directly against this decoder so the probe continues
        // into their contents; any other deserializer is recorded as the found one.
        if (deserializer.descriptor.kind == PassThroughKind) {
            return deserializer.deserialize(this)
        }
        if (holder == null) {
            holder = deserializer
            throw SerializerFoundException()
        }
        error("serializer already set")
    }

    override fun beginCollection(descriptor: ElementDescriptor): ColumnReader = this

    /**
     * On API 23 and later the call is rejected when holder is already set; otherwise position
     * becomes 1.
     */
    fun validateScheme() {
        if (StringUtils.ordinalOf(1) != 0) {
            throw IllegalArgumentException("Unsupported scheme: " + "AES256_GCM")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && holder != null) {
            throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
        }
        position = 1
    }

    override fun decodeSequentially(): Boolean = false

    override fun toString(): String = when (kind) {
        7 -> toJsonPath()
        else -> super.toString()
    }

    override fun decodeEnum(enumDescriptor: ElementDescriptor): Int = throw UnsupportedOperationException()

    override fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    /**
     * A probe is expected to stop at a throwing decode call before any structure ends, so reaching
     * here is an error.
     */
    override fun endStructure(descriptor: ElementDescriptor) {
        error("This should not be reached")
    }

    override fun decodeStringElement(descriptor: ElementDescriptor, index: Int): String {
        return decodeString()
    }

    override fun decodeByteElement(descriptor: CompositeDescriptor, index: Int): Byte {
        return decodeByte()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resources: Resources, id: Int, theme: Resources.Theme): ComplexColorParser {
            val xml = resources.getXml(id)
            val set = Xml.asAttributeSet(xml)
            var next: Int
            // Skips events until the first start tag (2) or the end of the document (1).
            do {
                next = xml.next()
            } while (next != 2 && next != 1)
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val name = xml.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag " + name)
                }
                // A selector becomes a colour-list result whose default colour is kept in
                // position.
                val list = ColorStateListInflater.inflate(resources, xml, set, theme)
                val defaultColor = list.defaultColor
                return ComplexColorParser(null, list, defaultColor)
            }
            val gradientName = xml.name
            if (gradientName != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + gradientName)
            }
            val array = XmlAttributes.obtainAttributes(resources, theme, set, Styleables.GRADIENT_COLOR)
            // Each gradient attribute is read only when present in the XML; a missing one defaults
            // to 0.
            val startX = if (!XmlAttributes.hasAttribute(xml, "startX")) 0.0f else array.getFloat(8, 0.0f)
            val startY = if (!XmlAttributes.hasAttribute(xml, "startY")) 0.0f else array.getFloat(9, 0.0f)
            val endX = if (!XmlAttributes.hasAttribute(xml, "endX")) 0.0f else array.getFloat(10, 0.0f)
            val endY = if (!XmlAttributes.hasAttribute(xml, "endY")) 0.0f else array.getFloat(11, 0.0f)
            val centerX = if (!XmlAttributes.hasAttribute(xml, "centerX")) 0.0f else array.getFloat(3, 0.0f)
            val centerY = if (!XmlAttributes.hasAttribute(xml, "centerY")) 0.0f else array.getFloat(4, 0.0f)
            val type = if (!XmlAttributes.hasAttribute(xml, "type")) 0 else array.getInt(2, 0)
            val startColor = if (!XmlAttributes.hasAttribute(xml, "startColor")) 0 else array.getColor(0, 0)
            val hasCenterColor = XmlAttributes.hasAttribute(xml, "centerColor")
            val centerColor = if (!XmlAttributes.hasAttribute(xml, "centerColor")) 0 else array.getColor(7, 0)
            val endColor = if (!XmlAttributes.hasAttribute(xml, "endColor")) 0 else array.getColor(1, 0)
            val tileMode = if (!XmlAttributes.hasAttribute(xml, "tileMode")) 0 else array.getInt(6, 0)
            val radius = if (!XmlAttributes.hasAttribute(xml, "gradientRadius")) 0.0f else array.getFloat(5, 0.0f)
            array.recycle()
            // Items are direct children of the gradient; the loop ends at the end of the document
            // or at an end tag shallower than the items, which closes the gradient.
            val itemDepth = xml.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val eventType = xml.next()
                if (eventType == 1) {
                    break
                }
                val depth = xml.depth
                if (depth < itemDepth && eventType == 3) {
                    break
                }
                if (eventType == 2 && depth <= itemDepth && xml.name == "item") {
                    val itemArray = XmlAttributes.obtainAttributes(resources, theme, set, Styleables.GRADIENT_COLOR_ITEM)
                    val hasColor = itemArray.hasValue(0)
                    val hasOffset = itemArray.hasValue(1)
                    // Every item must carry both a colour and an offset.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(xml.positionDescription
                                + ": <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                    val color = itemArray.getColor(0, 0)
                    val offset = itemArray.getFloat(1, 0.0f)
                    itemArray.recycle()
                    colors.add(color)
                    offsets.add(offset)
                }
            }
            // Explicit items take priority; without them, start and end colours form the stops,
            // with the centre colour between them only when that attribute is present.
            var stops: GradientStops? = if (colors.size > 0) GradientStops(colors, offsets) else null
            if (stops == null) {
                stops = if (hasCenterColor) {
                    GradientStops(startColor, centerColor, endColor)
                } else {
                    GradientStops(startColor, endColor)
                }
            }
            val shader: Shader
            // Type 1 is radial, 2 is sweep and anything else is linear; tileMode 1 repeats, 2
            // mirrors and anything else clamps.
            if (type != 1) {
                if (type != 2) {
                    val mode = if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR)
                    else Shader.TileMode.REPEAT
                    shader = LinearGradient(startX, startY, endX, endY, stops.colors as IntArray, stops.offsets as FloatArray?, mode)
                } else {
                    shader = SweepGradient(centerX, centerY, stops.colors as IntArray, stops.offsets as FloatArray?)
                }
            } else {
                // A radial gradient needs a positive radius, so a missing or zero gradientRadius
                // is rejected.
                if (radius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                val mode = if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR)
                else Shader.TileMode.REPEAT
                shader = RadialGradient(centerX, centerY, radius, stops.colors as IntArray, stops.offsets as FloatArray?, mode)
            }
            // A gradient result carries no colour list and a colour of 0, so isStateful reports
            // false for it.
            return ComplexColorParser(shader, null, 0)
        }
    }
}
