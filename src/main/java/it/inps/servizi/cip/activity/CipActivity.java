/*
 * Activity that adds split-install support to its context when the base context is attached, then
 * on creation sets its Compose UI to the content from CipContent.
 */
package it.inps.servizi.cip.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import com.google.android.play.core.splitcompat.SplitCompat;
import it.inps.servizi.cip.ui.CipContent;
import kotlin.jvm.internal.Intrinsics;
import o.BaseActivity;

public final class CipActivity extends BaseActivity {
    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        // This comes after super.attachBaseContext, because SplitCompat needs an attached base
        // context to patch.
        SplitCompat.install(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(this, null, CipContent.content);
    }
}
