/*
 * Single-method callback that receives an Outcome through deliver.
 */
package app.core;

public interface ResultCallback6 {
	void deliver(Outcome outcome);
}
