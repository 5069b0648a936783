/*
 * Callbacks through which RequestApiController returns a response body or reports a failed
 * request.
 */
package com.SylaNix.api;

public interface AsyncTaskCompleteListener {
	public void onTaskCompleted(String response, boolean requestLoading,
			int requestCode);

	public void onError(Object object, boolean requestLoading, int requestCode);

}
