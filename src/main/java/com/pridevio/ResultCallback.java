/*
 * A result with the server's message; the value is null when the request failed.
 */
package com.pridevio;

public interface ResultCallback<T> {
    void onResult(String msg, T t);
}
