/*
 * Bundles unrelated helpers behind one class that implements many small interfaces, and several of
 * its methods pick their behavior from the constructor's kind value. The companion object holds
 * stateless functions for table interpolation, filling a char buffer from a Reader, type-parameter
 * erasure, typeface creation and DOM node code mapping. prepare, getKey and attachCacheScope work
 * together: prepare builds a ConnectionPlugin with its cache storages, and attachCacheScope later
 * hooks request and response cache interceptors for that plugin into a client scope. Other members
 * supply preference summaries, map-to-record conversion, debug logging and a loop that
 * recompresses an image until it fits a byte limit.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.PdfFile
import it.inps.mobile.app.model.TIFFFile
import it.inps.mobile.app.servizi.activity.R
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Reader
import java.io.Serializable
import java.security.Provider
import java.util.Arrays
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * kind selects behavior in getPluginKey (1 versus any other), getCipherOrMac (5 versus any other)
 * and toString (27); the remaining interface methods ignore it.
 */
class AppUtils3(@JvmField val kind: Int) : PluginKeyProvider<Any?>, EventHandler, StrategyFactory, CipherFactory,
    RegistrationListener, TypefaceFactory, StringListener, StartupHook, SummaryProvider,
    TypeProvider, MapConverter {

    companion object {

        @JvmField
        var sharedInstance: AppUtils3? = null

        @JvmField
        var defaultInstance: AppUtils3? = null

        @JvmStatic
        fun joinWithColon(prefix: String?, value: String?): String? {
            // A null prefix returns value unchanged, null included; a null value with a non-null
            // prefix is rendered as the text null by the string template, so ("a", null) gives
            // "a:null".
            return if (prefix == null) value else "$prefix:$value"
        }

        @JvmStatic
        fun isNotClassFile(file: FileHandle): Boolean {
            // The suffix test ignores case, so a name ending in ".CLASS" also counts as a class
            // file and yields false.
            return !file.name.endsWith(".class", true)
        }

        // Piecewise-linear table lookup; beyond the last point the last ratio is applied.
        @JvmStatic
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            // Lookup runs on the magnitude and the sign is reapplied at the end, so xs must be
            // non-negative and sorted ascending for binarySearch; with xs [1,2,4] and ys
            // [10,20,40], x = -3 is evaluated at 3 and then negated.
            val h = Math.abs(x.toDouble()).toFloat()
            val y = Math.signum(x)
            // A miss returns -(insertion point) - 1, so n below is the insertion point and m is
            // the index of the nearest smaller entry; for h = 3 the search returns -3, giving n =
            // 2 and m = 1.
            val i = Arrays.binarySearch(xs, h)
            return if (i >= 0) {
                ys.get(i) * y
            } else {
                val j = i + 1
                val n = -j
                val m = n - 1
                // Past the last point the result follows the line from the origin through the last
                // point and multiplies by x, so the sign needs no extra step: x = 5 gives 40 / 4 *
                // 5 = 50, and a last x of zero gives 0.
                if (m >= xs.size - 1) {
                    val lastX = xs.get(xs.size - 1)
                    val lastY = ys.get(xs.size - 1)
                    return if (lastX != 0f) lastY / lastX * x else 0f
                }
                var x1: Float
                var x2: Float
                var y1: Float
                var y2: Float
                // Below the first point the segment starts at the origin, so x = 0.5 gives t = 0.5
                // and 0 + 10 * 0.5 = 5.
                if (m == -1) {
                    x1 = 0f
                    y1 = 0f
                    x2 = xs.get(0)
                    y2 = ys.get(0)
                } else {
                    x1 = xs.get(m)
                    x2 = xs.get(n)
                    y1 = ys.get(m)
                    y2 = ys.get(n)
                }
                // Equal neighbouring xs would divide by zero, so t falls back to 0 and the lower y
                // is used.
                val t = if (x1 == x2) {
                    0f
                } else {
                    ((h - x1) / (x2 - x1))
                }
                // t is clamped to [0, 1]; for h = 3 between 2 and 4, t = 0.5 and the result is -1
                // * (20 + 20 * 0.5) = -30.
                y * (y1 + (y2 - y1) * Math.max(
                    0f,
                    Math.min(1f, t)
                ))
            }

        }

        @JvmStatic
        fun readFully(reader: Reader, dest: CharArray): Int {
            val len = dest.size
            // Keeps reading until dest is full or the stream ends. It returns -1 only when the
            // very first read already hits end of stream; otherwise it returns the count filled,
            // which is below dest.size when input ran out early.
            var offset: Int = reader.read(dest, 0, len)
            if (offset < 0) {
                return -1
            }
            while (offset < len) {
                val read = reader.read(dest, offset, len - offset)
                if (read < 0) {
                    break
                }
                offset += read
            }
            return offset
        }

        @JvmStatic
        fun eraseTypeParameter(
            parameter: ErasureContext,
            typeAttr: TypeAttr,
            typeParameterUpperBoundEraser: WebViewHolder,
            erasedUpperBound: Callback2
        ): ErasureResult {
            var attr = typeAttr
            // Attributes that are not flexible get flag 1 before the switch, so the branch is
            // chosen from the adjusted flags.
            if (!attr.isFlexible) attr = attr.withFlags(1)
            val erasureType: ErasureResult = when (SharedHelpers.ordinalOf(attr.flags)) {
                0, 1 -> {
                    // Variance codes 1 and 3 permit the non-fallback results and 2 does not; any
                    // other code throws NullPointerException.
                    val allowsOut = when (parameter.variance()) {
                        1, 3 -> true
                        2 -> false
                        else -> throw NullPointerException()
                    }
                    // Without that permission the built-ins fallback type is used. Otherwise the
                    // erased upper bound is returned only when its constructor has parameters, and
                    // ErasureFallback decides when it has none.
                    if (!allowsOut) {
                        CaptureResult(1, BuiltInsLookup.builtInsOf(parameter).fallbackType())
                    } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                        CaptureResult(3, erasedUpperBound)
                    } else {
                        ErasureFallback.of(parameter, attr)
                    }
                }
                // Flag ordinal 2 returns the erased upper bound directly, whatever the variance;
                // any ordinal above 2 throws.
                2 -> CaptureResult(1, erasedUpperBound)
                else -> throw UnmatchedBranchError(0)
            }

            return erasureType

        }

        @JvmStatic
        fun typefaceWithVariations(familyName: String?, fontWeight: FontWeight2, fontStyle: Int): Typeface {
            // Style code 0, the default weight and no family name return the shared
            // Typeface.DEFAULT without creating a new typeface.
            if (FontStyleCodes.matches(fontStyle, 0)
                && fontWeight == FontWeight2.DEFAULT
                && (familyName == null || familyName.length == 0)
            ) {
                return Typeface.DEFAULT
            }

            // A null family starts from Typeface.DEFAULT; a named family is looked up with normal
            // style, and the weight and italic flag are applied in the next step.
            val base: Typeface? =
                if (null == familyName) Typeface.DEFAULT else Typeface.create(
                    familyName,
                    Typeface.NORMAL
                )
            // Italic is set when the style code matches 1; this three-argument Typeface.create
            // requires Android API 28 or later.
            return Typeface.create(base, fontWeight.weight, FontStyleCodes.matches(fontStyle, 1))

        }

        @JvmStatic
        fun nodeTypeFromCode(nodeType: Short): NodeKind {
            // Codes 1 through 12 follow the W3C DOM Node type numbering; any other value throws
            // IllegalArgumentException naming the code.
            return when (nodeType.toInt()) {
                1 ->
                    NodeKind.ELEMENT_NODE
                2 ->
                    NodeKind.ATTRIBUTE_NODE
                3 ->
                    NodeKind.TEXT_NODE
                4 ->
                    NodeKind.CDATA_SECTION_NODE
                5 ->
                    NodeKind.ENTITY_REFERENCE_NODE
                6 ->
                    NodeKind.ENTITY_NODE
                7 ->
                    NodeKind.PROCESSING_INSTRUCTION_NODE
                8 ->
                    NodeKind.COMMENT_NODE
                9 ->
                    NodeKind.DOCUMENT_NODE
                10 ->
                    NodeKind.DOCUMENT_TYPE_NODE
                11 ->
                    NodeKind.DOCUMENT_FRAGMENT_NODE
                12 ->
                    NodeKind.NOTATION_NODE
                else ->
                    throw IllegalArgumentException("Unsupported node type: " + nodeType)
            }
        }

        @JvmStatic
        fun <T : Any> createLazyVerifier(verificationMode: Int, value: T): LazyVerifier<T> {
            return LazyVerifier<T>(value, verificationMode, ActivityFinder.INSTANCE)
        }

    }

    override fun getPluginKey(lookup: KeyLookup): Any? {
        // Kind 1 queries with AndroidMovementUtils3.INSTANCE and treats both a missing result and
        // a NullChronology as no key. Every other kind passes this object itself as the query and
        // returns the ActionHandler it gets back, which may be null.
        when (kind) {
            1 -> {
                return when (val time: PluginChronology? = lookup.query(AndroidMovementUtils3.INSTANCE) as PluginChronology?) {
                    null, is NullChronology -> null
                    else -> time
                }
            }
            else -> {
                val time: ActionHandler? = lookup.query(this) as ActionHandler?
                return time
            }
        }

    }

    override fun onEventNoOp(code: Int, payload: Serializable) {

    }

    override fun getCipherOrMac(algorithm: String, provider: Provider?): Any {
        // Kind 5 produces a Cipher and every other kind a Mac. With no provider, the JCA chooses a
        // registered provider that supports the algorithm, and an unsupported algorithm makes
        // getInstance throw.
        return when (kind) {
            5 -> {
                if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(
                    algorithm,
                    provider
                )
            }
            else -> {
                if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            }
        }

    }

    override fun onRegister(descriptor: ClassDescriptorRef, unresolvedSuperClasses: ArrayList<*>) {

    }


    override fun onUnregister(descriptor: UnregisterTarget) {

    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 27 gets a fixed label; every other kind uses the default Object text.
            27 ->  "ReusedSlotId"
            else -> super.toString()
        }
    }
    public final override fun createDefaultTypeface(fontWeight: FontWeight2, fontStyle: Int): Typeface? {
        return typefaceWithVariations(null, fontWeight, fontStyle)
    }

    /**
     * The family argument is not used; the typeface is built from "sans-serif".
     */
    public final override fun createSansSerifTypeface(family: FontFamilySpec, fontWeight: FontWeight2, fontStyle: Int): Typeface? {
        return typefaceWithVariations("sans-serif", fontWeight, fontStyle)
    }


    public final override fun onStartNoOp() {

    }

    override fun attachCacheScope(plugin: Any, scope: ClientScope) {
        // The cast expects the ConnectionPlugin built by prepare; any other type throws
        // ClassCastException.
        val cachePlugin = plugin as ConnectionPlugin
        // The request and response pipelines each get their own "Cache" phase object. Each phase
        // is put at its stage before an interceptor is installed into it, and the last
        // CacheInterceptor argument (0 or 1) tells the two interceptors apart.
        val requestPhase = PipelineStep(
            "Cache",
            7
        )
        val requestRegistry: PipelineFeatureRegistry = scope.requestRegistry

        requestRegistry.put(PipelineStage.REQUEST, requestPhase)

        requestRegistry.install(requestPhase, CacheInterceptor(cachePlugin, scope, null, 0))

        val responsePhase = PipelineStep("Cache", 7)

        val responseRegistry: PipelineFeatureRegistry = scope.responseRegistry

        responseRegistry.put(PipelineStage.RESPONSE, responsePhase)

        responseRegistry.install(responsePhase, CacheInterceptor(cachePlugin, scope, null, 1))

    }


    override fun onString(message: String) {
        // The message is only written to the debug log under a fixed tag.
        Log.d("bA1", message)
    }

    public final override fun getType(): Callback2 {
        // Always throws, so no caller may reach TypeProvider.getType through this class.
        throw IllegalStateException("This method should not be called")
    }

    override fun convert(source: MutableMap<*, *>) : Any {
        // The cast is unchecked and nothing verifies the entries; a missing "device" key passes
        // null to DeviceRecord.
        val map: MutableMap<String, MutableMap<String, String>?> = source as MutableMap<String, MutableMap<String, String>?>
        val device = map["device"]
        return DeviceRecord(device)
    }

    override fun getSummaryText(preference: Preference): CharSequence? {
        // Throws ClassCastException for any preference that is not a ListPreference.
        val listPreference : ListPreference = preference as ListPreference
        val s: String? = listPreference.getEntry()?.toString()

        // A null or empty entry, as when the current value matches no entry, is replaced by the
        // not_set string from the preference's context.
        if (!TextUtils.isEmpty(s)) return s
        else {
            return listPreference.getContext().getString(R.string.not_set)
        }
    }

    override fun getKey(): PluginKey<Any> {
        return ConnectionPlugin.KEY
    }

    override fun prepare(configure: ConfigAction): Any {
        // config.storage starts as its own in-memory storage. configure runs before config.storage
        // is read, so any replacement made by configure reaches the plugin. The local storage is a
        // separate instance passed alongside it, while the public and private storages are
        // disabled.
        val config = CacheConfig()
        val storage = InMemoryCacheStorage()
        config.storage = InMemoryCacheStorage()
        val publicStorage = DisabledCacheStorage()
        val privateStorage = DisabledCacheStorage()
        configure.invoke(config)
        return ConnectionPlugin(publicStorage, privateStorage, storage, config.storage)
    }

    // Re-encodes the image with decreasing quality until the output fits the size limit.
    suspend fun compressUntilSizeLimit(context: Context, src: ImageSource?, imageUri: Uri?, maxFileSizeBytes: Long, format: Bitmap.CompressFormat): Uri? {
        // cc carries the quality into CompressTarget and is overwritten at the start of each
        // attempt.
        val cc = Cursor2()
        cc.quality = 75

        val backendRequestSlot : RequestBuilder2<ImageSource?> = RequestBuilder2()
        backendRequestSlot.value = src

        // An explicit src takes precedence; the uri is turned into an ImageSource only when src is
        // null.
        if (src == null && imageUri != null) {
            backendRequestSlot.value =  ImageSource.fromUri(context, imageUri)
        }

        val scope: RetryScope = ImageLoaders.from(context)

        val outFile: RequestBuilder2<File?> = RequestBuilder2()

        if (backendRequestSlot.value == null) {
            return null
        }

        // Only PNG and JPEG sources are compressed; any other MIME type returns null, as a missing
        // source does.
        if (backendRequestSlot.value!!.mimeType() != "image/png" && backendRequestSlot.value?.mimeType() != "image/jpeg") {
            return null
        }

            // There are eleven attempts, and quality drops by 5 each time, from 75 down to 75 - 10
            // * 5 = 25.
            for (i in listOf(0,1,2,3,4,5,6,7,8,9,10)) {

                cc.quality = (75 - (i * 5))

                val req =  ImageLoaderBuilder(context)
                req.source = backendRequestSlot.value!!.source
                req.cacheEnabled = false
                // CompressTarget receives the outFile holder, which is read after the request
                // runs.
                req.target = CompressTarget(format, cc, outFile, context, 16)

                req.prepare()

                val request = req.build()

                CoroutineBuilders.runIn(DefaultDispatcher.INSTANCE.dispatcher, SuspendLambda3(scope, request, null))

                if (outFile.value != null) {

                    val compressedFile = outFile.value
                    // A file within maxFileSizeBytes is returned as a file uri; a larger file is
                    // deleted before the next attempt at lower quality.
                    if (compressedFile!!.length() <= maxFileSizeBytes) {

                        return Uri.fromFile(compressedFile)

                    }
                    outFile.value!!.delete()
                }
            }

            // Reached when no attempt down to quality 25 fit the limit.
            return  null
        }

}
