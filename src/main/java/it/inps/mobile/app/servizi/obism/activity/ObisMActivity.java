/*
 * Hosts a service screen. onCreate registers two session listeners before the base class creates
 * the activity, then binds a controller to this activity and shows the default screen.
 */
package it.inps.mobile.app.servizi.obism.activity;

import android.os.Bundle;

import common.ActivityHelper;
import common.ActivityUtils;
import common.BaseActivity;
import common.ObisMConstants;
import common.ObisMController;
import common.SessionListener;

public final class ObisMActivity extends BaseActivity {

    public ObisMActivity() {
        super(17);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the listeners are already in place when the base
        // class runs its creation logic.
        ActivityHelper.setup(this, new SessionListener(), new SessionListener());
        super.onCreate(savedInstanceState);

        new ObisMController(this);

        ActivityUtils.showScreen(this, ObisMConstants.DEFAULT_SCREEN);

    }
}
