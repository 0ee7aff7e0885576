/*
 * Shows a screen whose text view displays the string passed in the "testo" intent extra, with its
 * close image wired to a ClickListener built with this activity.
 */
package it.inps.mobile.app.utils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ClickListener;

import it.inps.mobile.app.servizi.activity.R;

/*
 * Activity that shows the text passed in the "testo" extra.
 */
public final class DialogActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String testoNotifica;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esitidomandenaspi_info_activity);
        ImageView close = findViewById(R.id.btnChiudi);
        TextView testoInfo = findViewById(R.id.testo_info);
        close.setOnClickListener(new ClickListener(29, this));
        Intent extra = getIntent();
        Bundle value = extra.getExtras();
        // When the intent carries no extras, the text view keeps whatever text the layout gives
        // it; a missing "testo" key inside existing extras sets null text.
        if (value != null) {
            testoNotifica = value.getString("testo");
            testoInfo.setText(testoNotifica);
        }
    }
}
