/*
 * Checked exception for the remote-call path whose message constructors take an Object and cast it
 * to String; throwException builds and throws one in a single call.
 */
package com.melneren.easydev;

public class DevException extends Exception{

    private static final long serialVersionUID = 1L;

    public DevException() {
    }

    public DevException(Object message) {
        // A non-null message that is not a String fails here with ClassCastException.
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
