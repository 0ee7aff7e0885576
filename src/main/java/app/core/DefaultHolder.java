/*
 * Holds one shared HolderState whose index starts at -1, created once when the class loads.
 */
package app.core;

public abstract class DefaultHolder {
   public static final HolderState defaultInstance;

   static {
      HolderState state = new HolderState();
      state.index = -1;
      defaultInstance = state;
   }
}
