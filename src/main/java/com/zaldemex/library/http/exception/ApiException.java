/*
 * Unchecked exception that pairs a server message with its numeric errno.
 */
package com.zaldemex.library.http.exception;

public class ApiException extends RuntimeException {

    private final int errno;

    public ApiException(String msg, int code) {
        super(msg);
        this.errno = code;
    }

    public int getErrno() {
        return errno;
    }
}
