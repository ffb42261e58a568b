// Stand-in for Google Play services' Task (Google's Maven, not reachable here): a task that is
// already complete, holding either a result or an exception. Listeners are called at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
	
	private final TResult result;
	private final Exception exception;
	
	public Task(TResult result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}
	
	public boolean isSuccessful() {
		return exception == null;
	}
	
	public TResult getResult() {
		if (exception != null) {
			// Play services' Task throws RuntimeExecutionException here, not
			// IllegalStateException.
			throw new IllegalStateException(exception);
		}
		return result;
	}
	
	public Exception getException() {
		return exception;
	}
	
	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		listener.onComplete(this);
		return this;
	}
	
	/** The activity binding matters only for pending tasks; this one is already complete. */
	public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
		return addOnCompleteListener(listener);
	}
}
