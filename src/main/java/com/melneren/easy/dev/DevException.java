/*
 * Checked exception for the remote-call path, raised when a method lacks the remote-call
 * annotation or when a remote reply reports failure.
 */
package com.melneren.easy.dev;

/**
 * <p>Description: 开发环境下进行本地进行开发时的异常逻辑处理</p>
 */
public class DevException extends Exception{

    private static final long serialVersionUID = 1L;

    public DevException() {
        super();
    }

    /**
     * The message must be a String or null, since it is cast before being passed on.
     */
    public DevException(Object message) {
        super((String) message);
    }

    public DevException(Object message, Throwable cause) {
        super((String) message, cause);
    }

    public DevException(Throwable cause) {
        super(cause);
    }

    public DevException(Object message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super((String) message, cause, enableSuppression, writableStackTrace);
    }

    public static void throwException(Object message) throws DevException {
        throw new DevException(message);
    }

}
