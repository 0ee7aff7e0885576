/*
 * Shows ObisMContent.root as Compose content after enabling edge-to-edge drawing and running
 * ObisMActivitySetup on this activity; split-install support is added once the base context is
 * attached.
 */
package it.inps.servizi.obism.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import com.google.android.play.core.splitcompat.SplitCompat;

import common.ObisMActivitySetup;
import common.ObisMContent;

public final class ObisMActivity extends ComponentActivity {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // The setup object is not kept; only its construction with this activity matters, and it
        // runs before setContent.
        new ObisMActivitySetup(this);
        ComponentActivityKt.setContent(this, null, ObisMContent.root);
    }
}
