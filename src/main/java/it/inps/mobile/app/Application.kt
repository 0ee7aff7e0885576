/*
 * Sets up process-wide behaviour once at start-up. A lifecycle callback reads a boolean from one
 * of two preference stores when each activity is created, to decide whether its window gets
 * FLAG_SECURE, and stamps the current time into a helper-provided store whenever an activity
 * pauses. It also enables vector resources, forces night mode off, installs a default font through
 * a ViewPump interceptor, and starts a timer that runs ProcessScanTask every ten seconds. The
 * static instance is set during construction, so applicationContext works from then on.
 */
package it.inps.mobile.app

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.play.core.splitcompat.SplitCompat
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import it.inps.mobile.app.servizi.activity.R
import java.util.Date
import java.util.Timer
import timber.log.Timber
import rb.StringDecoder
import app.core.PreferencesHelper

class Application : android.app.Application() {

    /**
     * Runs at construction, before attachBaseContext and onCreate, so the companion getter is
     * usable for the whole process lifetime; reading it earlier throws because the lateinit is
     * still unset.
     */
    init {
        instance = this
    }

    /**
     * One Timer owned by the application; its single background thread runs every ProcessScanTask.
     */
    private val timer = Timer()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // SplitCompat.install runs in attachBaseContext, which comes before onCreate and before any
        // activity is created.
        SplitCompat.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A flag in this first store selects where the secure-screen setting lives: the
                // helper store when true, otherwise a second private store; a missing flag reads
                // as false.
                val preferences: SharedPreferences? = getSharedPreferences(
                    StringDecoder.decode(-949896075539L),
                    Context.MODE_PRIVATE
                )
                val prefs: SharedPreferences = if (preferences!!.getBoolean(
                        StringDecoder.decode(-1005730650387L),
                        false
                    )
                ) PreferencesHelper.getPreferences(this@Application, StringDecoder.decode(-1044385356051L)) else getSharedPreferences(
                    StringDecoder.decode(-1100219930899L),
                    Context.MODE_PRIVATE
                )
                // When the chosen store's boolean is true, FLAG_SECURE is set as the activity is
                // created, so its content is kept out of screenshots and non-secure displays.
                if (prefs.getBoolean(StringDecoder.decode(-1156054505747L), false)) {
                    activity.getWindow()
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            // Every pause overwrites one key in the helper store with the current wall-clock
            // milliseconds; apply() writes asynchronously so the pause is not blocked on disk.
            override fun onActivityPaused(activity: Activity) {
                Log.i(StringDecoder.decode(-1353623001363L), StringDecoder.decode(-1405162608915L))
                val editor: SharedPreferences.Editor =
                    PreferencesHelper.getPreferences(this@Application, StringDecoder.decode(-1478177052947L)).edit()
                editor.putLong(StringDecoder.decode(-1564076398867L), Date().time)
                editor.apply()
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }
        })

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Switch the default night mode to 1 and reapply it to every live delegate
        // AppCompatDelegate walks its live delegates under its own lock and reapplies the mode
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // The interceptor applies this default font to views as ViewPump inflates them, while the
        // fontPath attribute lets a layout pick another font per view.
        val basePath = StringDecoder.decode(-93214383528211L)
                val config: CalligraphyConfig = CalligraphyConfig.Builder()
                    .setDefaultFontPath(basePath)
                    .setFontAttrId(R.attr.fontPath)
                    .build()
                val inter: CalligraphyInterceptor? = CalligraphyInterceptor(
                    config
                )
        // The let drops a null interceptor before it enters the list, so addInterceptor(it!!)
        // never meets null.
        val interceptors = mutableListOf<CalligraphyInterceptor?>()
        inter?.let { interceptors.add(it) }
        ViewPump.init(ViewPump.builder().apply { interceptors.toList().forEach { addInterceptor(it!!) } }.build())

        // First run after 10 s, then every 10 s at fixed rate, timed from scheduled start times,
        // so a delayed run is followed by catch-up runs.
        timer.scheduleAtFixedRate(ProcessScanTask(), 10000, 10000);
    }

    /**
     * The platform calls onTerminate only in emulated process environments, so on a device the
     * timer lasts as long as the process.
     */
    override fun onTerminate() {
        super.onTerminate()
        timer.cancel()
    }

    companion object {
        private lateinit var instance: Application
        val applicationContext: Context
            get() = instance!!.getApplicationContext()
    }
}
