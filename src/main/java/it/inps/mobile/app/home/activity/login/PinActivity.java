package it.inps.mobile.app.home.activity.login;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import eq.DrawableHelper;

import f.ActionBarHandle;

import ge.BaseActivity;

import it.inps.mobile.app.servizi.activity.R;

/**
 * Shows the PIN screen with a custom action bar title view in place of the default title.
 */
public final class PinActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pin);
        ActionBarHandle actionBarHandle = getActionBarHandle();
        // The action bar may be absent, so all title and logo changes are skipped when the handle
        // is null.
        if (actionBarHandle != null) {
            actionBarHandle.hideTitle();
            actionBarHandle.setCustomView(R.layout.inpsmobile_title_actionbar);
            // The cast assumes the toolbar wrapper is a ToolbarWidgetWrapper; any other type
            // throws ClassCastException.
            ToolbarWidgetWrapper toolbarWidgetWrapper = (ToolbarWidgetWrapper) actionBarHandle.toolbarWrapper;
            toolbarWidgetWrapper.d = DrawableHelper.getDrawable(toolbarWidgetWrapper.a.getContext(), R.drawable.logo_inps_bianco);
            toolbarWidgetWrapper.c();
            ((AppCompatTextView) actionBarHandle.getCustomView().findViewById(R.id.textView1)).setText(getString(R.string.app_name_home, "3.21.27"));
            actionBarHandle.getCustomView().setPadding(10, 0, 0, 0);
        }
    }
}
