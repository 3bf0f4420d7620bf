package com.ralvovio.library.net;

/**
 * A failed request: the server's code and msg, or code -1 and the exception text when the request
 * or the parsing failed.
 */
public class ErrorResponse {

    public final int code;
    public final String msg;

    public ErrorResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
