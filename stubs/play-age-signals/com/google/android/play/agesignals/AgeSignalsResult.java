/*
 * Stand-in for the Google Play Age Signals API (com.google.android.play:age-signals): the user's
 * verification status, age range, last approval date and install id, each null when unknown.
 */
package com.google.android.play.agesignals;

import java.util.Date;

/**
 * Holds the five age-signal values set through its builder, each null unless set; build copies the
 * builder's current values, so later setter calls on that builder don't alter a built result.
 */
public final class AgeSignalsResult {

    private final Integer userStatus;
    private final Integer ageLower;
    private final Integer ageUpper;
    private final Date mostRecentApprovalDate;
    private final String installId;

    private AgeSignalsResult(Builder builder) {
        userStatus = builder.userStatus;
        ageLower = builder.ageLower;
        ageUpper = builder.ageUpper;
        mostRecentApprovalDate = builder.mostRecentApprovalDate;
        installId = builder.installId;
    }

    public Integer userStatus() {
        return userStatus;
    }

    public Integer ageLower() {
        return ageLower;
    }

    public Integer ageUpper() {
        return ageUpper;
    }

    public Date mostRecentApprovalDate() {
        return mostRecentApprovalDate;
    }

    public String installId() {
        return installId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer userStatus;
        private Integer ageLower;
        private Integer ageUpper;
        private Date mostRecentApprovalDate;
        private String installId;

        public Builder setUserStatus(Integer userStatus) {
            this.userStatus = userStatus;
            return this;
        }

        public Builder setAgeLower(Integer ageLower) {
            this.ageLower = ageLower;
            return this;
        }

        public Builder setAgeUpper(Integer ageUpper) {
            this.ageUpper = ageUpper;
            return this;
        }

        public Builder setMostRecentApprovalDate(Date date) {
            this.mostRecentApprovalDate = date;
            return this;
        }

        public Builder setInstallId(String installId) {
            this.installId = installId;
            return this;
        }

        public AgeSignalsResult build() {
            return new AgeSignalsResult(this);
        }
    }
}
