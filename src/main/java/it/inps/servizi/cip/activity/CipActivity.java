package it.inps.servizi.cip.activity;

import android.content.Context;
import android.os.Bundle;

import o.BaseActivity;
import o.CipContent;
import o.ContentHost;
import o.ContextHelper;
import o.vr0;

public final class CipActivity extends BaseActivity {
    /**
     * The helper attaches only after super sets the base context.
     */
    @Override
    public final void attachBaseContext(Context context) {
        vr0.v("base", context);
        super.attachBaseContext(context);
        ContextHelper.attach(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This activity installs no modules before creation. It only sets its content afterwards.
        super.onCreate(bundle);
        ContentHost.setContent(this, CipContent.content);
    }
}
