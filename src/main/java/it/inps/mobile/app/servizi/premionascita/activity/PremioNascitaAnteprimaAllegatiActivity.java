/*
 * Shows a preview of an attachment image whose URI string arrives in the "uri" intent extra, with
 * a close control that finishes the activity. The layout comes from a lazily inflated binding that
 * is set as the content view before any view is looked up.
 */
package it.inps.mobile.app.servizi.premionascita.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import o.BaseActivity;

import kotlin.Lazy;

import it.inps.mobile.app.servizi.activity.R;

import kotlin.LazyKt;



import it.inps.mobile.app.servizi.activity.databinding.ActivityPremioNascitaAnteprimaAllegatiBinding;

public final class PremioNascitaAnteprimaAllegatiActivity extends BaseActivity {
    public static final int $stable = 0;
    public final Lazy binding;

    public PremioNascitaAnteprimaAllegatiActivity() {
        // Inflation is deferred to the first getValue in onCreate, when the activity's layout
        // inflater is available.
        this.binding = LazyKt.lazy(() -> ActivityPremioNascitaAnteprimaAllegatiBinding.inflate(getLayoutInflater()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((ActivityPremioNascitaAnteprimaAllegatiBinding) this.binding.getValue()).getRoot());
        ((ImageView) findViewById(R.id.btnChiudi)).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        if (intent != null) {
            AppCompatImageView appCompatImageView = ((ActivityPremioNascitaAnteprimaAllegatiBinding) this.binding.getValue()).image;
            // If the extra is missing, getStringExtra returns null before parsing, so callers must
            // always provide "uri".
            appCompatImageView.setImageURI(Uri.parse(intent.getStringExtra("uri")));
            // FIT_CENTER with adjustViewBounds shows the whole image at its own aspect ratio and
            // lets the view shrink to match it.
            appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            appCompatImageView.setAdjustViewBounds(true);
        }
    }
}
