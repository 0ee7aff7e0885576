/*
 * Implements many small one-argument callbacks in a single class: the constructor's kind picks one
 * branch of invoke, and target is the object that branch captures and reads or changes. Branches
 * cover collection and map printing, per-byte URL encoding, HTTP client plugin setup and request
 * cleanup, Koin startup, Compose and Android UI updates, and building serial descriptors. Each
 * branch casts p1 and target to the types it expects, so a kind must be paired with a matching
 * target and argument type. Kinds 0, 1, 10, 21, 23 and 27 return a value, as does any kind not
 * listed; the other listed kinds return Unit.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import it.inps.mobile.app.InpsApplication
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioComunicatoState
import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioNewsState
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.notifiche.ListaNotificheActivity
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeState

/**
 * kind is fixed at construction, so one instance always runs the same branch. target is nullable,
 * but every branch except 0 and 1 casts it to a non-null type, so a null target there throws.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    /**
     * Any kind not matched by a listed branch falls to the last branch, which treats both p1 and
     * target as ScrollItem.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Identity, not equality, is checked, so a collection that contains itself prints
                // a marker instead of recursing forever in its own toString.
                if (p1 === target) {
                    "(this Collection)"
                } else {
                    // A null element prints as "null" because Kotlin's toString on a nullable
                    // receiver is null-safe.
                    p1.toString()
                }
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are each checked against the owning map by identity; for example,
                // an entry mapping "a" to the map itself prints a=(this Map).
                builder.append(if (key === target) "(this Map)" else key.toString())
                builder.append('=')
                val value = entry.value
                builder.append(if (value === target) "(this Map)" else value.toString())
                builder.toString()
            }
            2 -> {
                (target as Continuation2).value = (p1 as Int)
                Unit
            }
            3 -> {
                val th = p1 as Throwable?
                if (th != null) {
                    val l = target as TargetRef
                    if (!l.isDone()) {
                        l.fail(th)
                    }
                }
                Unit
            }
            4 -> {
                val b = (p1 as Byte).toByte()
                val l = target as StringBuilder
                // Each byte is encoded on its own. The space test comes first, so byte 0x20 is
                // written as %20 even if a safe set contains it. A byte in neither safe set goes
                // through percentEncode, and any other byte is appended as the character with that
                // code.
                if (b == '\u0020'.code.toByte()) {
                    l.append("%20")
                } else if (!UrlEncoder.SAFE_BYTES.contains(b) && !UrlEncoder.SAFE_BYTES_ALT.contains(b)) {
                    l.append(UrlEncoder.percentEncode(b))
                } else {
                    l.append(b.toInt().toChar())
                }
                Unit
            }
            5 -> {
                val contentConverter = p1 as AcceptCharsetConfig
                // Copies the target's flag into expectSuccess, then adds a response validator;
                // each call appends one more validator to the list.
                contentConverter.expectSuccess = (target as hL0).g
                contentConverter.validators.add(ResponseValidator(2, null))
                Unit
            }
            6 -> {
                val t = p1 as PackedSize
                (target as DettaglioComunicatoState).comunicato.widthPdfViewInPixels =
                    (t.packedValue shr 32).toInt()
                Unit
            }
            7 -> {
                // The news body, or the getStringOrNd fallback when news is null, is parsed as
                // HTML, turned back into a string and parsed a second time before being set on the
                // TextView.
                val htmlText = fromHtmlCompat(0, getStringOrNd(null as String?, (target as DettaglioNewsState).news?.body))
                (p1 as TextView).text = fromHtmlCompat(0, htmlText.toString())
                Unit
            }
            8 -> {
                (target as MutableState2).value = false
                Unit
            }
            9 -> {
                (target as DownloadState).failed = true
                Unit
            }
            10 -> {
                val source = p1 as String
                val l1 = target as ReaderConfig
                val l = l1.namespaces
                // the last index declaring this prefix wins
                val index = (0 until l.size).lastOrNull { source == l.getPrefix(it) }
                // Returns true when the prefix is not declared at all or when its last declaration
                // has a null URI; for example, with prefixes [a, b, a] and source a, only index 2
                // is checked.
                index?.let { l.getNamespaceUri(it) } == null
            }
            11 -> {
                val client = (p1 as DownloadClient)
                val layerScopeCaptureableKey = rL0.a
                // The attribute store is created once per client under the shared key and reused
                // on later installs.
                val put2Result = client.attributeStore.computeIfAbsent(
                    layerScopeCaptureableKey,
                    AttributeFactoryLambda(20)
                ) as AttributeStore
                val capturesEntry = client.pluginRegistry.capturesEntry
                val plugin = target as PluginKind
                // The !! throws NullPointerException if no captured entry exists for this plugin's
                // key.
                val entry = capturesEntry[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                entry as Function1<Any, Any?>
                val handler = plugin.prepare(entry)
                plugin.install(handler, client)
                // The handler is recorded only after install returns, so an install that throws
                // leaves no entry under the key.
                put2Result.put(plugin.key, handler)
                Unit
            }
            12 -> {
                (target as SessionHandle).close()
                Unit
            }
            13 -> {
                val it = p1 as Throwable?
                val l1 = RequestLifecycleConfig.logger
                val l = target as EngineJob
                if (it != null) {
                    // A failed engine job cancels the request with the same cause; a normal
                    // completion completes the request instead.
                    l1.trace("Cancelling request because engine Job failed with error: $it")
                    l.cancel("Engine failed", it)
                } else {
                    l1.trace("Cancelling request because engine Job completed")
                    l.complete()
                }
                Unit
            }
            14 -> {
                (target as ResourceHolder).release()
                Unit
            }
            15 -> {
                (target as TaskHandle).cancelWith(null)
                Unit
            }
            16 -> {
                val d = p1 as KoinConfigBuilder
                val level = LogLevel.INFO
                val dataRepository = DataRepositoryImpl(0)
                dataRepository.level = level
                d.koin.dataRepository = dataRepository
                val inpsApplication = target as InpsApplication
                val mVar = d.koin
                // Both level checks compare against INFO, the level just assigned, so they pass
                // while the repository keeps that level.
                if (dataRepository.level <= level) {
                    mVar.dataRepository.log(level, "[init] declare Android Context")
                }
                // The module built by PermissionInterceptor from the application is loaded first,
                // with override allowed. The remaining modules then load with the builder's
                // allowOverride setting.
                val mViewModule = ModuleBuilder()
                PermissionInterceptor(inpsApplication, 6).invoke(mViewModule)
                mVar.loadModules(Coroutines2.singleList(mViewModule), true, false)
                val mViewModule2 = ModuleBuilder()
                HttpClientConfigurator(20).invoke(mViewModule2)
                val modules = ListFactory.listOf(arrayOf(BaseModules.module, mViewModule2))
                if (mVar.dataRepository.level <= level) {
                    val timestamp = System.nanoTime() - StartupTimer.startNanos
                    mVar.loadModules(modules, d.allowOverride, false)
                    val t = NanoTime.elapsedSince(timestamp)
                    val definitions = mVar.registry.definitions.size
                    // The elapsed time is taken in microseconds and divided by 1000 to print
                    // milliseconds; for example, 2500 µs is logged as 2.5 ms.
                    mVar.dataRepository.logTimed(level, "Started ${definitions} definitions in ${DurationUtils.toDouble(t, Ql0.MICROSECONDS) / 1000.0} ms")
                } else {
                    mVar.loadModules(modules, d.allowOverride, false)
                }
                Unit
            }
            17 -> {
                with(target as PrenotazioniViewModel) {
                    // Clearing selectedTicket replaces the whole state with a copy that leaves
                    // every other field as it was.
                    this.uiState = this.uiState.copy(
                        selectedTicket = null
                    )
                }
                Unit
            }
            18 -> {
                with(target as ListaNotificheActivity) {
                    // gestione della notifica in base al tipo di servizio
                    Log.d(this.tag, "startServizio")

                    val servizio: Servizio = Servizio().also {

                        it.codice = (p1 as Notification).codeName
                        it.nome = (p1 as Notification).serviceName
                        // The !! makes a notification with a null isAuthRequired throw
                        // NullPointerException before any routing.
                        it.isAuthRequired = (p1 as Notification).isAuthRequired!!
                    }

                    // Only the service code GestioneNaspi opens a custom tab on the notification
                    // text. Every other code goes through the login check or straight to
                    // ServiceLauncher.
                    if (servizio.codice == "GestioneNaspi") {
                        CustomTabsBuilder().apply {
                            enableUrlBarHiding()
                            // ORing with 0xff000000 forces the top (alpha) byte of the resolved
                            // color on, so the toolbar color is passed fully opaque.
                            val intSafeCompat = 0xff000000.toInt()
                            val intCompat = yR0.M(this@with, R.color.colorePrimario)
                            val navigationBarColor = intCompat or intSafeCompat

                            val extras = Bundle().apply {
                                putInt("android.support.customtabs.extra.TOOLBAR_COLOR", navigationBarColor)
                            }
                            colorSchemeParams = extras
                        }.build().run {
                            val url = (p1 as Notification).testo
                            val res = this
                            res.intent.data = Uri.parse(StringUtils2.substringByDelimiter(url, " ", url))
                            this@with.startActivity(res.intent, res.startAnimationBundle)
                        }
                    } else {
                        if (servizio.isAuthRequired) {
                            val niamCookie = this.getCookie()
                            // Without the newSCCS marker in the cookie, the login screen is
                            // started for a result and no service is launched here. With the
                            // marker, the activity finishes and the service is routed.
                            if (!StringUtils2.contains(niamCookie, "newSCCS", false)) {
                                startActivityForResult(
                                    Intent(
                                        this,
                                        LoginActivityV2::class.java
                                    ), this.requestCode
                                )
                            } else {
                                this.finish()
                                ServiceLauncher(22)
                                    .routeService(servizio, this, "")
                            }
                        }
                        else
                        {
                            this.finish()
                            ServiceLauncher(22)
                                .routeService(servizio, this, "")
                        }
                    }
                }
                Unit
            }
            19 -> {
                with(p1 as ActivityEvent) {
                    // Only events with status 2 are handled. Update type 0 is tried first, and
                    // type 1 is used only when the event has no intent for type 0.
                    if (this.status == 2) {
                        val isRunning = this.intentFor(H63.a(0)) != null
                        val activity = target as MainActivity
                        if (isRunning) {
                            activity.updateManager().startUpdate(this, 0, activity)
                            val manager = activity.updateManager()
                            // This path registers the listener while holding the manager's lock,
                            // whereas the type 1 path calls registerListener.
                            synchronized(manager) {
                                manager.listeners.register(activity)
                            }
                        } else {
                            if (this.intentFor(H63.a(1)) != null) {
                                activity.updateManager().startUpdate(this, 1, activity)
                                activity.updateManager().registerListener(activity)
                            }
                        }
                    }
                }
                Unit
            }
            20 -> {
                with(p1 as CameraPositionState) {
                    target as MapsInfoState
                    // The camera moves to zoom 12 with no tilt or bearing, and only when a
                    // location is known. The 0.0 fallbacks apply only if currentLocation turns
                    // null between the check and the reads.
                    if (target.currentLocation != null) {
                        this.position = CameraPosition(
                            LatLng(
                                target.currentLocation?.latitude ?: 0.0,
                                target.currentLocation?.longitude ?: 0.0
                            ),
                            12f,
                            0f,
                            0f
                        )
                    }
                }
                Unit
            }
            21 -> {
                (target as ItemCounter).itemAt(p1 as Int)
            }
            22 -> {
                with(p1 as PluginConfig) {
                    this.service = (target as KoinScope).get(ServiceBinding::class, null) as ServiceBinding
                }
                Unit
            }
            23 -> {
                (target as PropertyProvider).propertyAt(p1 as Int)
            }
            24 -> {
                (p1 as HttpRequestBuilder).run {
                    c(target as JL0)
                    ContentTypeHelper.contentType(this, ET.d)
                    // headers.append adds a value rather than replacing one, so running this twice
                    // on one builder adds the INPS_PDA_ANDROID header twice.
                    headers.append("INPS_PDA_ANDROID", "4.1.3")
                    Unit
                }
            }
            25 -> {
                val newsSedeState = (target as NewsSedeState)
                // News Card
                with(p1 as LazyListScope) {
                    // One list item is emitted per news entry, so an empty listaNews adds no
                    // cards.
                    ErrorMessageBuilder.items(this, newsSedeState.listaNews.size, uK(2111950635, NewsListItemLambda(0, newsSedeState), true), 6)
                }

                Unit

            }
            // The descriptor's annotations are replaced with the holder's items.
            26 -> {
                (target as ListHolder).run {
                    (p1 as SerialDescriptorBuilder).annotations = items
                }
            }
            // Produces "name: serialName" for one element; for example, an element id of type
            // kotlin.Int gives "id: kotlin.Int". An index out of range throws.
            27 -> {
                val index = p1 as Int
                target as DescriptorImpl
                "${target.elementNames[index]}: ${target.getElementDescriptor(index).serialName}"
            }
            28 -> {
                val value = target as PolymorphicHolder
                (p1 as SerialDescriptorBuilder).run {
                    element("type", Wu2.b)
                    // The value element's serial name embeds the base class's simple name; for
                    // example, a base class Shape gives kotlinx.serialization.Polymorphic<Shape>.
                    element("value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + value.baseClass.simpleName + ">", cf2.g, arrayOf<SerialDescriptor>()))
                    annotations = po0.k
                }
            }
            else -> {
                with(target as ScrollItem) {
                    // Returns true when the two items are at different indices.
                    return (p1 as ScrollItem).index() != this.index()
                }
            }
        
        }
    }
}
