/*
 * Runs a problem-report screen. onCreate does the Hilt setup, inflates the view binding, reads the
 * SRC_PORTAL extra, hides the action bar and sets Compose content. sendEmailWithAttachments opens
 * an email chooser for result under emailRequestCode, and onActivityResult closes the screen when
 * that request returns. A permission result for request code 1 can lead to a phone call intent.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.compose.ComponentActivityKt;
import shared.ActivityContentLambda;
import it.inps.mobile.app.servizi.activity.databinding.ActivitySegnalaUnProblemaBinding;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.GeneratedComponentManager;
import shared.InjectionListener;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public final class SegnalaUnProblemaActivity extends AppCompatActivity implements GeneratedComponentManager {
    /** Read (and cleared) by the old home's bottom bar before it opens this screen again. */
    public static boolean isOpen;
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Inflated on the first getValue, which is the setContentView call in onCreate. NONE mode
     * skips locking, so it should be read only on the main thread.
     */
    public final Lazy binding;
    /**
     * Empty by default, and still empty after onCreate when the extra is "1"; otherwise it holds
     * the extra's value.
     */
    public String sourcePortal;
    /**
     * Links the chooser launched in sendEmailWithAttachments to the finish call in
     * onActivityResult.
     */
    public final int emailRequestCode;

    public SegnalaUnProblemaActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 29));
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivitySegnalaUnProblemaBinding.inflate(getLayoutInflater()));
        this.sourcePortal = "";
        this.emailRequestCode = 199;
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentManagerLock creates the manager once, even if several
        // threads ask at the same time.
        if (activityComponentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Any of the three URIs may be null and is then left out, so the attachment list has zero to
     * three entries: (null, a, b) gives [a, b].
     */
    public final void sendEmailWithAttachments(Uri uri, Uri uri2, Uri uri3, String text) {
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setData(Uri.parse("mailto:"));
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
        intent.putExtra("android.intent.extra.SUBJECT",
                getString(it.inps.mobile.app.servizi.activity.R.string.segnalaunproblema_oggetto_email, "3.22.16", 202406240));
        ArrayList arrayList = new ArrayList();
        if (uri != null) {
            arrayList.add(uri);
        }
        if (uri2 != null) {
            arrayList.add(uri2);
        }
        if (uri3 != null) {
            arrayList.add(uri3);
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        intent.putExtra("android.intent.extra.TEXT", text);
        try {
            // If starting the chooser throws, the error is only printed and the screen stays open.
            Intent createChooser = Intent.createChooser(intent,
                    getString(it.inps.mobile.app.servizi.activity.R.string.segnalaunproblema_invia_email_con));
            startActivityForResult(createChooser, this.emailRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super.onCreate runs first. The holder is looked up only for a Hilt application; otherwise
     * the field stays null and onDestroy skips clearing it.
     */
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == this.emailRequestCode) {
                finish();
            }
        } catch (Exception e) {
            Log.e("SegnalaUnProblemaActivity", "Exception", e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);
        setContentView(((ActivitySegnalaUnProblemaBinding) this.binding.getValue()).getRoot());
        BaseBundle extras = getIntent().getExtras();
        // The assignment sits inside the check. Without extras the field keeps "", and a missing
        // key also reads as "". A value of "1" is reset to "", while any other value, such as "2",
        // is kept.
        if (extras != null && Intrinsics.areEqual(this.sourcePortal = extras.getString("SRC_PORTAL", ""), "1")) {
            this.sourcePortal = "";
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ActivityContentLambda content = new ActivityContentLambda(this, 1);
        ComponentActivityKt.setContent(this, null, content.content);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requires request code 1 and a non-empty result; only the first grant entry is examined.
        if (requestCode == 1 && (grantResults.length != 0)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:null"));
                // Re-checks CALL_PHONE just before starting the call, because starting an
                // ACTION_CALL intent without it raises a SecurityException. If the check fails, it
                // returns silently.
                if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        }
    }
}
