/*
 * Stand-in for the Google Play Age Signals API (com.google.android.play:age-signals): the error a
 * failed check reports, with its error code.
 */
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception {

    public static final int API_NOT_AVAILABLE = -1;

    private final int errorCode;

    public AgeSignalsException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
