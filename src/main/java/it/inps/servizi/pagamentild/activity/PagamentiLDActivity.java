package it.inps.servizi.pagamentild.activity;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import common.PagamentiLDContent;
import o.Jv1;
import o.Pz1;
import o.Tz;
import o.Uz;
import o.X10;
import o.fA;

public final class PagamentiLDActivity extends Tz {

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
        Jv1.a(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        X10.a(this, new Pz1(), new Pz1());
        super.onCreate(savedInstanceState);

        BaseBundle extras = getIntent().getExtras();
        // Without extras, all four fields stay at their current values, null on a fresh instance.
        if (extras != null) {
            // When the key is absent the current field value is kept, so the token is never
            // replaced by null here.
            token = extras.getString(tokenKey, token);
            codRdl = extras.getString("codRdl", null);
            trimestre = extras.getString("trimestre", null);
            anno = extras.getString("anno", null);
        }

        PagamentiLDContent content = new PagamentiLDContent(this, 1);
        Uz.a(this, new fA(-1652949044, true, content));
    }
}
