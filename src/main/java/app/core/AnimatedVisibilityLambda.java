/*
 * Supplies per-phase values for a visibility animation, with mode choosing which function an
 * instance acts as. Mode 0 picks the fade animation spec for a transition segment, mode 1 maps a
 * phase to a target alpha, mode 2 picks a spec for a segment, and any other mode maps a phase to a
 * constant 1. The enter and exit specs are read on every call, so results follow the fades they
 * currently hold.
 */
package app.core;

public final class AnimatedVisibilityLambda extends LambdaBase implements OneArgFunction {
   /**
    * Set once at construction; it alone selects the branch that invoke runs.
    */
   public final int mode;
   public final EnterTransitionSpec enter;
   public final ExitTransitionSpec exit;

   public AnimatedVisibilityLambda(EnterTransitionSpec enter, ExitTransitionSpec exit, int mode) {
      super(1);
      this.mode = mode;
      this.enter = enter;
      this.exit = exit;
   }

   @Override
   public final Object invoke(Object argument) {
      // Each case casts the argument to the type its mode expects, so a mismatched argument fails
      // with ClassCastException.
      switch(this.mode) {
      case 0: {
         TransitionSegment segment = (TransitionSegment)argument;
         VisibilityPhase preEnter = VisibilityPhase.PreEnter;
         VisibilityPhase visible = VisibilityPhase.Visible;
         AnimationSpec5 spec;
         // Entering (PreEnter to Visible) uses the enter fade's spec and exiting (Visible to
         // PostExit) the exit fade's. No fade, a fade without a spec, or any other segment falls
         // back to the shared default.
         if (segment.isTransitioningTo(preEnter, visible)) {
            FadeSpec fade = this.enter.data.fade;
            if (fade != null) {
               spec = fade.animationSpec;
               if (spec != null) {
                  return spec;
               }
            }
            spec = TransitionDefaults.defaultSpec;
         } else if (segment.isTransitioningTo(visible, VisibilityPhase.PostExit)) {
            FadeSpec fade = this.exit.data.fade;
            if (fade != null) {
               spec = fade.animationSpec;
               if (spec != null) {
                  return spec;
               }
            }
            spec = TransitionDefaults.defaultSpec;
         } else {
            spec = TransitionDefaults.defaultSpec;
         }
         return spec;
      }
      case 1: {
         // Alpha target: fully visible unless a fade is configured for that phase
         int ordinal = ((VisibilityPhase)argument).ordinal();
         float alpha = 0.0F;
         // Example: ordinal 2 with an exit fade set keeps alpha at 0, and without one gives 1.
         // Ordinal 1 always gives 1, and ordinals above 2 throw.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw new UnmatchedBranchException(0);
               }
               if (this.exit.data.fade == null) {
                  alpha = 1.0F;
               }
            } else {
               alpha = 1.0F;
            }
         } else if (this.enter.data.fade == null) {
            alpha = 1.0F;
         }
         return alpha;
      }
      case 2: {
         TransitionSegment segment = (TransitionSegment)argument;
         VisibilityPhase preEnter = VisibilityPhase.PreEnter;
         VisibilityPhase visible = VisibilityPhase.Visible;
         ChangeSpec spec;
         // Every branch returns TransitionDefaults.defaultSpec, whatever the segment.
         if (segment.isTransitioningTo(preEnter, visible)) {
            spec = TransitionDefaults.defaultSpec;
         } else if (segment.isTransitioningTo(visible, VisibilityPhase.PostExit)) {
            TransitionData exitData = this.exit.data;
            spec = TransitionDefaults.defaultSpec;
         } else {
            spec = TransitionDefaults.defaultSpec;
         }
         return spec;
      }
      default: {
         int ordinal = ((VisibilityPhase)argument).ordinal();
         // Ordinals 0 to 2 all give 1.0; any other ordinal throws UnmatchedBranchException.
         if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
               throw new UnmatchedBranchException(0);
            }
            TransitionData exitData = this.exit.data;
         }
         return 1.0F;
      }
      }
   }
}
