/*
 * Collects static helpers used across the app, reached through the companion object: strict UTF-8
 * byte checks and decoders, a serializer error for missing fields, descriptor unwrapping and
 * mapping lookups, a supertype search, annotation wrappers, process-name and shared-preference
 * readers, a layout helper, and three composable-style functions. Most helpers are independent and
 * only share the companion's mutable fields. The executor and process name are created on first
 * use and then cached. The layout-suppression flag can be switched off once and stays off. The
 * composable functions follow one pattern: open a group on the composer, merge per-argument change
 * bits, either skip or emit content, and finally store a lambda holding the call's arguments in
 * the scope returned by u().
 */
package app.core

import android.app.Application
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.text.Layout
import android.util.Log
import android.view.ViewGroup

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeState

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.annotation.Annotation
import java.text.Bidi
import java.util.ArrayDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class ItemRunner {
    abstract fun createTypeAdapter(serialDescriptor: xE2, option: cZ0): Gh2
    /**
     * Takes the input buffer with an offset and a limit; implementations decide how the encoded
     * length is counted.
     */
    abstract fun encodedLength(bytes: ByteArray, offset: Int, limit: Int): Int
    abstract fun decodeUtf8(encodedBytes: ByteArray, offset: Int, length: Int): String
    /**
     * The argument order differs from decodeUtf8: offset and length come first, then the source
     * string, then the destination buffer.
     */
    abstract fun encodeUtf8(offset: Int, length: Int, input: String, output: ByteArray): Int

    companion object {
            /**
             * Created on the first call to getExecutor and reused afterwards; null until then.
             */
            @JvmField
            var executor: ThreadPoolExecutor? = null

            /**
             * Cached pid used only by the pre-API-28 branch of getProcessName; 0 means
             * Process.myPid() has not been read yet.
             */
            @JvmField
            var processId: Int = 0
            /**
             * Cached result of getProcessName. A null value sends the next call through the lookup
             * again, so a failed read is retried.
             */
            @JvmField
            var processName: String? = null

            /**
             * Starts true and is set to false by setSuppressLayout the first time gL2.b throws
             * NoSuchMethodError on API levels below 29. After that, those calls do nothing.
             */
            @JvmField
            var useReflection: Boolean = true

        /**
         * Byte is signed, so 0..127 are non-negative and 0x80..0xFF are negative; for example 0x41
         * gives true and 0xC3 (-61) gives false.
         */
        @JvmStatic
        fun isAscii(b: Byte): Boolean {
            return b >= 0
        }

        /**
         * Returns true when the byte is above -65, which is the case for every byte outside the
         * signed range -128..-65 (0x80..0xBF). The decoders below therefore reject input when this
         * returns true for a trailing byte.
         */
        @JvmStatic
        fun isContinuationByte(b: Byte): Boolean {
            return b > -65
        }

        /**
         * Writes one char for a two-byte sequence into chars at charsIndex. For example 0xC3 0xA9
         * gives ((0x03 shl 6) or 0x29) = 0xE9. Throws P13.d() on bad input; chars must be non-null
         * and long enough.
         */
        @JvmStatic
        @Throws(P13::class)
        fun decode2Bytes(b: Byte, b2: Byte, chars: CharArray?, charsIndex: Int) {
            // A lead below -62 (0xC2) would encode a value under 0x80 in two bytes, so it is
            // rejected along with a second byte outside 0x80..0xBF.
            if (b < -62 || isContinuationByte(b2)) {
                throw P13.d()
            }
            chars!![charsIndex] = (((b.toInt() and 0x1f) shl 6) or (b2.toInt() and 0x3f)).toChar()
        }

        /**
         * Builds one char from a three-byte sequence using 4 bits of the lead and 6 bits of each
         * trailing byte, and writes it to chars at charsIndex.
         */
        @JvmStatic
        @Throws(P13::class)
        fun decode3Bytes(b: Byte, b2: Byte, b3: Byte, chars: CharArray?, charsIndex: Int) {
            // Rejects non-continuation trailing bytes, a 0xE0 (-32) lead followed by less than
            // 0xA0 (an overlong form), and a 0xED (-19) lead followed by 0xA0 or more, which would
            // produce a value in the surrogate range.
            if (isContinuationByte(
                    b2
                ) || b.toInt() == -32 && b2 < -96 || b.toInt() == -19 && b2 >= -96 || isContinuationByte(
                    b3
                )
            ) {
                throw P13.d()
            }
            chars!![charsIndex] =
                (((b.toInt() and 0xf) shl 12) or ((b2.toInt() and 0x3f) shl 6) or (b3.toInt() and 0x3f)).toChar()
        }

        /**
         * Decodes a four-byte sequence into a surrogate pair and writes two chars, at charsIndex
         * and charsIndex + 1, so the array needs room for both.
         */
        @JvmStatic
        @Throws(P13::class)
        fun decode4Bytes(
            b: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte,
            chars: CharArray?,
            charsIndex: Int
        ) {
            // The shift test folds the lead's low bits into the top of the int together with b2 +
            // 112, and rejects any sum outside 0..2^30-1. For example a 0xF0 lead (shl 28 gives 0)
            // with b2 = 0x80 (-128) sums to -16, whose shr 30 is -1, so it is rejected; with b2 =
            // 0x90 (-112) the sum is 0 and it passes.
            if (isContinuationByte(b2) || ((b2 + 112 + (b.toInt() shl 28)) shr 30) != 0 || isContinuationByte(b3) || isContinuationByte(
                    b4
                )
            ) {
                throw P13.d()
            }
            // Takes 3 bits from the lead and 6 from each trailing byte; for the bytes F0 9F 98 80
            // this gives 0x1F600.
            val codePoint: Int =
                ((b.toInt() and 7) shl 18) or ((b2.toInt() and 0x3f) shl 12) or ((b3.toInt() and 0x3f) shl 6) or (b4.toInt() and 0x3f)
            // Splits the code point into a high and a low surrogate
            chars!![charsIndex] = ((codePoint ushr 10) + 55232).toChar()
            // For 0x1F600 the high char is 0x7D + 55232 = 0xD83D and the low char is 0x200 + 56320
            // = 0xDE00.
            chars[charsIndex + 1] = ((codePoint and 1023) + 56320).toChar()
        }

        /**
         * Always throws Et1 and never returns. The list passed to Et1 holds whatever
         * serialDescriptor.d(i) returns for each reported index, and the message names the serial
         * name from b().
         */
        @JvmStatic
        fun throwMissingFields(
            missingFieldsMask: Int,
            bitMask: Int,
            serialDescriptor: Ze2
        ): Nothing {
            val listOf = ArrayList<Any?>()
            // Keeps the bits that are set in bitMask but clear in missingFieldsMask. For example
            // missingFieldsMask = 0b101 and bitMask = 0b111 give 0b010, so only index 1 is
            // reported. Only the low 32 bits are scanned, one per loop turn, with an unsigned
            // shift so the sign bit is not copied.
            var mask = missingFieldsMask.inv() and bitMask
            for (i in 0..31) {
                if (mask and 1 != 0) {
                    listOf.add(serialDescriptor.d(i))
                }
                mask = mask ushr 1
            }

            val serialName = serialDescriptor.b()
            // One entry uses the singular wording. Any other count, including zero when the mask
            // has no bits, uses the plural wording with the list printed as it stands.
            val message: String = when {
                listOf.size == 1 -> {
                    "Field '${listOf[0]}' is required for type with serial name '$serialName', but it was missing"
                }

                else -> {
                    "Fields $listOf are required for type with serial name '$serialName', but they were missing"
                }
            }
            throw Et1(listOf, message, null)
        }

        /**
         * Follows wrappers recursively until neither rule applies. A KS2, or an LS2 whose s is
         * true, is replaced by L(0). A PS2 with s set and V() true is replaced by L(1). Anything
         * else is returned unchanged.
         */
        @JvmStatic
        fun  unwrapDescriptor( descriptor: dS2): dS2 {
            // The safe cast makes any non-LS2 count as not matching here instead of throwing.
            if (descriptor !is KS2 && ((descriptor as? LS2)?.s != true)) {
                if (descriptor is PS2 && descriptor.s && descriptor.V()) {
                    return unwrapDescriptor(descriptor.L(1))
                }

                return descriptor
            }
            return unwrapDescriptor(descriptor.L(0))
        }

        /**
         * Lazily builds a pool with exactly one thread and an unbounded LinkedBlockingQueue, so
         * tasks run one at a time in submission order. The pool is stored in executor and the same
         * instance is returned on every later call.
         */
        @JvmStatic
        fun getExecutor(): ThreadPoolExecutor? {
            if (executor == null) {
                executor = ThreadPoolExecutor(
                    1,
                    1,
                    10L,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable>(),
                    O22(1)
                ).apply {
                    // Lets the single core thread end after 10 seconds of idleness. The pool then
                    // holds no thread while it has no work, and a new thread is started on the
                    // next submission.
                    allowCoreThreadTimeOut(true)
                }
            }
            return executor
        }

        /**
         * Returns the cached name if one is known. Otherwise it asks Application on API 28 and
         * above, or reads the first line of /proc/<pid>/cmdline below that. A null result is
         * cached as null, so the lookup runs again on the next call.
         */
        @JvmStatic
        fun getProcessName(): String? {
            if (processName == null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    processName = Application.getProcessName()
                } else {
                    // Reuses the pid cached in processId and fetches it once when the field is
                    // still 0.
                    var pid: Int = processId
                    if (pid == 0) {
                        val myPid = Process.myPid()
                        processId = myPid
                        pid = myPid
                    }
                    var str: String? = null
                    if (pid > 0) {
                        // Older API levels only expose the name through /proc
                        var reader: BufferedReader? = null
                        try {
                            val path = "/proc/$pid/cmdline"
                            // Disk reads are allowed only while the reader is opened, and the old
                            // thread policy is restored in finally even if opening fails.
                            val oldMask = StrictMode.allowThreadDiskReads()
                            reader = try {
                                BufferedReader(FileReader(path))
                            } finally {
                                StrictMode.setThreadPolicy(oldMask)
                            }
                            val line = reader.readLine()
                            QP1.p(line)

                            // Trimming drops surrounding whitespace from the first line read. If
                            // an IOException occurs, the catch leaves str as null.
                            str = line.trim()
                        } catch (e: IOException) {
                        } finally {
                            try {
                                reader?.close()
                            } catch (e: IOException) {
                            }
                        }
                    }
                    // Written on this branch even when str is null, which keeps processName null
                    // for the next attempt.
                    processName = str
                }
            }
            return processName
        }

        /**
         * Reads KEY_COOKIE from the Impostazioni preferences. A missing key yields the default "",
         * and a stored null is also turned into "", so callers never get null.
         */
        @JvmStatic
        fun getCookie(context:Context): String {
            val sp = PreferencesUtils.getPreferences(context, "Impostazioni")
            // getString can return null when the stored value is null, which is why the elvis
            // fallback is needed.
            return sp.getString("KEY_COOKIE", "") ?: ""
        }

        /**
         * Returns null unless the name of calllable is in Zp2.j, or the name of G50.k(calllable)
         * is in Ns.d. When the name matches, the key passed to G50.b depends on the type: mh2.q
         * for vU1 or sU1, mh2.r for wh2, and null for any other type.
         */
        @JvmStatic
        fun getMappedDescriptor(calllable: Nv): Nv? {
            val fqName = calllable.getName()
            if (!Zp2.j.contains(fqName) && !Ns.d.contains(
                    G50.k(calllable).getName()
                )
            ) {
                return null
            }
            return if (calllable is vU1 || calllable is sU1) {
                G50.b(
                    calllable,
                    mh2.q
                )
            } else if (calllable is wh2) {
                G50.b(
                    calllable,
                    mh2.r
                )
            } else {
                null
            }
        }

        /**
         * Only runs the lookup when QY0.y(callable) is true. It then resolves the mapped
         * descriptor, takes G50.k of it, and looks up an ay1 either through Ns.a (vU1 case) or
         * through Zp2.i keyed by the RV1.C name (wh2 case), returning that entry's b(). Every miss
         * along the way ends in null.
         */
        @JvmStatic
        fun getMappedClassName(callable: MB0): String? {
            val ds = if (QY0.y(callable)) getMappedDescriptor(
                callable
            ) else null
            if (ds != null) {
                val type2: Nv = G50.k(ds)
                if (type2 is vU1) {
                    QY0.y(type2)
                    val equalsMethod = G50.b(G50.k(type2), Ls.y)
                    if (equalsMethod != null) {
                        val classRef =
                            (Ns.a as Map<*, *>).get(G50.g(equalsMethod)) as ay1?
                        if (classRef != null) {
                             return classRef.b()
                        }
                    }
                } else if (type2 is wh2) {
                    val jvmName = RV1.C(type2)
                    val classRef = if (jvmName == null) null else Zp2.i.get(jvmName) as ay1?
                    if (classRef != null) {
                        return classRef.b()
                    }
                }
            }
            return null
        }
        /**
         * Tries getMappedDescriptor first. If that gives null and Ms.b accepts the name, it falls
         * back to G50.b with mh2.s; otherwise it returns null.
         */
        @JvmStatic
        fun getMappedOrNull(fint: Nv): Nv? {
            val mappedDescriptorOrNull = getMappedDescriptor(fint)
            if (mappedDescriptorOrNull != null) {
                return mappedDescriptorOrNull
            }
            val fqName = fint.getName()
            if (Ms.b(fqName)) {
                return G50.b(fint, mh2.s)
            }
            return null
        }

        /**
         * Walks up the chain produced by repeated E50.j calls, starting from
         * E50.j(classDescriptor) and skipping OS0 entries. For each entry it breadth-first
         * searches the supertype graph for the type constructor of the declaring class of
         * specialCallableDescriptor. At the first entry where a substituted match is produced, it
         * returns the negation of QY0.y for that entry. It returns false if the chain ends first.
         */
        @JvmStatic
        fun isSubtypeOf(
            classDescriptor: rG,
            specialCallableDescriptor: Nv,
        ): Boolean {
            val containingDeclaration = specialCallableDescriptor.u_2()
            val superTypeCopy: YY0 = (containingDeclaration as rG).q()
            var current: rG? = E50.j(classDescriptor)

            while (current != null) {
                // OS0 entries are never searched, but the walk continues past them through E50.j.
                if (current !is OS0) {
                    val startFrom: Eh2 = current.q()
                    val queue: ArrayDeque<Pv2> = ArrayDeque()
                    var found: BH2? = null

                    // Each Pv2 frame stores a type in a and its parent frame in b, so a match can
                    // be traced back to the start type. The root has a null parent.
                    queue.add(Pv2(startFrom, null))

                    val constructor = superTypeCopy.z()

                    while (!queue.isEmpty()) {
                        val shiftingSupertypeFrames = queue.poll()
                        var shiftingSupertype: YY0 = shiftingSupertypeFrames.a
                        val currentConstructor = shiftingSupertype.z()
                        // A type whose constructor differs from the target only adds its direct
                        // supertypes to the queue, each with a frame pointing back at the current
                        // one.
                        if (currentConstructor != constructor) {
                            for (supertype in currentConstructor.d() as Collection<YY0>) {
                                queue.add(Pv2(supertype, shiftingSupertypeFrames))
                            }

                            continue
                        }

                        // Nullability starts from the matched type and is OR-ed with every type on
                        // the path, so one nullable step makes the result nullable.
                        var isMarkedNullable: Boolean = shiftingSupertype.A()
                        var frame: Pv2? = shiftingSupertypeFrames.b

                        // Substitutes the type back through every subtype on the path
                        while (frame != null) {
                            val supertypeUnwrapped: YY0 = frame.a
                            val arguments = supertypeUnwrapped.r() as Iterable<*>
                            val projectionKind = AE2.b
                            // Checks whether any argument of the frame's type has a() other than
                            // 1. In that case the projection is first wrapped by TW2.b0, and the
                            // substituted result is passed through OW2.n before use.
                            if (arguments.any { (it as bF2).a() != 1 }) {
                                val newProjection = TW2.b0(
                                    projectionKind.e(
                                        supertypeUnwrapped.z(),
                                        supertypeUnwrapped.r()
                                    )
                                )
                                shiftingSupertype =
                                    OW2.n(jF2(newProjection).g(1, shiftingSupertype)).b as YY0
                            } else {
                                val newProjection = projectionKind.e(
                                    supertypeUnwrapped.z(),
                                    supertypeUnwrapped.r()
                                )
                                shiftingSupertype = jF2(newProjection).g(1, shiftingSupertype)
                            }
                            // Equivalent to isMarkedNullable || supertypeUnwrapped.A(); once true,
                            // it stays true for the rest of the path.
                            isMarkedNullable =
                                if (isMarkedNullable || supertypeUnwrapped.A()) {
                                    true
                                } else {
                                    false
                                }
                            frame = frame.b
                        }

                        // Substitution must keep the constructor that matched, and the search
                        // stops with an AssertionError if it does not.
                        val substitutedConstructor = shiftingSupertype.z()
                        if (substitutedConstructor != constructor) {
                            throw AssertionError(
                                "Type constructors should be equals!\n" +
                                        "substitutedSuperType: " + 
                                        WO1.q(substitutedConstructor) + 
                                        ", \n\n" +
                                        "supertype: " +
                                        WO1.q(constructor) +
                                        " \n" +
                                        (substitutedConstructor == constructor).toString()
                            )
                        }
                        // Only the first match of the breadth-first search is used. The inner loop
                        // breaks right after it, even if lF2.g returns null.
                        found = lF2.g(shiftingSupertype, isMarkedNullable)
                        break
                    }
                    if (found != null) {
                        return !QY0.y(current)
                    }
                }
                // Reached when no match was found or the entry was an OS0, so the search moves on
                // to the next entry in the chain.
                current = E50.j(current)
            }
            return false
        }


        @JvmStatic
        fun equalInts(i: Int, i1: Int): Boolean {
            return i == i1
        }
        /**
         * Reads the odd slot of advances, which holds a character's right edge. For limit = 12 and
         * start = 10 it returns advances[5], the right edge of the third character on the line.
         */
        @JvmStatic
        fun getRunEnd(limit: Int, start: Int, advances:FloatArray): Float {
            return advances[(limit - start) * 2 + 1]
        }

        /**
         * Wraps each annotation in x02, keeping the input order; the list is pre-sized to the
         * array length.
         */
        @JvmStatic
        fun wrapAnnotations(annotations: Array<out Annotation>): ArrayList<x02> {
            val wrapped = ArrayList<x02>(annotations.size)
            for (annotation in annotations) {
                wrapped.add(x02(annotation))
            }
            return wrapped
        }

        /**
         * Returns a wrapper for the first annotation whose resolved name equals fqName, or null
         * when none matches or the array is empty.
         */
        @JvmStatic
        fun findAnnotation(
            annotations: Array<out Annotation>,
            fqName: jA0,
        ): x02? {
            for (annotation in annotations) {
                if (w02.a(NJ1.w(NJ1.t(annotation))).b() == fqName) {
                    return x02(annotation)
                }
            }
            return null
        }

        /**
         * Returns LG2.a at once when node.k.w is false. Otherwise it asks a handler to run H with
         * the target and a Pa1 built from boundsProvider. A suspended result is passed up to the
         * caller; any other result of H is dropped and LG2.a is returned.
         */
        @JvmStatic
        fun awaitIfNeeded(
            node: y40,
            boundsProvider: FY1,
            continuation: kU,
        ): Any {

            val active = (node as Cv1).k.w

            if (active) {
               val  target = l20.C0(node);
                // The handler is the value oQ1.l finds for Xr.z, with Yr(node) as the fallback. It
                // is null only if k.w has become false between the two reads.
                val handler:Or? = if (!(node as Cv1).k.w) null else
                     oQ1.l(node, Xr.z) as Or?
                        ?: Yr(node)

                if (handler != null) {
                    val a = handler.H(target, Pa1(12, boundsProvider, target), continuation)
                    // Comparing by identity with COROUTINE_SUSPENDED is what lets the suspension
                    // pass through this non-suspending wrapper.
                    if (a === sV.COROUTINE_SUSPENDED) return a;
                }
            }
            return LG2.a;
        }

        /**
         * On API 29 and above it calls gL2.b directly. Below that it also calls it, but only while
         * useReflection is true, so a missing method costs one caught error and then the call is
         * skipped for the rest of the process.
         */
        @JvmStatic
        fun setSuppressLayout(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                gL2.b(group, suppress)
            } else if (useReflection) {
                try {
                    gL2.b(group, suppress)
                } catch (th: NoSuchMethodError) {
                    useReflection = false
                }
            }
        }
        /**
         * Reads textCFperservizi from the Impostazioni preferences with "" as the default, so an
         * absent key gives "" and not null.
         */
        @JvmStatic
        fun getSavedCodiceFiscale(
            context: Context,
        ): String? {
            val savedCF = PreferencesUtils.getPreferences(context, "Impostazioni")
                .getString("textCFperservizi", "")
            return savedCF
        }
        /**
         * Finds a character offset on the given line whose grapheme-cluster box, as judged by
         * inclusionCheck.h, matches the horizontal area. Runs are scanned left-to-right when ltr
         * is true and in reverse otherwise. It returns the start offset of the first accepted
         * segment in ltr mode, the end offset in reverse mode, and -1 when none is accepted. It
         * throws IllegalArgumentException when textLayout's line does not fit the buffer sized
         * from layout.
         */
        @JvmStatic
        fun getOffsetForHorizontal(
            textLayout: lA2,
            layout: Layout,
            layoutHelper: lI,
            line: Int,
            horizontal: RectF,
            segmentFinder: Vc2,
            inclusionCheck: d1,
            ltr: Boolean
        ): Int {
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no characters to test.
            if (lineStart == lineEnd) {
                return -1
            }
            // Two floats per character: the left edge at index 2*i and the right edge at 2*i + 1,
            // where i is the offset from lineStart. For lineStart = 10, character 12 uses slots 4
            // and 5.
            val bufferSize = (lineEnd - lineStart) * 2
            val advances = FloatArray(bufferSize)
            val text: Layout = textLayout.e
            var charIndex = text.getLineStart(line)
            val textLineEnd = textLayout.f(line)
            // The buffer is sized from layout, but it is filled from textLayout's line, so the
            // textLayout line must not be longer than the layout line.
            if (bufferSize >= (textLineEnd - charIndex) * 2) {
                val horizontalPositionStore = sK0(textLayout)
                val paragraphIsLtr = text.getParagraphDirection(line) == 1
                var offset = 0
                // Collects the left and right edge of every character on the line
                while (charIndex < textLineEnd) {
                    val isRtl = text.isRtlCharAt(charIndex)
                    val start: Float
                    val end: Float
                    // The four branches choose which of the two positions is the start and which
                    // is the end, and which boolean flags are passed to sK0.a, based on paragraph
                    // direction and character direction. As a result, start and end always refer
                    // to the same pair of edges on screen.
                    if (paragraphIsLtr && !isRtl) {
                        start = horizontalPositionStore.a(charIndex, false, false, true)
                        end = horizontalPositionStore.a(charIndex + 1, true, true, true)
                    } else if (paragraphIsLtr && isRtl) {
                        end = horizontalPositionStore.a(charIndex, false, false, false)
                        start = horizontalPositionStore.a(charIndex + 1, true, true, false)
                    } else if (isRtl) {
                        end = horizontalPositionStore.a(charIndex, false, false, true)
                        start = horizontalPositionStore.a(charIndex + 1, true, true, true)
                    } else {
                        start = horizontalPositionStore.a(charIndex, false, false, false)
                        end = horizontalPositionStore.a(charIndex + 1, true, true, false)
                    }
                    advances.set(offset, start)
                    advances.set(offset + 1, end)
                    offset += 2
                    ++charIndex
                }
                val helperLayout = layoutHelper.l as Layout
                val layoutStart = helperLayout.getLineStart(line)
                val layoutEnd = helperLayout.getLineEnd(line)
                val paragraph = layoutHelper.z(layoutStart, false)
                val paragraphStart = layoutHelper.B(paragraph)
                val paragraphBidi: Bidi? = layoutHelper.j(paragraph)
                // Bidi offsets are relative to the paragraph, so the line range is shifted by
                // paragraphStart here and shifted back by layoutStart when runs are built.
                val bidi = paragraphBidi?.createLineBidi(layoutStart - paragraphStart, layoutEnd - paragraphStart)
                // Without paragraph Bidi data the whole line is one run, whose direction is taken
                // from its first character.
                val runs = if (bidi == null) {
                    val isRtl = helperLayout.isRtlCharAt(layoutStart)
                    arrayOf<ua1>(ua1(isRtl, layoutStart, layoutEnd))
                } else {
                    val n = bidi.runCount
                    val result = Array(n) { index ->
                        val rangeStart = bidi.getRunStart(index) + layoutStart
                        val rangeEnd = bidi.getRunLimit(index) + layoutStart
                        // An odd embedding level marks a right-to-left run; for example level 1 is
                        // RTL and levels 0 and 2 are LTR.
                        val rangeIsRtl = bidi.getRunLevel(index) % 2 == 1
                        ua1(rangeIsRtl, rangeStart, rangeEnd)
                    }
                    result
                }
                // Visits the runs forwards or backwards and returns the first matching offset
                val bounds: CQ0 = if (ltr) EQ0(0, runs.size - 1, 1) else CQ0(runs.size - 1, 0, -1)
                // k, l and m hold the first index, last index and step. The condition below skips
                // the loop entirely when there are no runs, because size - 1 is then -1.
                var runIndex = bounds.k
                val lastRunIndex = bounds.l
                val step = bounds.m
                if (step > 0 && runIndex <= lastRunIndex || step < 0 && lastRunIndex <= runIndex) {
                    while (true) {
                        val run = runs[runIndex]
                        val runRtl = run.c
                        val start = run.a
                        val end = run.b
                        // In an RTL run the last logical character sits leftmost, so the left
                        // bound comes from end - 1 and the right bound comes from start. An LTR
                        // run uses the opposite pair.
                        val leftBound = if (runRtl) {
                            advances.get((end - 1 - lineStart) * 2)
                        } else {
                            advances.get((start - lineStart) * 2)
                        }
                        val rightBound = if (runRtl) {
                            getRunEnd(
                                start,
                                lineStart,
                                advances
                            )
                        } else {
                            getRunEnd(
                                end - 1,
                                lineStart,
                                advances
                            )
                        }
                        var found = -1
                        if (ltr) {
                            // Runs that do not overlap the area horizontally are skipped, leaving
                            // found at -1.
                            if (rightBound >= horizontal.left && leftBound <= horizontal.right) {
                                // If the area begins at or before the run's leading edge, the
                                // search starts at the run's first character. Otherwise a binary
                                // search over the left edges picks the character under the area's
                                // leading side.
                                val adjustedStart = if (!runRtl && horizontal.left <= leftBound || runRtl && horizontal.right >= rightBound) {
                                    start
                                } else {
                                    // Example for an LTR run from 10 to 14 with left edges 0, 10,
                                    // 20, 30 and horizontal.left = 25: mid 12 (20) moves low to
                                    // 12, mid 13 (30) moves high to 13, and low 12 is returned.
                                    // Character 12 spans 20 to 30.
                                    var low = start
                                    var high = end
                                    while (high - low > 1) {
                                        val mid = (high + low) / 2
                                        val midVal = advances.get((mid - lineStart) * 2)
                                        if (!runRtl && midVal > horizontal.left || runRtl && midVal < horizontal.right) {
                                            high = mid
                                        } else {
                                            low = mid
                                        }
                                    }
                                    if (runRtl) {
                                        high
                                    } else {
                                        low
                                    }
                                }
                                // A value of -1 from e ends the search in this run. Otherwise the
                                // segment bounds are clamped to [start, end] so that advances is
                                // only read for characters inside the run.
                                var endOffset = segmentFinder.e(adjustedStart)
                                if (endOffset != -1) {
                                    var startOffset = segmentFinder.c(endOffset)
                                    if (startOffset < end) {
                                        startOffset = maxOf(startOffset, start)
                                        if (endOffset > end) {
                                            endOffset = end
                                        }
                                        val graphemeClusterBounds = RectF(
                                            0f,
                                            lineTop.toFloat(),
                                            0f,
                                            lineBottom.toFloat()
                                        )
                                        while (true) {
                                            graphemeClusterBounds.left = if (runRtl) {
                                                advances.get((endOffset - 1 - lineStart) * 2)
                                            } else {
                                                advances.get((startOffset - lineStart) * 2)
                                            }
                                            graphemeClusterBounds.right = if (runRtl) {
                                                getRunEnd(startOffset, lineStart, advances)
                                            } else {
                                                getRunEnd(endOffset - 1, lineStart, advances)
                                            }
                                            // The first segment that inclusionCheck.h accepts ends
                                            // the search, and its clamped start offset is the
                                            // result.
                                            if (inclusionCheck.h(graphemeClusterBounds, horizontal) as Boolean) {
                                                found = startOffset
                                                break
                                            }
                                            // Steps forward one segment with f; -1 or reaching the
                                            // run end stops the scan of this run.
                                            startOffset = segmentFinder.f(startOffset)
                                            if (startOffset == -1 || startOffset >= end) {
                                                break
                                            }
                                            endOffset = segmentFinder.e(startOffset)
                                            if (endOffset > end) {
                                                endOffset = end
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (rightBound >= horizontal.left && leftBound <= horizontal.right) {
                                // This is the mirror of the ltr branch. It begins from the
                                // trailing side of the area and walks segments backwards with g,
                                // and the result is a segment's end offset.
                                val adjustedEnd = if (!runRtl && horizontal.right >= rightBound || runRtl && horizontal.left <= leftBound) {
                                    end - 1
                                } else {
                                    var low = start
                                    var high = end
                                    while (high - low > 1) {
                                        val mid = (high + low) / 2
                                        val midVal = advances.get((mid - lineStart) * 2)
                                        if (!runRtl && midVal > horizontal.right || runRtl && midVal < horizontal.left) {
                                            high = mid
                                        } else {
                                            low = mid
                                        }
                                    }
                                    if (runRtl) {
                                        high
                                    } else {
                                        low
                                    }
                                }
                                // adjustedEnd + 1 is passed to c so that the segment containing
                                // the character at adjustedEnd is found; -1 skips this run.
                                var startOffset = segmentFinder.c(adjustedEnd + 1)
                                if (startOffset != -1) {
                                    var endOffset = segmentFinder.e(startOffset)
                                    if (endOffset > start) {
                                        if (startOffset < start) {
                                            startOffset = start
                                        }
                                        if (endOffset > end) {
                                            endOffset = end
                                        }
                                        val graphemeClusterBounds = RectF(
                                            0f,
                                            lineTop.toFloat(),
                                            0f,
                                            lineBottom.toFloat()
                                        )
                                        while (true) {
                                            graphemeClusterBounds.left = if (runRtl) {
                                                advances.get((endOffset - 1 - lineStart) * 2)
                                            } else {
                                                advances.get((startOffset - lineStart) * 2)
                                            }
                                            graphemeClusterBounds.right = if (runRtl) {
                                                getRunEnd(startOffset, lineStart, advances)
                                            } else {
                                                getRunEnd(endOffset - 1, lineStart, advances)
                                            }
                                            if (inclusionCheck.h(graphemeClusterBounds, horizontal) as Boolean) {
                                                found = endOffset
                                                break
                                            }
                                            // Moving back one segment; stops at -1 or once the end
                                            // falls to the run start.
                                            endOffset = segmentFinder.g(endOffset)
                                            if (endOffset == -1 || endOffset <= start) {
                                                break
                                            }
                                            startOffset = segmentFinder.c(endOffset)
                                            if (startOffset < start) {
                                                startOffset = start
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A match in any run returns at once, so earlier runs in scan order take
                        // priority.
                        if (found >= 0) {
                            return found
                        }
                        // Stopping on equality with lastRunIndex works for both step directions.
                        if (runIndex == lastRunIndex) {
                            return -1
                        }
                        runIndex += step
                    }
                }
                return -1
            } else {
                throw IllegalArgumentException("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
        }
        /**
         * Opens a group on the composer under a fixed key. It either calls R() or emits pU1.a with
         * sv2.b. When u() returns a scope, it stores a DispatchLambda3 built from changed and 24
         * in that scope's d.
         */
        @JvmStatic
        fun LoadingIndicator(changed: Int, composer: OP) {
            val composerImpl = composer as VP
            composerImpl.Z(1842029828)
            // R() runs only when no change bits were passed and C() is true; otherwise the
            // indicator content is emitted.
            if (changed == 0 && composerImpl.C()) {
                composerImpl.R()
            } else {
                pU1.a(null, sv2.b, 0.0f, 0L, 0, composerImpl, 0, 29)
            }

            // A null from u() skips storing the lambda; the content has already been handled
            // above.
            val scope = composerImpl.u() ?: return
            scope.d = DispatchLambda3(changed, 24)

        }
        /**
         * Composes the search screen from state and ten callbacks. It builds name lists from
         * state, keeps five saveable values created through SK1.Q, and passes them all, with the
         * callbacks and context, to SedeSearchLambda inside OA2.a. The stored
         * SedeSearchScreenLambda captures every argument of this call together with the caller's
         * changed value.
         */
        @JvmStatic
        fun RicercaSedeScreen(
            state: RicercaSedeState,
            navigateToHome: iB0,
            navigateBack: iB0,
            resetLista: sB0,
            callSediTask: vB0,
            callRicercaSedeTask: vB0,
            popolaListaComuni: sB0,
            popolaListaSedi: vB0,
            btnSalvaSedePreferita: vB0,
            btnAccediSede: vB0,
            btnCercaMappa: vB0,
            composer: OP,
            changed: Int
        ) {
            val composerImpl = composer as VP
            composerImpl.Z(-1060852448)

            // Marks which arguments changed since the last composition
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            // Each argument has a 3-bit slot. When the caller left a slot empty, h() decides the
            // value: the higher bit (for example 32) if h is true, the lower (16) otherwise. For
            // instance navigateToHome uses bits 4 to 5.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(navigateToHome)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(navigateBack)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(resetLista)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(callSediTask)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.h(callRicercaSedeTask)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.h(popolaListaComuni)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(popolaListaSedi)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.h(btnSalvaSedePreferita)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.h(btnAccediSede)) 536870912 else 268435456)
            }
            // The 32-bit dirty word has no slot left for the eleventh argument, so btnCercaMappa
            // gets its own word. It is filled from h() alone and ignores changed.
            val dirty1 = if (composerImpl.h(btnCercaMappa)) 4 else 2

            // Skips the body only when both words match their fixed patterns and C() is true. Any
            // argument that sets a different bit forces the body to run.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.C()) {
                composerImpl.R()
            } else {
                // The Context comes from the composer's local value and is used both for the
                // database helper and for the sede labels.
                val localContext = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context

                // A new helper is created and getData is called on every pass through this branch.
                // The stored favourite is only logged here and is not passed on.
                val helper = SedeDatabaseHelper(localContext)
                val sedePreferita: SedeVO? = helper.getData(helper.pathPrefix);
                sedePreferita?.let { Log.i("RicercaSedeFragment", it.toString()) }

                // Each list is rebuilt on every pass from the current state, so the dropdown
                // contents follow state directly.
                val listaRegioni = state.getListaRegioni().mapTo(ArrayList()) { it.getNome() }

                val empty = NP.a
                // The same pattern repeats five times with its own key and initializer. On the
                // first pass N() yields the NP.a sentinel, so a new SaveableStateInitializer is
                // created and handed to h0; later passes get the stored initializer back. The
                // blocks run in a fixed order with distinct keys 2 to 6.
                composerImpl.X(-1611324988)
                var initRegione = composerImpl.N()
                if (initRegione === empty) {
                    initRegione = SaveableStateInitializer(2)
                    composerImpl.h0(initRegione)
                }
                composerImpl.q(false)
                // The initializer is cast to iB0 and passed to SK1.Q, and the result is cast to
                // Dx1; the five Dx1 values are the selections that SedeSearchLambda reads and
                // updates.
                val regione = SK1.Q(emptyArray<Any>(), null, initRegione as iB0, composerImpl, 3072, 6) as Dx1

                val listaProvince = state.getListaProvince().mapTo(ArrayList()) { it.getNome() }

                composerImpl.X(-1611317884)
                var initProvincia = composerImpl.N()
                if (initProvincia === empty) {
                    initProvincia = SaveableStateInitializer(3)
                    composerImpl.h0(initProvincia)
                }
                composerImpl.q(false)
                val provincia = SK1.Q(emptyArray<Any>(), null, initProvincia as iB0, composerImpl, 3072, 6) as Dx1

                val listaComuni = state.getListaComuni().mapTo(ArrayList()) { it.getComune() }

                composerImpl.X(-1611310844)
                var initComune = composerImpl.N()
                if (initComune === empty) {
                    initComune = SaveableStateInitializer(4)
                    composerImpl.h0(initComune)
                }
                composerImpl.q(false)
                val comune = SK1.Q(emptyArray<Any>(), null, initComune as iB0, composerImpl, 3072, 6) as Dx1

                val listaSediRegione = state.getListaSediRegione().mapTo(ArrayList()) { it.getStringSpinner(localContext) }

                composerImpl.X(-1611303737)
                var initSedeRegione = composerImpl.N()
                if (initSedeRegione === empty) {
                    initSedeRegione = SaveableStateInitializer(5)
                    composerImpl.h0(initSedeRegione)
                }
                composerImpl.q(false)
                val sedeRegione = SK1.Q(emptyArray<Any>(), null, initSedeRegione as iB0, composerImpl, 3072, 6) as Dx1

                composerImpl.X(-1611301468)
                var initSedePreferitaRegione = composerImpl.N()
                if (initSedePreferitaRegione === empty) {
                    initSedePreferitaRegione = SaveableStateInitializer(6)
                    composerImpl.h0(initSedePreferitaRegione)
                }
                composerImpl.q(false)
                val sedePreferitaRegione = SK1.Q(emptyArray<Any>(), null, initSedePreferitaRegione as iB0, composerImpl, 3072, 6) as Dx1

                // Every list, selection and callback is captured by SedeSearchLambda, which RX2.N
                // registers under a fixed key before OA2.a receives it with the flags 54 and 0.
                OA2.a(
                    false,
                   RX2.N(1981273365,  SedeSearchLambda(
                       navigateBack, navigateToHome, state,
                       listaRegioni, resetLista, provincia, comune,
                       sedePreferitaRegione, sedeRegione, regione,
                       callSediTask, localContext, listaProvince, popolaListaComuni,
                       listaComuni, popolaListaSedi, listaSediRegione, callRicercaSedeTask,
                       btnSalvaSedePreferita, btnCercaMappa, btnAccediSede
                    ), composerImpl),
                    composerImpl,
                    54,
                    0
                )
            }

            // The lambda stored here captures every argument and the original changed value, not
            // the computed dirty bits.
            val scope = composerImpl.u() ?: return
            scope.d = SedeSearchScreenLambda(state, navigateToHome,
                navigateBack, resetLista, callSediTask, callRicercaSedeTask,
                popolaListaComuni, popolaListaSedi, btnSalvaSedePreferita,
                btnAccediSede, btnCercaMappa, changed
            )
        }
        /**
         * Wraps om2.a with default handling. Bits in changed1 mark title, label, leadingIcon,
         * keyboardType and isEnabled as defaulted, which replaces them with null, null, null, null
         * and true. The flags are then rearranged into the slot layout passed to om2.a. The stored
         * TextInputFieldLambda captures the resolved values with both changed words.
         */
        @JvmStatic
        fun TextInputField(
            text: String,
            onValueChange: sB0,
            title: String?,
            label: String?,
            leadingIcon: String?,
            keyboardType: Sy2?,
            isEnabled: Boolean,
            options: iY0?,
            actions: gY0?,
            composer: OP,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as VP
            composerImpl.Z(2069251783)
            // text is tested with f and onValueChange with h; each sets 4 or 32 when the test is
            // true and 2 or 16 otherwise.
            val i2 = changed or (if (composerImpl.f(text)) 4 else 2) or (if (composerImpl.h(onValueChange)) 32 else 16)

            // changed1 flags the arguments that take their default value
            val titleDefault = changed1 and 4
            // A defaulted argument sets both bits of its slot, for example 0x180 for title, so it
            // never makes the skip check fail on its own.
            val i4: Int = if (titleDefault != 0) {
                i2 or 0x180
            } else {
                i2 or (if (composerImpl.f(title)) 256 else 128)
            }

            val labelDefault = changed1 and 8
            val i6: Int = if (labelDefault != 0) {
                i4 or 0xc00
            } else {
                i4 or (if (composerImpl.f(label)) 2048 else 1024)
            }

            // Sets two slots, 0x6000 and 0x30000, that are not tested for change. The defaulted
            // leadingIcon branch below adds 0x180000 to the same value, giving 0x1b6000.
            val i7 = i6 or 0x36000
            val leadingIconDefault = changed1 and 0x40
            val i9: Int = if (leadingIconDefault != 0) {
                i6 or 0x1b6000
            } else {
                i7 or (if (composerImpl.f(leadingIcon)) 1048576 else 524288)
            }

            val keyboardTypeDefault = changed1 and 0x80
            val i11: Int = if (keyboardTypeDefault != 0) {
                i9 or 0xc00000
            } else {
                i9 or (if (composerImpl.f(keyboardType)) 8388608 else 4194304)
            }

            val isEnabledDefault = changed1 and 0x100
            val i13: Int = if (isEnabledDefault != 0) {
                i11 or 0x6000000
            } else {
                i11 or (if (composerImpl.g(isEnabled)) 67108864 else 33554432)
            }

            // Sets the top slot to a fixed value before the skip check.
            val dirty = i13 or 0x30000000

            var currentTitle = title
            var currentLabel = label
            val currentLeadingIcon: String?
            var currentKeyboardType = keyboardType
            var currentIsEnabled = isEnabled
            val currentOptions: iY0?
            val currentActions: gY0?
            if ((dirty and 0x12492493) == 306783378 && composerImpl.C()) {
                composerImpl.R()
                currentLeadingIcon = leadingIcon
                currentOptions = options
                currentActions = actions
            } else {
                // Defaults are applied only when the body runs. On the skip path the passed values
                // are kept as they are, including leadingIcon, options and actions.
                if (titleDefault != 0) {
                    currentTitle = null
                }
                if (labelDefault != 0) {
                    currentLabel = null
                }
                currentLeadingIcon = if (leadingIconDefault != 0) null else leadingIcon
                if (keyboardTypeDefault != 0) {
                    currentKeyboardType = null
                }
                if (isEnabledDefault != 0) {
                    currentIsEnabled = true
                }
                // On this branch options and actions become iY0.d and gY0.b, and these values are
                // captured by the lambda at the end.
                currentOptions = iY0.d
                currentActions = gY0.b
                // The flags are reordered for om2.a: the onValueChange slot moves from 0x30 to
                // 0xe, label from 0xc00 to 0x70, text from 0x6 to 0x380 and title from 0x180 to
                // 0x1c00. The leadingIcon, keyboardType and isEnabled slots keep their positions,
                // and fixed bits fill the rest.
                om2.a(
                    onValueChange, currentLabel, text, currentTitle, currentLeadingIcon,
                    currentKeyboardType, currentIsEnabled, composerImpl, (
                            (dirty shr 3) and 0xe) or (
                            (dirty shr 6) and 0x70) or (
                            (dirty shl 6) and 0x380) or (
                            (dirty shl 3) and 0x1c00) or 0x36000 or (
                            0x380000 and dirty) or (
                            0x1c00000 and dirty) or (
                            0xe000000 and dirty) or 0x30000000, 438
                )
            }

            // The stored lambda holds the resolved values from whichever branch ran, plus the
            // caller's original changed and changed1.
            val scope = composerImpl.u() ?: return
            scope.d = TextInputFieldLambda(
                text, onValueChange, currentTitle, currentLabel, currentLeadingIcon,
                currentKeyboardType, currentIsEnabled, currentOptions, currentActions, changed, changed1
            )
        }
    }
}
