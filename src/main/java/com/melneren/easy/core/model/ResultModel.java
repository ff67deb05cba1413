/*
 * Holds an immutable call result made only through the two factories: an int code, a message used
 * on errors, and data used on success.
 */
package com.melneren.easy.core.model;

/**
 * <p>Description: 统一返回结果, code 为 0 表示成功</p>
 */
public class ResultModel {

    /**
     * RemoteCallTest reads a code of 0 as success and any other code as a refusal.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    private final int code;
    private final String message;
    private final Object data;

    private ResultModel(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static ResultModel success(Object data) {
        return new ResultModel(SUCCESS, null, data);
    }

    /**
     * Keeps only the exception's message. If that message is null the result has neither a message
     * nor data.
     */
    public static ResultModel err(Exception e) {
        return new ResultModel(ERROR, e.getMessage(), null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

}
