/*
 * Shows PremioNascitaContent.root as Compose content, installing split-install support once the
 * base context is attached; no edge-to-edge call is made, so the default window insets handling
 * applies.
 */
package it.inps.servizi.premionascita.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import com.google.android.play.core.splitcompat.SplitCompat;

import common.PremioNascitaContent;

public final class PremioNascitaActivity extends ComponentActivity {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, PremioNascitaContent.root);
    }
}
