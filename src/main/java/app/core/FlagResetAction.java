/*
 * Resettable that sets a shared ValueHolder flag back to false when reset is called.
 */
package app.core;

public final class FlagResetAction implements Resettable {
	public final ValueHolder flag;
	public final int mode;

	public FlagResetAction(ValueHolder flag, int mode) {
		this.mode = mode;
		this.flag = flag;
	}

	/**
	 * Every mode sets the flag to Boolean.FALSE, so the mode never changes the outcome.
	 */
	@Override
	public final void reset() {
		switch (this.mode) {
			case 0: {
				Boolean value = Boolean.FALSE;
				this.flag.setValue(value);
				return;
			}
			case 1: {
				Boolean value = Boolean.FALSE;
				this.flag.setValue(value);
				return;
			}
			default: {
				Boolean value = Boolean.FALSE;
				this.flag.setValue(value);
				return;
			}
		}
	}
}
