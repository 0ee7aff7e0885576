package it.inps.servizi.assegnounico.activity;

import android.content.Context;
import android.os.Bundle;

import o.BaseActivity;
import o.ContentHost;
import o.ContextHelper;
import o.ModuleFactory;
import o.ModuleInstaller;
import o.AssegnoUnicoContent;
import o.vr0;

public final class AssegnoUnicoActivity extends BaseActivity {
    @Override
    public final void attachBaseContext(Context context) {
        // The framework sets the wrapped context in super.attachBaseContext, so the helper can
        // only attach after that call returns.
        vr0.v("base", context);
        super.attachBaseContext(context);
        ContextHelper.attach(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Modules are installed before super.onCreate, so the base setup already runs with them in
        // place.
        ModuleInstaller.install(this, new ModuleFactory(), new ModuleFactory());
        super.onCreate(bundle);
        // Content is set after super.onCreate, once the activity is fully created.
        ContentHost.setContent(this, AssegnoUnicoContent.content);
    }
}
