/*
 * Background task run from one of two login screens, picked by mode: 0 for LoginActivity, any
 * other value for LoginActivityV2. doInBackground reads the endpoint_lista_servizi address from
 * the app's endpoint.properties file and posts an empty form with the activity's cookie. On
 * success it records isResidenteEstero in the Impostazioni preferences. onPostExecute then stores
 * the client's cookie header under KEY_COOKIE. Mode 0 next starts ScreenLoadTask; the other mode
 * parses the header into Cookie objects and launches CookieUpdateCoroutine on the IO dispatcher.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import it.inps.mobile.app.home.activity.login.LoginActivity;
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;


public final class UserMenuCookieTask extends AsyncTask {
    /**
     * Any value other than 0 selects the LoginActivityV2 branch, and target must then be that
     * class or the casts throw ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity target;

    public UserMenuCookieTask(AppCompatActivity target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(params, "params");
                LoginActivity activity = (LoginActivity) this.target;
                Log.d(activity.getTAG(), "doInBackground");

                // Falls back to an empty endpoint when the file is missing, unreadable or lacks
                // the key. The post is still attempted, and any resulting error is only logged.
                String endpoint = "";
                try (FileInputStream stream = activity.openFileInput("endpoint.properties")) {
                    Properties properties = new Properties();
                    properties.load(stream);
                    String property = properties.getProperty("endpoint_lista_servizi");
                    if (property != null)
                        endpoint = property;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // isResidenteEstero is set to true only if postForm returns without throwing.
                    InpsHttpClient.postForm(endpoint, new HashMap(), activity.getCookie(), "4.1.3", "3");

                    SharedPreferences.Editor editor = PreferencesHelper.getPreferences(activity, "Impostazioni").edit();
                    editor.putBoolean("isResidenteEstero", true);
                    editor.apply();
                } catch (Exception e) {
                    Log.e(activity.getTAG(), "errore user menu", e);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(params, "params");
                LoginActivityV2 activity = (LoginActivityV2) this.target;
                String tag = activity.getTag();
                Log.d(tag, "doInBackground UserMenuCookieTask");

                String endpoint;

                try (FileInputStream stream = activity.openFileInput("endpoint.properties")) {
                    Properties properties = new Properties();
                    properties.load(stream);
                    endpoint = properties.getProperty("endpoint_lista_servizi");
                    if (endpoint == null) {
                        endpoint = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    endpoint = "";
                }

                try {
                    String cookie = activity.getCookieHeader();
                    Log.d(tag, "cookie da inviare");
                    // Defaults to an empty string when unset. For "A.B" the split gives [A, B] and
                    // A is sent. For "." the split returns no parts, so the guard falls back to
                    // the whole string ".".
                    String userTypes = PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_TIPI_UTENTE", "");
                    // The first dot-separated part of the stored user types is sent along
                    InpsHttpClient.postForm(endpoint, new HashMap(), cookie, "4.1.3",
                            (userTypes.split("\\.").length > 0 ? userTypes.split("\\.") : new String[]{userTypes})[0]);

                    SharedPreferences.Editor editor = PreferencesHelper.getPreferences(activity, "Impostazioni").edit();
                    // This branch records false, where mode 0 records true.
                    editor.putBoolean("isResidenteEstero", false);
                    editor.apply();
                } catch (Exception e) {
                    Log.e(tag, "errore user menu", e);
                }
            }
        }

        // Both modes return Unit.INSTANCE whatever happened. Errors only reach the log.
        return unit;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                // The result is always Unit, so KEY_COOKIE is written whether or not the post
                // succeeded.
                super.onPostExecute(result);
                LoginActivity activity = (LoginActivity) this.target;
                SharedPreferences.Editor editor = PreferencesHelper.getPreferences(activity, "Impostazioni").edit();
                editor.putString("KEY_COOKIE", InpsHttpClient.cookieHeader());
                editor.apply();
                (new ScreenLoadTask(activity)).execute(new Unit[0]);
                return;
            }
            default: {
                super.onPostExecute(result);

                LoginActivityV2 activity = (LoginActivityV2) this.target;
                Log.d(activity.getTag(), "onPostExecute UserMenuCookieTask");

                SharedPreferences.Editor editor = PreferencesHelper.getPreferences(activity, "Impostazioni").edit();
                editor.putString("KEY_COOKIE", InpsHttpClient.cookieHeader());
                editor.apply();

                ArrayList cookies = new ArrayList<>();
                String string = InpsHttpClient.cookieHeader();
                // Throws if the header is null, which skips the cookie list and the coroutine.
                Intrinsics.checkNotNull(string);

                // Example: "a=1; b=x=y; c" splits on ";" into three parts. Limit 2 on "=" keeps
                // "b" and "x=y" together, and "c" has no value, so it is skipped. Names and values
                // are trimmed.
                for (String temp : StringsKt.split((CharSequence) string, new String[]{";"}, false, 0)) {
                    List split2 = StringsKt.split((CharSequence) temp, new String[]{"="}, false, 2);
                    if (split2.size() > 1) {
                        String key = StringsKt.trim((CharSequence) (String) split2.get(0)).toString();
                        Cookie cookie = new Cookie(
                                key,
                                StringsKt.trim((CharSequence) (String) split2.get(1)).toString(),
                                CookieEncoding.RAW, null, null, null, null, false, false, MapsKt.emptyMap()
                        );

                        // Relies on Cookie equality, so a repeated identical name and value pair
                        // is added once.
                        if (!cookies.contains(cookie)) {
                            cookies.add(cookie);
                        }
                    }
                }
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // Runs on Dispatchers.IO inside the activity's lifecycle scope, so the coroutine
                // is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (Object) new CookieUpdateCoroutine(activity, cookies));
            }
        }
    }
}
