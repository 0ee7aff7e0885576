/*
 * Holds three untyped slots, store, factory and extras, whose meaning depends on which constructor
 * built the instance. Each method casts the slots to the types it expects, so calling a method on
 * an instance built by a non-matching constructor throws ClassCastException. The constructors also
 * place their arguments into the slots in different orders.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Bundle
import android.os.RemoteException
import java.io.IOException
import java.lang.reflect.Field
import java.util.WeakHashMap
import java.util.zip.ZipFile

open class ViewModelLoader : ResultCallback, ZipEntryVisitor, TupleSupplier, ScopedValueSource {
    /**
     * Every constructor sets all three slots, except the client and service one, which leaves
     * extras null.
     */
    val store: Any?
    var extras: Any? = null
    val factory: Any?

    constructor(
        preferences: SharedPreferences,
        key: String,
        session: SessionHolder,
    ) {
        // This layout matches the casts in accept: store as the key, extras as the preferences and
        // factory as the session.
        this.store = key
        this.extras = preferences
        this.factory = session
    }

    constructor(
        store: Any?,
        factory: Any?,
        extras: Any?
    ) {
        // Arguments are rotated: store goes into extras, factory into store, and extras into
        // factory.
        this.extras = store
        this.store = factory
        this.factory = extras
    }

    constructor(
        client: ClientHandle?,
        service: RemoteService,
    ) {
        this.factory = service
        AppUiUtils.checkNotNull(client)
        this.store = client
    }

    constructor(
        context: Context,
        locationManager: LocationManager,
    ) {
        // extras receives an EmptyHolder rather than null.
        this.extras = EmptyHolder()
        this.store = context
        this.factory = locationManager
    }

    /**
     * marker is not read; first goes to store, second to factory and third to extras.
     */
    constructor(
        marker: Boolean,
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        this.store = first
        this.extras = third
        this.factory = second
    }

    /**
     * This layout matches the casts in getViewModel.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: ViewModelCreationOptions) {
        this.store = store
        this.factory = factory
        this.extras = extras
    }

    /**
     * All three slots start as separate empty WeakHashMaps.
     */
    constructor() {
        this.store = WeakHashMap<Any?, Any?>()
        this.extras = WeakHashMap<Any?, Any?>()
        this.factory = WeakHashMap<Any?, Any?>()
    }

    /**
     * Each slot is cast to ScopedValueSource, and the tuple keeps the order store, factory,
     * extras.
     */
    override fun asScopedProvider(): ScopedTuple {
        val first = ScopedProvider.asScopedProvider((this.store as ScopedValueSource))
        val second = ScopedProvider.asScopedProvider((this.factory as ScopedValueSource))
        val third = ScopedProvider.asScopedProvider((this.extras as ScopedValueSource))

        return ScopedTuple(first, second, third)
    }

    /**
     * A non-null error removes the registry entry keyed by store and calls ensureRemoved on it;
     * the error, null included, is then forwarded to factory.
     */
    override fun customOnError(error: Exception?, callback2: LoadCallback) {
        if (error != null) {
            val viewModel = (this.extras as SettingsStore).registry.remove(this.store as String?)
            viewModel.ensureRemoved()
        }

        (this.factory as ErrorListener).onError(error, callback2)
    }

    /**
     * The task's key is added to listHolder and the task is registered with sessionManager before
     * the listener check. A null listenerRegistry therefore returns after registration without
     * adding a wrapper.
     */
    override fun accept(value: Any?) {
        val bundle = value as Bundle?
        val sess = factory as SessionHolder
        val man = sess.sessionManager

        AppUiUtils.checkNotNull(man)

        val cb = FeatureUsageTask(extras as SharedPreferences?, sess, bundle, store as String?)

        (sess.listHolder.items as MutableSet<Any>).add(cb.key)

        val connectionHolder = ConnectionHolder(24, cb)

        man.register(connectionHolder)

        val holder = sess.listenerRegistry ?: return
        val wrapper = ListenerWrapper(cb)
        ListenerRegistry.logger.log("register callback = %s", arrayOf<Any>(wrapper))
        AppUiUtils.checkMainThread("Must be called from the main thread.")
        holder.listeners.add(wrapper)
    }

    /**
     * The stub is written into a parcel sent with transaction code 9; a RemoteException is
     * rethrown as IllegalStateFailure.
     */
    fun registerListener(listener: Listener) {
        try {
            val service = factory as RemoteService
            val stub = ListenerStub(listener)
            val parcel = service.obtainParcel()
            RemoteParcels.writeListener(parcel, stub)
            service.transact(parcel, 9)
        } catch (err: RemoteException) {
            throw IllegalStateFailure(err)
        }
    }

    /**
     * Returns the model stored under key when it is an instance of modelClass, letting a
     * ViewModelRestorer factory restore it first. Otherwise it creates one, stores it and clears
     * whatever it replaced. For example, key "a" holding a model of another class gets a new
     * instance, and the old one is cleared.
     */
    fun getViewModel(key: String, modelClass: RouteDescriptor): ViewModelResult {
        val store = (this.store as ModelStore)
        val viewModel = store.stores.get(key)
        val currentFactory = this.factory as ModelFactory

        if (!modelClass.isInstance(viewModel)) {
            val options = CreationOptionsBuilder((this.extras as ViewModelCreationOptions))
            // The key is put into the options before any creation attempt, so create and
            // createFromClass both receive it.
            options._values.put(CalendarItemStyle.STYLE_1, key)
            // An AbstractMethodError from create falls back to createFromClass, and one from that
            // falls back to createFromClassOnly, which receives no options.
            val viewModel1: ViewModelResult = try {
                currentFactory.create(
                    modelClass,
                    options
                )
            } catch (_: AbstractMethodError) {
                try {
                    currentFactory.createFromClass(
                        BodyReader.toJavaClass(modelClass),
                        options
                    )
                } catch (_: AbstractMethodError) {
                    currentFactory.createFromClassOnly(
                        BodyReader.toJavaClass(
                            modelClass
                        )
                    )
                }
            }

            // A view model previously stored under the same key is cleared
            val temp = store.stores.put(key, viewModel1) ?: return viewModel1
            temp.clear()

            return viewModel1
        }

        if (currentFactory is ViewModelRestorer) {
            currentFactory.restore(viewModel as ViewModelResult)
        }

        return viewModel as ViewModelResult
    }

    @Throws(IOException::class)
    override fun visit(
        zipFile: ZipFile?,
        seed: HashSet<Any?>?
    ) {
        // Results are gathered in a temporary set and merged into store only after scan returns,
        // so an IOException leaves store unchanged.
        val tmp = HashSet<Any?>()
        val source = factory as ZipEntrySource
        val initial = ScanControl2(tmp, source, zipFile, 10)

        (extras as ZipScanner).scan(source, seed, initial)
        (store as HashSet<Any?>).addAll(tmp)
    }

    /**
     * Reads field from the store object and casts the value to the Class held in extras; any
     * failure is wrapped in IllegalStateFailure naming the field.
     */
    fun getFieldValue(): Any? {
        val target = this.store
        val field = this.factory as Field
        val targetType = this.extras as Class<*>

        return try {
            targetType.cast(field.get(target))
        } catch (e2: Exception) {
            throw IllegalStateFailure(
                "" +
                        "Failed to get value of field ${field.name}" +
                        " of type ${target!!.javaClass.name}" +
                        " on object of type ${targetType.name}",
                e2
            )
        }
    }

    /**
     * Writes value into field on the store object; any exception is wrapped in
     * IllegalStateFailure.
     */
    fun setFieldValue(value: Any?) {
        val target = this.store
        val field = this.factory as Field

        return try {
            field.set(target, value)
        } catch (e2: Exception) {
            throw IllegalStateFailure(
                "" +
                        "Failed to set value of field ${field.name}" +
                        " of type ${target!!.javaClass.name}" +
                        " on object of type ${(this.extras as Class<*>).name}",
                e2
            )
        }
    }

    companion object {
        /**
         * Starts as null and is not assigned anywhere in this class.
         */
        var sharedInstance: ViewModelLoader? = null
    }
}
