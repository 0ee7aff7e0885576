/*
 * Resumes PrenotazioneRepository.fetch after suspension: invokeSuspend stores the result, sets
 * label's sign bit, and re-enters fetch with null, false and this continuation.
 */
package app.core;

public final class ContinuationImpl2 extends ScopedContinuation {
   public Cursor2 context;
   public Object result;
   public int label;
   public final PrenotazioneRepository owner;

   public ContinuationImpl2(PrenotazioneRepository owner, ScopedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(null, false, this);
   }
}
