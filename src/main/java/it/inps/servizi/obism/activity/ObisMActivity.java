package it.inps.servizi.obism.activity;

import android.content.Context;
import android.os.Bundle;

import common.ObisMActivitySetup;
import common.ObisMContent;
import o.Jv1;
import o.Pz1;
import o.Tz;
import o.Uz;
import o.X10;

public final class ObisMActivity extends Tz {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Jv1.a(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        X10.a(this, new Pz1(), new Pz1());
        super.onCreate(savedInstanceState);
        // The setup object is built after super.onCreate and before Uz.a sets the root content.
        new ObisMActivitySetup(this);
        Uz.a(this, ObisMContent.root);
    }
}
