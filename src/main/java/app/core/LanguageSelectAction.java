/*
 * Zero-argument callback that switches the UI language: kind 0 selects "it" and any other kind
 * selects "de". While the state reports loading it does nothing. Otherwise it first stores the
 * code in the language state and then passes the code and the context to the callback.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoState;

public final class LanguageSelectAction implements Function0 {
   public final int kind;
   public final DescrizioneServizioInfoState state;
   public final Function2 callback;
   public final Context context;
   public final MutableState language;

   public LanguageSelectAction(DescrizioneServizioInfoState state, Function2 callback, Context context, MutableState language, int kind) {
      this.kind = kind;
      this.state = state;
      this.callback = callback;
      this.context = context;
      this.language = language;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Checked on every call, so a tap during loading is dropped rather than queued.
            if (!this.state.getLoading()) {
               this.language.setValue("it");
               this.callback.invoke("it", this.context);
            }

            // Both branches return Unit whether or not the language changed.
            return Unit.INSTANCE;
         default:
            if (!this.state.getLoading()) {
               this.language.setValue("de");
               this.callback.invoke("de", this.context);
            }

            return Unit.INSTANCE;
      }
   }
}
