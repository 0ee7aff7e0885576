/*
 * Declares start, stop and destroy callbacks that implementers must provide.
 */
package app.core;

public interface LifecycleCallbacks
{
	abstract void onStart();
	
	abstract void onStop();

	abstract void onDestroy();
}
