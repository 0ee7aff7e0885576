package it.inps.servizi.premionascita.activity;

import android.content.Context;
import android.os.Bundle;

import common.PremioNascitaContent;
import o.Jv1;
import o.Tz;
import o.Uz;

public final class PremioNascitaActivity extends Tz {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Jv1.a(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set only after super.onCreate has run.
        Uz.a(this, PremioNascitaContent.root);
    }
}
