/*
 * Receives a request's outcome: response text on success, or the failure exception.
 */
package com.bravavan.asynchttp;

public interface RequestResultCallback {
	public void onSuccess(String responseResult);
	public void onFailure(Exception e);
}
