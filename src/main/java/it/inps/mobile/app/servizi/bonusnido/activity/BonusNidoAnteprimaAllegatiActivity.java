/*
 * Shows a preview of an attachment image whose URI string comes from the "uri" intent extra, with
 * a close button that finishes the activity. The view binding is created lazily and reused, so
 * every getValue call in onCreate returns the same inflated layout.
 */
package it.inps.mobile.app.servizi.bonusnido.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import o.BaseActivity;

import it.inps.mobile.app.servizi.activity.databinding.ActivityBonusNidoAnteprimaAllegatiBinding;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class BonusNidoAnteprimaAllegatiActivity extends BaseActivity {
    public static final int $stable = 0;
    public final Lazy binding;

    public BonusNidoAnteprimaAllegatiActivity() {
        // Inflation waits until the first getValue in onCreate, when the activity has a window and
        // getLayoutInflater can be used.
        this.binding = LazyKt.lazy(() -> ActivityBonusNidoAnteprimaAllegatiBinding.inflate(getLayoutInflater()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((ActivityBonusNidoAnteprimaAllegatiBinding) this.binding.getValue()).getRoot());
        ((ActivityBonusNidoAnteprimaAllegatiBinding) this.binding.getValue()).closeButton.setOnClickListener(v -> finish());
        if (getIntent() != null) {
            AppCompatImageView appCompatImageView = ((ActivityBonusNidoAnteprimaAllegatiBinding) this.binding.getValue()).image;
            // Callers must put the image location in the "uri" extra as a string. It is parsed and
            // given directly to the image view.
            appCompatImageView.setImageURI(Uri.parse(getIntent().getStringExtra("uri")));
            // FIT_CENTER together with adjustViewBounds scales the whole image to fit while
            // keeping its aspect ratio, and lets the view size itself to that ratio.
            appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            appCompatImageView.setAdjustViewBounds(true);
        }
    }
}
