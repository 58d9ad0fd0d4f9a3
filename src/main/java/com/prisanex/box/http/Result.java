/*
 * Response envelope holding a message, an integer code and a typed payload; toString serializes
 * the whole object through Gson.
 */
package com.prisanex.box.http;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class Result<T> {
    public String message;
    public int code;
    public T data;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
