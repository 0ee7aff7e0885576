package it.inps.servizi.gestione730.activity;

import android.content.Context;
import android.os.Bundle;

import common.Gestione730Content;
import o.Jv1;
import o.Pz1;
import o.Tz;
import o.Uz;
import o.X10;

public final class Gestione730Activity extends Tz {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Jv1.a(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // X10.a runs before super.onCreate, so its effect is in place when the base class creates
        // the activity.
        X10.a(this, new Pz1(), new Pz1());
        super.onCreate(savedInstanceState);
        Uz.a(this, Gestione730Content.root);
    }
}
