/*
 * Stand-in for the Google Play Age Signals API (com.google.android.play:age-signals): a request
 * for the user's age signals; it carries no options.
 */
package com.google.android.play.agesignals;

public final class AgeSignalsRequest {

    private AgeSignalsRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AgeSignalsRequest build() {
            return new AgeSignalsRequest();
        }
    }
}
