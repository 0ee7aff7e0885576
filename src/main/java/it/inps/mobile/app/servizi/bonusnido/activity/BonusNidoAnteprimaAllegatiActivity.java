package it.inps.mobile.app.servizi.bonusnido.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import ge.BaseActivity;

import ie.BonusNidoBinding;

import ip.LazyValue;

import p9.LazyFactory;

import e9.CloseClickListener;

import ld.StateProviderLambda;

public final class BonusNidoAnteprimaAllegatiActivity extends BaseActivity {
    public static final int $stable = 0;
    public final LazyValue binding;

    /**
     * Every use below reads the binding through this one lazy value, including the root given to
     * setContentView.
     */
    public BonusNidoAnteprimaAllegatiActivity() {
        this.binding = LazyFactory.create(new StateProviderLambda(this, 13));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((BonusNidoBinding) this.binding.getValue()).root);
        ((BonusNidoBinding) this.binding.getValue()).closeButton.setOnClickListener(new CloseClickListener(7, this));
        // The image comes from the "uri" extra; FIT_CENTER with adjusted bounds shows the whole
        // picture at its own aspect ratio.
        if (getIntent() != null) {
            AppCompatImageView appCompatImageView = ((BonusNidoBinding) this.binding.getValue()).image;
            appCompatImageView.setImageURI(Uri.parse(getIntent().getStringExtra("uri")));
            appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            appCompatImageView.setAdjustViewBounds(true);
        }
    }
}
