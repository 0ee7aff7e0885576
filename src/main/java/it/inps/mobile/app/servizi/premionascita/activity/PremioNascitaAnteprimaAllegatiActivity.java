package it.inps.mobile.app.servizi.premionascita.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import ge.BaseActivity;

import ip.LazyValue;

import it.inps.mobile.app.servizi.activity.R;

import p9.LazyFactory;

import sj.DismissClickListener;

import th.PremioNascitaBindingLambda;

import ie.PremioNascitaBinding;

public final class PremioNascitaAnteprimaAllegatiActivity extends BaseActivity {
    public static final int $stable = 0;
    public final LazyValue binding;

    public PremioNascitaAnteprimaAllegatiActivity() {
        this.binding = LazyFactory.create(new PremioNascitaBindingLambda(this, 8));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((PremioNascitaBinding) this.binding.getValue()).root);
        ((ImageView) findViewById(R.id.btnChiudi)).setOnClickListener(new DismissClickListener(9, this));
        Intent intent = getIntent();
        // Image loading is skipped without an intent; FIT_CENTER with adjusted bounds keeps the
        // whole picture visible without distortion.
        if (intent != null) {
            AppCompatImageView appCompatImageView = ((PremioNascitaBinding) this.binding.getValue()).image;
            appCompatImageView.setImageURI(Uri.parse(intent.getStringExtra("uri")));
            appCompatImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            appCompatImageView.setAdjustViewBounds(true);
        }
    }
}
