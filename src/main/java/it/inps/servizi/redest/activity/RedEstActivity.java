/*
 * Shows RedEstContent.root as Compose content, with split-install support added when the base
 * context is attached and transparent system bars set up before super.onCreate.
 */
package it.inps.servizi.redest.activity;

import android.content.Context;
import android.os.Bundle;

import android.graphics.Color;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;

import com.google.android.play.core.splitcompat.SplitCompat;

import common.RedEstContent;

public final class RedEstActivity extends ComponentActivity {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // SystemBarStyle.auto takes a light-theme and a dark-theme scrim; Color.TRANSPARENT for
        // both, on status and navigation bars alike, leaves the bars see-through in either theme.
        EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, RedEstContent.root);
    }
}
