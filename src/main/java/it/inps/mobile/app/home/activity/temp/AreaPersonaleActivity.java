package it.inps.mobile.app.home.activity.temp;

import android.os.Bundle;

import o.ActivityLazyInitializer;
import o.ActivityUtils;
import o.BaseActivity;
import o.ComposeUtils;
import o.LazyMode;
import o.LazyValue;
import o.PersonaleBinding;
import o.PersonaleContent;
import o.SupportActionBar;

/**
 * View binding plus Compose content. Unlike the other areas, this screen sets no status bar colour
 * or insets controller.
 */
public final class AreaPersonaleActivity extends BaseActivity {
    public final LazyValue binding = ActivityUtils.lazy(
            LazyMode.NONE, new ActivityLazyInitializer(this, 1)
    );

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The binding is first built here, after super.onCreate. Its root becomes the content view
        // before the Compose content is set.
        setContentView(((PersonaleBinding) this.binding.getValue()).root);

        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ComposeUtils.setContent(this, PersonaleContent.content);
    }
}
