/*
 * Log sink that reads three endpoint URLs from the private file endpoint.properties, builds a
 * fixed identifying header, and forwards only log messages mentioning "screen" to a background
 * task. The file is opened and parsed again for each URL, and any failure leaves that URL as an
 * empty string after printing the stack trace. The header joins a stored hash preference, the
 * device maker and model, the Android release, and the app label with a fixed version into
 * pipe-separated name;value pairs. isLoggable and isEnabled accept everything, so all filtering
 * happens in logMessage.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import it.inps.mobile.app.InpsApplication;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;

import unnamed.StringConcat;

public final class EndpointConfig extends LogSink {
    public final String appVersion;
    public final String gatewayUrl;
    public final String loggingUrl;
    public final String pncUrl;
    public final String remoteHeader;
    public final String tag;

    public EndpointConfig() {
        this.tag = EndpointConfig.class.getSimpleName();
        InpsApplication inpsApplication = InpsApplication.instance;
        // openFileInput reads from the app's private files directory. If the file is missing it
        // throws, and the catch below handles that.
        Context context = ContentTypeHelper.appContext();
        String property = "";
        try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(stream);
            String str = properties.getProperty("endpoint_service_gateway");
            if (str != null) {
                property = str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.gatewayUrl = property;
        Context context2 = ContentTypeHelper.appContext();
        String property2 = "";
        try (FileInputStream stream2 = context2.openFileInput("endpoint.properties")) {
            Properties properties2 = new Properties();
            properties2.load(stream2);
            // pncUrl comes from the key enpoint_pnc_servizio, matched exactly as written.
            String str2 = properties2.getProperty("enpoint_pnc_servizio");
            if (str2 != null) {
                property2 = str2;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.pncUrl = property2;
        Context context3 = ContentTypeHelper.appContext();
        String property3 = "";
        try (FileInputStream stream3 = context3.openFileInput("endpoint.properties")) {
            Properties properties3 = new Properties();
            properties3.load(stream3);
            String str3 = properties3.getProperty("sgw_remote_logging_scritturalog");
            if (str3 != null) {
                property3 = str3;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        this.loggingUrl = property3;
        this.appVersion = "4.1.3";
        // Defaults to an empty string when the Impostazioni preferences hold no
        // remoteLoggingHashedCF, and the header then starts with "hash;|".
        String string = PreferencesHelper.getPreferences(ContentTypeHelper.appContext(), "Impostazioni").getString("remoteLoggingHashedCF", "");
        Intrinsics.checkNotNull(string);
        String deviceName = StringUtils.concat3(Build.MANUFACTURER, " - ", Build.MODEL);
        String osName = FragmentTransactions.concatPair("Android ", Build.VERSION.RELEASE);
        Context context4 = ContentTypeHelper.appContext();
        ApplicationInfo applicationInfo = context4.getApplicationInfo();
        Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
        int i = applicationInfo.labelRes;
        String string2;
        // A labelRes of 0 means the label is a plain string rather than a resource, so
        // nonLocalizedLabel is used instead of getString.
        if (i == 0) {
            string2 = applicationInfo.nonLocalizedLabel.toString();
        } else {
            string2 = context4.getString(i);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        }
        String appName = StringUtils.concat2(string2, " 4.1.3");
        // Result form: hash;<hash>|device;<maker> - <model>|os;Android <release>|app;<label>
        // <version>|, with a trailing pipe after the last pair.
        this.remoteHeader = StringConcat.finish(StringConcat.begin("hash;", string, "|device;", deviceName, "|os;"), osName, "|app;", appName, "|");
    }

    @Override
    public final boolean isLoggable(int i, String str) {
        return true;
    }

    @Override
    public final void logMessage(String str, int i, String str2) {
        Intrinsics.checkNotNullParameter(str2, "message");
        // Blank messages and messages without "screen" are dropped. For example, "open screen" is
        // sent but "open page" is not.
        if (StringsKt.isBlank(str2) || !StringUtils2.contains(str2, "screen", false)) {
            return;
        }
        // A fresh task object is built for each message, starting PENDING with this sink as owner.
        CalendarBinding calendarBinding = new CalendarBinding();
        calendarBinding.owner = this;
        calendarBinding.status = TaskStatus.PENDING;
        calendarBinding.handler = new ListenerHandler(1);
        String[] params = {str2};
        TaskDispatcher dispatcher = TaskDispatchers.background;
        // The message is copied into a one-element Object array, which becomes the task's only
        // argument.
        Object[] args = Arrays.copyOf(params, 1);
        TaskStatus status = (TaskStatus) calendarBinding.status;
        // Only a PENDING task may start, and ordinals 1 and 2 throw with the already-running and
        // already-executed messages. The task was set to PENDING just above, so each call passes
        // this check.
        if (status != TaskStatus.PENDING) {
            int ordinal = status.ordinal();
            if (ordinal == 1) {
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            }
            if (ordinal == 2) {
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        calendarBinding.status = TaskStatus.RUNNING;
        // Marks the task RUNNING, then launches it in the global scope on the main dispatcher.
        // TaskExecutionBlock receives the background dispatcher and the message.
        CoroutineLauncher.launch(GlobalTaskScope.instance, MainDispatcherHolder.dispatcher, null, new TaskExecutionBlock(calendarBinding, dispatcher, args, null), 2);
    }

    @Override
    public final Boolean isEnabled() {
        return Boolean.TRUE;
    }
}
