/*
 * Reports an API call's outcome: a parsed model and message, or an error message and key.
 */
package com.lormetia.base.http.interfaces;

public interface ApiCallback<T> {

    void onSuccess(T modelObject, String message);

    void onError(String message, String errorKey);
}
