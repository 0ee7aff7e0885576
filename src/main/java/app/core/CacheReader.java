/*
 * A coroutine body that loads a cached network response for a key and variant, or returns null. It
 * reads a file in the network_cache folder under the app's files directory. The file is opened
 * through a reader built from a color series, its bytes are decoded as JSON into a CacheEntry, and
 * the entry is returned only if it is less than a day old. Expired entries and exceptions while
 * opening, decoding or closing delete the file and return null. The body has no suspension points,
 * so it finishes in one call.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import it.inps.mobile.network.CacheEntry;

import j$.time.Instant;

import java.io.File;
import java.nio.charset.Charset;

public final class CacheReader extends SuspendLambdaBase implements Lambda2 {

    public final Context context;
    public final String cacheKey;
    public final String variant;
    public final CacheStore cacheConfig;

    public CacheReader(Context context, String cacheKey, String variant, CacheStore cacheConfig, CoroutineContinuation continuation) {
        super(2, continuation);
        this.context = context;
        this.cacheKey = cacheKey;
        this.variant = variant;
        this.cacheConfig = cacheConfig;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance bound to the given continuation through create, then runs
        // its body at once. The result is the cache entry or null.
        return ((CacheReader) create((CoroutineScopeHandle) scope, (CoroutineContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final CoroutineContinuation create(Object scope, CoroutineContinuation continuation) {
        return new CacheReader(this.context, this.cacheKey, this.variant, this.cacheConfig, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSignal suspended = CoroutineSignal.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown before any work starts.
        RuntimeHelpers.throwIfError(result);
        XmlParser cacheManager = ResponseChecker.INSTANCE;
        Context context = this.context;
        KotlinUtils.checkNotNullParameter(context, "context");
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "network_cache");

        // The return value of mkdirs is ignored; if the folder still doesn't exist, the file check
        // below treats it as a plain miss.
        if (!file.exists()) {
            file.mkdirs();
        }
        final String key = this.cacheKey;
        final String variantKey = this.variant;

        // Both the key and the variant go into the file name, so each variant of a key has its own
        // file.
        File cacheFile = new File(file, ResponseChecker.buildFileName(key, variantKey));
        final CacheStore cacheStore = this.cacheConfig;
        String tag = cacheStore.logTag;
        String errorTag = cacheStore.logTag;
        Log.d(tag, "Cache file path: " + cacheFile.getAbsolutePath());
        // A missing file is a miss: it returns null without logging an error or deleting anything.
        if (!cacheFile.exists()) {
            return null;
        }
        InputSource source;
        try {
            // If scheme validation, building the series or opening the file fails, the file is
            // deleted, so the next read misses instead of failing again.
            ComplexColorParser scheme = new ComplexColorParser(context);
            scheme.validateScheme();
            ColorBuilder colorSeries = scheme.buildSameTypeSeries();
            source = new GraphicsLayerScope2(context, cacheFile, colorSeries).open().source();
        } catch (Exception e) {
            Log.d(errorTag, "Errore Cache per ".concat(key));
            e.printStackTrace();
            cacheFile.delete();
            return null;
        }
        CacheEntry cacheEntry;
        try {
            byte[] jsonBytes = KotlinUtils.readBytes(source);
            JsonFormat json = JsonFormat.INSTANCE;
            Charset charset = DefaultCharset.charset;
            String jsonString = new String(jsonBytes, charset);
            json.getClass();
            cacheEntry = (CacheEntry) json.decodeFromString(jsonString, CacheEntry.Companion.serializer());
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                try {
                    // closes the stream with the original failure, then rethrows it
                    ButtonBar.closeFinally(source, th);
                    throw th2;
                } catch (Exception e) {
                    Log.d(errorTag, "Errore Cache per ".concat(key));
                    e.printStackTrace();
                    cacheFile.delete();
                    return null;
                }
            }
        }
        try {
            // On success, the source is closed with no pending failure before the age check runs.
            ButtonBar.closeFinally(source, null);
            // entries older than one day are discarded
            if (Instant.now().toEpochMilli() - cacheEntry.getTimestamp() < 86400000L) {
                return cacheEntry;
            }
            // Example: an entry stamped 90,000,000 ms ago fails the check against 86,400,000 ms
            // (24 hours), so it is logged as expired, its file is deleted and null is returned.
            Log.d(errorTag, "Cache scaduta per ".concat(key));
            cacheFile.delete();
            return null;
        } catch (Exception e) {
            Log.d(errorTag, "Errore Cache per ".concat(key));
            e.printStackTrace();
            cacheFile.delete();
            return null;
        }
    }
}
