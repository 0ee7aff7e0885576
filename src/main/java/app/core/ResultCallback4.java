package app.core;

import kotlinx.coroutines.Job;

/**
 * Declares no members of its own. It only gives Job a distinct type.
 */
public interface ResultCallback4 extends Job {
}
