package it.inps.servizi.simulatorerdc.activity;

import android.content.Context;
import android.os.Bundle;

import common.SimulatoreRdcContent;
import o.Jv1;
import o.Pz1;
import o.Tz;
import o.Uz;
import o.X10;

public final class SimulatoreRDCActivity extends Tz {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Jv1.a(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so its effect is in place when the base class creates the
        // activity.
        X10.a(this, new Pz1(), new Pz1());
        super.onCreate(savedInstanceState);
        Uz.a(this, SimulatoreRdcContent.root);
    }
}
