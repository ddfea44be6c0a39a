/*
 * Declares the status-switching contract, the status set with bit-flag codes, and static helpers
 * that look up and apply statuses and set child visibility.
 */
package libx.android.design.core.multiple;

import android.view.View;

import androidx.annotation.Nullable;

public interface MultipleStatusView {
    enum Status {
        /**
         * Codes other than NORMAL are distinct powers of two, so several can be OR'd into one
         * mask.
         */
        NORMAL(0), EMPTY(1), LOADING(2), FAILED(4), NO_PERMISSION(8), WARNING(16);

        static int codeOf(Status status) {
            return status.code;
        }

        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    void setStatus(Status status);

    final class MultipleStatusViews {
        static boolean isGone(View child) {
            return child == null || child.getVisibility() == View.GONE;
        }

        public static void setStatusByCode(MultipleStatusView target, int statusCode) {
            applyStatus(target, statusFromCode(statusCode));
        }

        public static void applyStatus(MultipleStatusView target, Status status) {
            if (target != null && status != null) {
                target.setStatus(status);
            }
        }

        /**
         * Hides with INVISIBLE rather than GONE, so hidden views still take part in measuring and
         * layout that skip only GONE children.
         */
        static void setVisible(View view, boolean visible) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        /**
         * Matches exact codes only: a combined mask such as 3, or an unknown code, returns null.
         */
        @Nullable
        public static Status statusFromCode(int statusCode) {
            for (Status status : Status.values()) {
                if (Status.codeOf(status) == statusCode) {
                    return status;
                }
            }
            return null;
        }
    }
}
