/*
 * Shows Gestione730Content.root as the Compose content of a ComponentActivity, with edge-to-edge
 * drawing enabled before super.onCreate.
 */
package it.inps.servizi.gestione730.activity;

import android.content.Context;
import android.os.Bundle;

import common.Gestione730Content;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import com.google.android.play.core.splitcompat.SplitCompat;

public final class Gestione730Activity extends ComponentActivity {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so the activity can reach code and
        // resources from installed on-demand splits.
        SplitCompat.installActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, Gestione730Content.root);
    }
}
