/*
 * Observable value mirrored into a SavedStateStore under key. When a store is attached, setValue
 * writes the value there and publishes it to that key's stream, if one exists, before updating
 * itself.
 */
package app.core;

public final class SavedStateEntry extends ObservableValue {

  public SavedStateStore savedState;
  public String key;

  public SavedStateEntry() { }

  public SavedStateEntry(Object value) {
    super(value);
  }

  @Override
  public final void setValue(Object value) {
    if (savedState != null) {
      savedState.values.put(key, value);

      StateStream flow = (StateStream) savedState.flows.get(key);

      if (flow != null) {
        ((MutableStateStream) flow).publish(value);
      }
    }
    super.setValue(value);
  }
}
