/*
 * Sets up a screen whose action bar replaces the default title with a custom title view plus the
 * white logo. All the work happens in onCreate, once the layout is set.
 */
package it.inps.mobile.app.home.activity.login;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import o.BaseActivity;

import it.inps.mobile.app.servizi.activity.R;

public final class PinActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pin);
        ActionBar actionBarHandle = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and then all of the
        // customization below is skipped.
        if (actionBarHandle != null) {
            actionBarHandle.setDisplayShowTitleEnabled(false);
            actionBarHandle.setDisplayShowCustomEnabled(true);
            actionBarHandle.setCustomView(R.layout.inpsmobile_title_actionbar);
            actionBarHandle.setDisplayUseLogoEnabled(true);
            // The logo drawable is resolved through the bar's themed context, so it matches the
            // action bar theme rather than the activity theme.
            actionBarHandle.setLogo(ContextCompat.getDrawable(actionBarHandle.getThemedContext(), R.drawable.logo_inps_bianco));
            ((AppCompatTextView) actionBarHandle.getCustomView().findViewById(R.id.textView1)).setText(getString(R.string.app_name_home, "3.21.27"));
            // setPadding takes raw pixels, so this left inset is 10 px and is not scaled by screen
            // density.
            actionBarHandle.getCustomView().setPadding(10, 0, 0, 0);
        }
    }
}
