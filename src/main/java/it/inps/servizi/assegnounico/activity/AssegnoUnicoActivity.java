/*
 * Activity that adds split-install support to its context when the base context is attached, then
 * on creation turns on edge-to-edge drawing and sets its Compose UI to the content from
 * AssegnoUnicoContent.
 */
package it.inps.servizi.assegnounico.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import com.google.android.play.core.splitcompat.SplitCompat;
import it.inps.servizi.assegnounico.ui.AssegnoUnicoContent;
import kotlin.jvm.internal.Intrinsics;
import o.BaseActivity;

public final class AssegnoUnicoActivity extends BaseActivity {
    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        // This runs after super.attachBaseContext, because the activity needs its base context
        // before SplitCompat can add split code and resources to it.
        SplitCompat.install(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The window is set edge to edge before super.onCreate, so the base setup already runs with
        // it.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        ComponentActivityKt.setContent(this, null, AssegnoUnicoContent.content);
    }
}
