package com.solmeno.id3.sdk.service;

/**
 * A failed SDK request: the cloud's error code (a string such as "30110") and its message.
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = -5349208136442381047L;
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * The message is the cause's message, or the code itself when there is no cause.
     */
    public static ApiException error(String code, Throwable cause) {
        String message = cause != null && cause.getMessage() != null ? cause.getMessage() : code;
        return new ApiException(code, message, cause);
    }

    public String getCode() {
        return code;
    }
}
