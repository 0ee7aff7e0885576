/*
 * Pairs a label with an integer kind; the kind decides what toString returns and matches how the
 * label was built. The twelve static instances use kinds 1 to 3 with fixed labels. The no-argument
 * constructor uses kind 0 with the class's simple name, and the single-string constructor uses
 * kind 8 with a process-identifying prefix. The log methods prefix each message with the label and
 * write it under the PlayCore tag, while reportInstallSource uses the label as its own log tag.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

import app.core.CD1;
import app.core.pU0;
import app.core.uD0;
import app.core.vD0;
import app.core.yR0;

public final class PlayCoreLogger implements CD1 {
    public static final PlayCoreLogger TINK_PREFIX_1 = new PlayCoreLogger("TINK", 1);
    public static final PlayCoreLogger CRUNCHY_PREFIX_1 = new PlayCoreLogger("CRUNCHY", 1);
    public static final PlayCoreLogger LEGACY_PREFIX_1 = new PlayCoreLogger("LEGACY", 1);
    public static final PlayCoreLogger NO_PREFIX_1 = new PlayCoreLogger("NO_PREFIX", 1);
    public static final PlayCoreLogger TINK_PREFIX_2 = new PlayCoreLogger("TINK", 2);
    public static final PlayCoreLogger CRUNCHY_PREFIX_2 = new PlayCoreLogger("CRUNCHY", 2);
    public static final PlayCoreLogger NO_PREFIX_2 = new PlayCoreLogger("NO_PREFIX", 2);
    public static final PlayCoreLogger SHA1_HASH = new PlayCoreLogger("SHA1", 3);
    public static final PlayCoreLogger SHA224_HASH = new PlayCoreLogger("SHA224", 3);
    public static final PlayCoreLogger SHA256_HASH = new PlayCoreLogger("SHA256", 3);
    public static final PlayCoreLogger SHA384_HASH = new PlayCoreLogger("SHA384", 3);
    public static final PlayCoreLogger SHA512_HASH = new PlayCoreLogger("SHA512", 3);
    public final String label;
    public final int kind;

    public PlayCoreLogger(String str, int i) {
        this.label = str;
        this.kind = i;
    }

    public PlayCoreLogger() {
        this.kind = 0;
        this.label = PlayCoreLogger.class.getSimpleName();
    }

    public PlayCoreLogger(String str) {
        this.kind = 8;
        // A process with uid 10001 and pid 2345 given "Foo" gets the label "UID: [10001]  PID:
        // [2345] Foo".
        this.label = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat(str);
    }

    @Override
    public final String toString() {
        // Kinds 0 and 8, set by the other two constructors, fall to Object.toString.
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 6:
                return this.label;
            case 7:
                // Kind 7 is built from "<", the label and '>'.
                return StringBuilderHelper.appendAndBuild(new StringBuilder("<"), this.label, '>');
            default:
                return super.toString();
        }
    }

    public static String formatMessage(String str, String str2, Object... objArr) {
        // Without arguments the message is used unformatted, so a literal % needs no escaping.
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str2), e);
                str2 = str2 + " [" + TextUtils.join(", ", objArr) + "]";
            }
        }
        return StringConcat.of(str, " : ", str2);
    }

    public void logDebug(String str, Object... objArr) {
        // Levels 3, 4 and 6 are Log.DEBUG, INFO and ERROR; each log method formats its message
        // only when that level is enabled for PlayCore.
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatMessage(this.label, str, objArr));
        }
    }

    public void logError(RemoteException e, String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(this.label, str, objArr), e);
        }
    }

    public void logInfo(String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.label, str, objArr));
        }
    }

    @Override
    public Object A() {
        // Both branches throw pU0 with the label, so A never returns, whatever the kind.
        switch (this.kind) {
            case 4:
                throw new pU0(this.label);
            default:
                throw new pU0(this.label);
        }
    }

    // Reports which app store is usable, based on Play services and the installed store apps.
    public void reportInstallSource(Context context, ComposeFunction3 listener) {
        String str = this.label;
        yR0.w(context, "context");
        int isGooglePlayServicesAvailable = uD0.d.b(context, vD0.a);
        boolean z = false;
        boolean z2;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // each store app is detected.
            context.getPackageManager().getPackageInfo("com.android.vending", 1);
            z2 = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(str, "Google Play Store not installed");
            z2 = false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.huawei.appmarket", 1);
            z = true;
        } catch (PackageManager.NameNotFoundException e2) {
            Log.e(str, "App Gallery not installed");
        }
        // Only a result of 0 from the Play services check reports GOOGLE, even when no store app
        // is installed. Otherwise App Gallery being present gives HUAWEI and its absence UNKNOWN.
        // Both install flags are passed in every case.
        if (isGooglePlayServicesAvailable != 0) {
            if (z) {
                listener.onStoreDetected(StoreType.HUAWEI, z2, z);
                return;
            } else {
                listener.onStoreDetected(StoreType.UNKNOWN, z2, z);
                return;
            }
        }
        listener.onStoreDetected(StoreType.GOOGLE, z2, z);
    }
}
