/*
 * Two-argument composable lambda that renders SessionComposables.session with the captured slots,
 * shape and start and end times. The constructor used fixes kind. The eight-argument constructor
 * gives kind 0, which always calls session with flags computed by interleaveBits(1). The
 * seven-argument one gives kind 1, which can skip when the composer allows.
 */
package app.core;

public final class SessionLambda extends LambdaBase implements SuspendFunction2 {
   public final int kind;
   public final ComposableSlot state;
   public final ModifierCompanion scope;
   public final ComposableSlot content;
   public final ComposableSlot footer;
   public final CornerShape handler;
   public final long startTime;
   public final long endTime;

   public SessionLambda(ComposableSlot state, ModifierCompanion scope, ComposableSlot content, ComposableSlot footer, CornerShape handler, long startTime, long endTime) {
      // Arity 2 matches invoke's composer and int flag arguments.
      super(2);
      this.kind = 1;
      this.state = state;
      this.scope = scope;
      this.content = content;
      this.footer = footer;
      this.handler = handler;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   /**
    * The trailing int only selects this constructor and kind 0; its value is ignored.
    */
   public SessionLambda(ComposableSlot state, ModifierCompanion scope, ComposableSlot content, ComposableSlot footer, CornerShape handler, long startTime, long endTime, int unused) {
      super(2);
      this.kind = 0;
      this.state = state;
      this.scope = scope;
      this.content = content;
      this.footer = footer;
      this.handler = handler;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) first;
            ((Number) second).intValue();
            // Kind 0 ignores the received flags and computes new ones from the constant 1.
            int changed = AppSupportUtils.interleaveBits(1);
            SessionComposables.session(this.state, this.scope, this.content, this.footer, this.handler, this.startTime, this.endTime, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) first;
            // Skip recomposition when nothing changed and the composer allows it
            if ((((Number) second).intValue() & 3) == 2) {
               ComposerImpl composerImpl = (ComposerImpl) composer;
               if (composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            // Passes 0 as the changed flags instead of the value that was received.
            SessionComposables.session(this.state, this.scope, this.content, this.footer, this.handler, this.startTime, this.endTime, composer, 0);
            return Unit.INSTANCE;
         }
      }
   }
}
