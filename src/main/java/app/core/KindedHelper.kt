/*
 * Gathers several unrelated behaviours in one class, with the constructor's kind value choosing
 * what supertypes, provide, toString and install2 do, while areEquivalent, createFlexibleType and
 * clear ignore it. The type-related methods return supertypes, build flexible or error types and
 * map between Java and built-in class names. provide hands out an executor from a qualified-key
 * lookup, and install2 hooks a callback into an HTTP client's pipelines or into a plugin. Two
 * suspend functions retry work with growing delays and send a GET request built from a service and
 * page name through one lazily built shared client. The companion holds one shared instance per
 * kind along with helpers that build JVM member strings.
 */
package app.core

import android.util.Log
import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.delay

/**
 * kind is fixed at construction; any value not named in a when branch or if test takes that
 * method's default path.
 */
class KindedHelper(
    val kind: Int
) : ResultCallback5, ContextKey, FlexibleTypeCreator, NeighborProvider, EquivalenceCheck, StoreClearer {

    /**
     * Always false, so no two values are treated as equivalent, not even the same object passed
     * twice.
     */
    override fun areEquivalent(first: Any?, second: Any?): Boolean {
        return false
    }

    /**
     * Kind 5 maps each overridden parameter to original(), kind 13 returns the descriptor's
     * overridden set, and every other kind reads the classifier's supertypes. Each cast throws
     * ClassCastException if obj is not the type its branch expects.
     */
    override fun supertypes(obj: Any?): Iterable<*> {
        when (kind) {
            5 -> {
                return (obj as ParameterNode).overridden().map { it.original() }
            }
            13 -> {
                return (obj as CallableNode).descriptor().overridden() as Iterable<*>
            }
            else -> {
                // Every supertype passes through SupertypeClassifier before being handed back as
                // an Iterable.
                val collection = (obj as ClassifierDescriptor).typeConstructor().supertypes()
                return SequenceIterable(
                    2,
                    SequenceOps.transform(
                        IterableOps.toSequence(collection),
                        SupertypeClassifier.INSTANCE
                    )
                )
            }
        }
    }

    override fun createFlexibleType(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: SimpleTypeRef,
        upperBound: SimpleTypeRef
    ): Callback2 {
        // Only the platform-type id gets a real flexible type; any other id yields an error type
        // carrying the id and both bounds as text.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.createErrorType(
                ErrorKind.ERROR_FLEXIBLE_TYPE,
                flexibleId,
                lowerBound.toString(),
                upperBound.toString()
            )
        }
        // The isRaw proto extension selects the raw pair, and without it the two bounds form an
        // ordinary flexible type.
        return if (proto.hasExtension(ProtoExtensions.isRaw)) RawTypePair(
            lowerBound,
            upperBound
        ) else AttributeKeys.flexibleType(lowerBound, upperBound)
    }

    override fun provide(df: ErrorResult): Any? {
        // Kind 7 gets the executor registered under LightweightQualifier, while every other kind
        // gets the BackgroundQualifier one. The cast throws if the lookup returns null.
        if (kind != 7) {
            return ExecutorWrapper(
                df.get(
                    QualifiedKey(
                        BackgroundQualifier::class.java, Executor::class.java
                    )
                ) as Executor
            )
        }
        return ExecutorWrapper(
            df.get(
                QualifiedKey(
                    LightweightQualifier::class.java, Executor::class.java
                )
            ) as Executor
        )
    }

    override fun clear(store: ClearableStore) {
        store.clear()
    }

    override fun toString(): String {
        // Only kind 27 has a fixed text; all other kinds fall back to the default Object string.
        return if (kind != 27) {
            super.toString()
        } else {
            "Start"
        }
    }

    override fun install2(client: HttpClient, scope: ClientPlugin) {
        // Kinds 1, 21 and 22 attach the callback to the request, response and receive pipelines,
        // each passing its own number to PhaseInterceptor; all other kinds register a handler on
        // the BrushTokens plugin.
        when (kind) {
            1 -> {
                client.requestPipeline.intercept(
                    PipelineStage.request,
                    PhaseInterceptor(scope as ComposeFunction3, null, 0)
                )
                return
            }
            21 -> {
                client.responsePipeline.intercept(
                    PipelineStage.response,
                    PhaseInterceptor(scope as ComposeFunction3, null, 2)
                )
                return
            }
            22 -> {
                client.receivePipeline.intercept(
                    PipelineStage.receive,
                    PhaseInterceptor(scope as ComposeFunction3, null, 3)
                )
                return
            }
            else -> {
                val callback = scope as ComposeFunction3
                // The plugin is looked up in the client's registry attribute, so a client
                // configured without BrushTokens fails with IllegalStateException instead of
                // dropping the handler.
                val plugins = client.attributes.getOrNull(
                    AttributeKey2.pluginRegistry
                ) as AttributeSet?
                val installed = plugins?.getOrNull(
                    BrushTokens
                        .key
                )

                if (installed == null) {
                    throw IllegalStateException(
                        "Plugin " + BrushTokens.id + " is not installed. Consider using `install(" + BrushTokens
                            .key + ")` in client config first."
                    )
                }
                (installed as BrushTokens).handlers.add(
                    PluginHandler(
                        callback, client, null, 4
                    )
                )
                return
            }
        }

    }

    /**
     * Calls block at most times times and returns the first result predicate accepts. An
     * IOException on an earlier attempt only leads to the next wait, while any other exception
     * propagates at once.
     */
    suspend fun retryWithBackoff(
        times: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        predicate: (Any?) -> Boolean,
        block: suspend () -> Any?
    ): Any? {
        var currentDelay = initialDelay
        var attempt = 0

        var result: Any? = null

        while (true) {

            // The last allowed attempt runs outside the try, so its result is returned unchecked
            // and its exceptions propagate. With times = 3, initialDelay = 100, factor = 2.0 and
            // maxDelay = 250: call, wait 100; call, wait 200; the third call is returned as is. If
            // times is 1 or less, the first call is already the last.
            if (attempt >= times - 1) {
                return block()
            }

            try {
                // The loop ends only through this break or the unchecked return above, so result
                // is returned only after predicate has accepted it.
                result = block()

                if (predicate(result)) {
                    break
                }

            } catch (e: IOException) {
                // errore di rete: si riprova dopo l'attesa
            }

            // attesa con backoff
            delay(currentDelay)

            // incremento esponenziale
            currentDelay = (currentDelay * factor).toLong()

            // cap massimo
            currentDelay = maxDelay.coerceAtMost(currentDelay)

            attempt++
        }

        // successo
        return result
    }

    /**
     * Builds one GET request that carries serviceName and pageName twice, once in action_name and
     * once inside the url parameter, and only logs the outcome.
     */
    suspend fun sendPiwik2(serviceName: String, pageName: String) {
        Log.i(
            "pI0",
            "Inizializzazione Piwik per " + serviceName + "_" + pageName
        )

        try {
            // The lazy companion client is built on the first call and then shared by every
            // instance.
            val client = piwikClient

            var piwikUrl =
                "https://services.example/stat4/matomo.php?idsite=SITE_ID&rec=1&action_name=%2fPda%2f" +
                        serviceName +
                        "%2f4.1.3%2fAndroid%2f" +
                        pageName +
                        "&url=https%3a%2f%2fmobile.example%2fPda%2f"

            // Completes the url parameter opened at the end of the first string by repeating the
            // same service and page path.
            piwikUrl = piwikUrl +
                    serviceName +
                    "%2f4.1.3%2fAndroid%2f" +
                    pageName

            Log.i("pI0", "PIWIK URL -> $piwikUrl")

            val request = HttpRequestBuilder()
            RequestUrls.setUrl(request, piwikUrl)

            request.setMethod(HttpMethod.get)

            val httpRequest =
                PreparedCall(
                    request,
                    client
                )

            val response = httpRequest.execute()

            val responseData = response as HttpResponseBase

            // Any status from 200 to 299 counts as success; for any other code the body is read as
            // a String and logged.
            if (responseData.getStatus().code in 200..299) {

                Log.i("pI0", "PIWIK OK")

            } else {

                Log.e(
                    "pI0",
                    "Si è verificato un errore ${
                        responseData.getStatus().code
                    } durante la chiamata Piwik per ${serviceName}_$pageName"
                )

                // runCatching leaves the Kotlin type null when it cannot be resolved, so reading
                // the body does not fail at that step.
                val resp = responseData.getRequest().readBody(
                    ResponseType(
                        ReflectionJvmClassHolder.factory.kotlinClass(
                            String::class.java
                        ),
                        runCatching {
                            ReflectionJvmClassHolder.kotlinType(
                                String::class.java
                            )
                        }.getOrNull()
                    )
                ) as String

                Log.e("pI0", "resp -> $resp")
            }

        } catch (e: Exception) {

            // Every Exception, from building the request to reading the body, ends here and is
            // logged without its message, so callers never see a failure.
            Log.e(
                "pI0",
                "Errore metodo sendPiwik()"
            )
        }
    }

    companion object {

        /**
         * Mutable, shared across the process and null at start; no code in this class reads or
         * sets it.
         */
        @JvmField
        public var registry: ImageState? = null

        private val piwikClient by lazy { Buf.createClient(ClientConfigLambda(18)) }

        /**
         * One shared instance per kind value, so callers choose a behaviour by choosing the
         * instance.
         */
        public val kind1: KindedHelper = KindedHelper(1)

        public val kind2: KindedHelper = KindedHelper(2)

        public val kind3: KindedHelper = KindedHelper(3)

        public val kind4: KindedHelper = KindedHelper(4)

        public val kind5: KindedHelper = KindedHelper(5)

        public val kind6: KindedHelper = KindedHelper(6)

        public val kind7: KindedHelper = KindedHelper(7)

        public val kind8: KindedHelper = KindedHelper(8)

        public val kind9: KindedHelper = KindedHelper(9)

        public val kind10: KindedHelper = KindedHelper(10)

        public val kind11: KindedHelper = KindedHelper(11)

        public val kind13: KindedHelper = KindedHelper(13)

        public val kind14: KindedHelper = KindedHelper(14)

        public val kind15: KindedHelper = KindedHelper(15)

        public val kind16: KindedHelper = KindedHelper(16)

        public val kind17: KindedHelper = KindedHelper(17)

        public val kind18: KindedHelper = KindedHelper(18)

        public val kind19: KindedHelper = KindedHelper(19)

        public val kind20: KindedHelper = KindedHelper(20)

        public val kind21: KindedHelper = KindedHelper(21)

        public val kind22: KindedHelper = KindedHelper(22)

        public val kind23: KindedHelper = KindedHelper(23)

        public val kind24: KindedHelper = KindedHelper(24)

        public val kind25: KindedHelper = KindedHelper(25)

        public val kind27: KindedHelper = KindedHelper(27)

        public val kind28: KindedHelper = KindedHelper(28)

        /**
         * Wraps each argument as a JVM constructor descriptor with a void return and keeps the
         * input order, so "Ljava/lang/String;" becomes "<init>(Ljava/lang/String;)V"; no arguments
         * give an empty array.
         */
        public fun constructorDescriptors(vararg strArr: String): Array<String> {
            val arr = ArrayList<String>(strArr.size)
            val length = strArr.size

            var i = 0
            while (i < length) {
                val str = strArr[i]
                val sb = StringBuilder()
                sb.append("<init>(")
                sb.append(str)
                sb.append(")V")
                arr.add(sb.toString())
                i++
            }
            // toArray with a zero-length array allocates a correctly sized String array; the cast
            // only drops element nullability.
            @Suppress("UNCHECKED_CAST")
            return arr.toArray(arrayOfNulls<String>(0)) as Array<String>
        }

        public val kindedAction8: KindedAction = KindedAction(8)

        public val kindedAction9: KindedAction = KindedAction(9)
        /**
         * Prefixes each signature with internalName and a dot. The LinkedHashSet drops duplicates
         * and keeps first-seen order, so ("java/lang/String", "length()I", "length()I") gives the
         * single entry "java/lang/String.length()I".
         */
        public fun qualifiedMembers(
            internalName: String,
            vararg signatures: String
        ): LinkedHashSet<String> {
            val set = LinkedHashSet<String>()
            val length = signatures.size

            var i = 0
            while (i < length) {
                val signature = signatures[i]
                set.add("$internalName.$signature")
                i++
            }
            return set
        }

        /**
         * Shorthand for qualifiedMembers with a java/lang/ prefix, so "Object" becomes the
         * internal name java/lang/Object.
         */
        public fun javaLangMembers(
            str: String,
            vararg signatures: String
        ): LinkedHashSet<String> {
            return qualifiedMembers("java/lang/$str", *signatures)
        }

        /**
         * Same as javaLangMembers with a java/util/ prefix, so "List" becomes java/util/List.
         */
        public fun javaUtilMembers(
            str: String,
            vararg signatures: String
        ): LinkedHashSet<String> {
            return qualifiedMembers("java/util/$str", *signatures)
        }

        /**
         * Returns null when fqName's path has no entry in javaToKotlin, and otherwise the
         * built-ins class named by the mapped identity.
         */
        public fun getMappedBuiltInClass(
            fqName: QualifiedName,
            builtIns: BuiltInsRegistry
        ): ClassifierDescriptor? {
            val mapped = ClassMapping.javaToKotlin[fqName.toPath()] as ClassIdentity?
            return if (mapped != null) builtIns.classByName(mapped.fqName()) else null
        }

        /**
         * Looks up the descriptor's path in readOnlyToMutable and returns the class stored under
         * that name, taken from the descriptor's own built-ins. A descriptor missing from that map
         * throws IllegalArgumentException.
         */
        public fun toReadOnlyCollection(
            descriptor: ClassifierDescriptor
        ): ClassifierDescriptor {
            val path = DescriptorNames.pathOf(descriptor)
            val mutableName = ClassMapping.readOnlyToMutable[path] as QualifiedName?
            return if (mutableName == null) {
                throw IllegalArgumentException(
                    "Given class $descriptor is not a read-only collection"
                )
            } else {
                DescriptorBuiltIns.of(descriptor).classByName(mutableName)
            }
        }
    }
}
