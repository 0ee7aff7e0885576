/*
 * Opens a Compose screen fed by launch extras: onCreate copies the token, codRdl, trimestre and
 * anno strings from the intent into public fields, then builds PagamentiLDContent with this
 * activity and sets it as content through a composable lambda.
 */
package it.inps.servizi.pagamentild.activity;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.google.android.play.core.splitcompat.SplitCompat;

import common.PagamentiLDContent;
import kotlin.jvm.functions.Function2;

public final class PagamentiLDActivity extends ComponentActivity {

    public String token;
    public String codRdl;
    public String trimestre;
    public String anno;
    public final String tokenKey;

    public PagamentiLDActivity() {
        tokenKey = "TOKEN";
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        BaseBundle extras = getIntent().getExtras();
        // Without extras all four fields keep their current values, which are null on a fresh
        // instance.
        if (extras != null) {
            // A missing TOKEN extra falls back to the current token field, so it is left
            // unchanged; the other three keys fall back to null.
            token = extras.getString(tokenKey, token);
            codRdl = extras.getString("codRdl", null);
            trimestre = extras.getString("trimestre", null);
            anno = extras.getString("anno", null);
        }

        PagamentiLDContent content = new PagamentiLDContent(this, 1);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1652949044, true, content));
    }
}
