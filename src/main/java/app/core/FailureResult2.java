/*
 * Holds a possibly null Throwable and maps it to a cause on request.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class FailureResult2 {
	public final Throwable cause;

	public FailureResult2(Throwable cause) {
		this.cause = cause;
	}

	/**
	 * Null stays null and ErrorWrapper is unwrapped. CancellationException is rebuilt from its
	 * message with the original attached, and any other error goes through location.
	 */
	public final Throwable resolveCause(OneArgCallable location) {
		Throwable error = this.cause;
		return error == null ? null : error instanceof ErrorWrapper ? ((ErrorWrapper) error).unwrap() : error instanceof CancellationException ? AttivazioneWebMeetingContent.create(((CancellationException) error).getMessage(), error) : (Throwable) location.invoke(error);
	}
}
