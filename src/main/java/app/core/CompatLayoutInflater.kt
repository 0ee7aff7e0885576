/*
 * Provides a LayoutInflater that routes both onCreateView overloads through the shared
 * InflationPipeline as InflateRequest objects, instead of letting the platform create the views.
 * Every Factory or Factory2 set on it is wrapped once, including any that was already present when
 * a non-clone instance is built. On the first inflate, if the context is itself a Factory2, a
 * PrivateFactoryWrapper around it is installed through reflection. Clones made by cloneInContext
 * share this behaviour but skip re-wrapping, because the platform copy constructor carries over
 * factories that are already wrapped.
 */
package app.core

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.InvocationTargetException
import org.xmlpull.v1.XmlPullParser

/**
 * [LayoutInflater] that sends every view creation through [InflationPipeline] and wraps
 * the factories that are set on it.
 */
class CompatLayoutInflater : LayoutInflater {

    private val homeBinding: HomeBinding
    private val messageWriter: MessageWriter

    /**
     * Becomes true after the first inflate, whether or not the reflective call succeeded, so the
     * private-factory setup runs at most once per instance. Each clone has its own flag.
     */
    private var inflatedFactory: Boolean = false
    private val isApi29OrLater: Boolean = Build.VERSION.SDK_INT > 28

    constructor(`in`: LayoutInflater, newContext: Context, isClone: Boolean) : super(`in`, newContext) {
        homeBinding = HomeBinding(this)
        messageWriter = MessageWriter(this)
        InflationPipeline.get()

        // The copy constructor brings over the source inflater's factories; only a non-clone wraps
        // them, and only when they are not wrapped yet.
        if (!isClone) {
            val factory2: Factory2? = this.factory2

            if (factory2 != null && factory2 !is WrappingFactory2) {
                // A factory set before this inflater was created gets wrapped as well.
                setFactory2(factory2)
            }
        }

        if (!isClone) {
            val factory: Factory? = this.factory

            if (factory != null && factory !is WrappingFactory) {
                setFactory(factory)
            }
        }
    }

    /** Calls the platform [LayoutInflater.onCreateView] and returns null when the view class is not found. */
    fun superOnCreateViewWithParent(parent: View?, name: String?, attrs: AttributeSet?): View? {
        return try {
            super.onCreateView(parent, name, attrs)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /** Calls the platform [LayoutInflater.onCreateView] and returns null when the view class is not found. */
    fun superOnCreateView(name: String?, attrs: AttributeSet?): View? {
        return try {
            super.onCreateView(name, attrs)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        return CompatLayoutInflater(this, newContext, true)
    }

    override fun inflate(parser: XmlPullParser, root: ViewGroup?, attachToRoot: Boolean): View {
        if (!inflatedFactory) {
            InflationPipeline.get()
            if (context !is Factory2) {
                inflatedFactory = true
            } else {
                // The private factory can only be set through reflection.
                val privateFactorySetter = LayoutInflater::class.java.methods.firstOrNull { it.name == "setPrivateFactory" }?.apply { isAccessible = true }
                val factory = context as Factory2
                val args = arrayOf<Any>(PrivateFactoryWrapper(factory, this))
                if (privateFactorySetter != null) {
                    try {
                        privateFactorySetter.invoke(this, *args)
                    } catch (e: IllegalAccessException) {
                        // Reflection failures are only logged, and inflation continues with the
                        // platform's existing private factory.
                        Log.d("ReflectionUtils", "Can't access method using reflection", e)
                    } catch (e: InvocationTargetException) {
                        Log.d("ReflectionUtils", "Can't invoke method using reflection", e)
                    }
                }
                inflatedFactory = true
            }
        }

        return super.inflate(parser, root, attachToRoot)
    }

    override fun onCreateView(view: View?, name: String, attrs: AttributeSet?): View? {
        // This overload passes the parent view and messageWriter; the one without a parent passes
        // null and homeBinding. The result may be null when the pipeline produces no view.
        return InflationPipeline.get().inflate(InflateRequest(name, context, attrs, view, messageWriter)).view
    }

    override fun setFactory(factory: Factory) {
        if (factory !is WrappingFactory) {
            // Wrapping happens only once: a factory that is already wrapped is passed straight to
            // the platform.
            super.setFactory(WrappingFactory(factory))
        } else {
            super.setFactory(factory)
        }
    }

    override fun setFactory2(factory2: Factory2) {
        if (factory2 !is WrappingFactory2) {
            super.setFactory2(WrappingFactory2(factory2))
        } else {
            super.setFactory2(factory2)
        }
    }

    override fun onCreateView(name: String, attrs: AttributeSet?): View? {
        return InflationPipeline.get().inflate(InflateRequest(name, context, attrs, null, homeBinding)).view
    }

    companion object {
        val classPrefixList: Set<String> = setOf("android.widget.", "android.webkit.")

        /**
         * The value is built on first access by InflaterValueInitializer under Kotlin's default
         * synchronized lazy mode.
         */
        val inflaterLazyValue = lazy(InflaterValueInitializer)
    }
}
