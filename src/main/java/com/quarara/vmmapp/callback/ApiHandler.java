/*
 * Delivers an API call's outcome: a typed response on success, else an error string.
 */
package com.quarara.vmmapp.callback;

public interface ApiHandler<T> {

    void onSuccess(T response);

    void onError(String response);
}
