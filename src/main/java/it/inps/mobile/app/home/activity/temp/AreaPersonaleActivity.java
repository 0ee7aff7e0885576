/*
 * Shows a screen that first inflates a view-binding layout as the content view, hides the action
 * bar, then sets Compose content, with no Hilt wiring.
 */
package it.inps.mobile.app.home.activity.temp;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.ActionBar;
import it.inps.mobile.app.servizi.activity.databinding.ActivityAreaPersonaleBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import o.ActivityLazyInitializer;
import o.BaseActivity;
import o.PersonaleContent;

public final class AreaPersonaleActivity extends BaseActivity {
    /**
     * Built on first getValue in onCreate; the NONE mode skips locking, which holds only while it
     * is read on the main thread.
     */
    public final Lazy binding = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ActivityLazyInitializer(this, 1)
    );

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(((ActivityAreaPersonaleBinding) this.binding.getValue()).getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Called after setContentView, so the Compose content is the last content set on the
        // activity.
        ComponentActivityKt.setContent(this, null, PersonaleContent.content);
    }
}
