/*
 * Callback pair: onStart before a data request, onResult with its outcome.
 */
package com.x.messenger.data;

public interface DataCallback<T> {

    void onStart();

    void onResult(T result);

}
