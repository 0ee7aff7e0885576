/*
 * Holds the arguments of one of two screen composables and repeats the call when invoked. The
 * constructor chosen sets kind: 0 for the DettaglioComunicazioneEntrata screen, 1 for the
 * RicercaInfo screen. Several fields are typed loosely and hold different callback types for each
 * kind, so invoke casts them back. Those casts only succeed when kind matches the constructor that
 * filled the fields.
 */
package app.core;

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaInfoState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;

public final class ComposableLambda implements SuspendFunction2 {
   public final int kind;
   public final Object state;
   public final ActionCallback3 onClick;
   public final ActionCallback3 onBack;
   public final boolean isLoading;
   public final ActionCallback3 onSelect;
   public final ActionCallback3 onRetry;
   /**
    * Kind 0 stores a UnaryCallback here and kind 1 a SuspendFunction2; effects and events hold
    * SuspendFunction3 and BooleanProvider for kind 0, and ActionCallback3 and SuspendFunction2 for
    * kind 1.
    */
   public final FunctionType uiState;
   public final FunctionType effects;
   public final FunctionType events;
   public final UnaryCallback actions;
   public final int changedFlags;

   public ComposableLambda(DettaglioComunicazioneEntrataState state, UnaryCallback actions, SuspendFunction3 effects, ActionCallback3 onClick, ActionCallback3 onBack, UnaryCallback uiState, BooleanProvider events, boolean isLoading, ActionCallback3 onSelect, ActionCallback3 onRetry, int changedFlags) {
      super();
      this.kind = 0;
      this.state = state;
      this.actions = actions;
      this.effects = effects;
      this.onClick = onClick;
      this.onBack = onBack;
      this.uiState = uiState;
      this.events = events;
      this.isLoading = isLoading;
      this.onSelect = onSelect;
      this.onRetry = onRetry;
      this.changedFlags = changedFlags;
   }

   public ComposableLambda(RicercaInfoState state, ActionCallback3 onClick, ActionCallback3 onBack, boolean isLoading, ActionCallback3 onSelect, ActionCallback3 onRetry, SuspendFunction2 uiState, ActionCallback3 effects, SuspendFunction2 events, UnaryCallback actions, int changedFlags) {
      super();
      this.kind = 1;
      this.state = state;
      this.onClick = onClick;
      this.onBack = onBack;
      this.isLoading = isLoading;
      this.onSelect = onSelect;
      this.onRetry = onRetry;
      this.uiState = uiState;
      this.effects = effects;
      this.events = events;
      this.actions = actions;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            ComposeScope scope = (ComposeScope)composer;
            ((Integer)changed).intValue();
            int flags = this.changedFlags;
            // The stored changedFlags with bit 0 set (6 becomes 7, for example) pass through
            // interleaveBits and become the screen's last argument.
            BlendModeUtils.DettaglioComunicazioneEntrataScreen((DettaglioComunicazioneEntrataState)this.state, this.actions, (SuspendFunction3)this.effects, this.onClick, this.onBack, (UnaryCallback)this.uiState, (BooleanProvider)this.events, this.isLoading, this.onSelect, this.onRetry, scope, AppSupportUtils.interleaveBits(flags | 1));
            return UnitValue.INSTANCE;
         // Any kind other than 0 lands here; the constructors only ever set 0 or 1.
         default:
            scope = (ComposeScope)composer;
            ((Integer)changed).intValue();
            flags = this.changedFlags;
            MapRendererLoader.RicercaInfoScreen((RicercaInfoState)this.state, this.onClick, this.onBack, this.isLoading, this.onSelect, this.onRetry, (SuspendFunction2)this.uiState, (ActionCallback3)this.effects, (SuspendFunction2)this.events, this.actions, scope, AppSupportUtils.interleaveBits(flags | 1));
            return UnitValue.INSTANCE;
      }
   }
}
