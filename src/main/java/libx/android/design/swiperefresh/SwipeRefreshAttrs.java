package libx.android.design.swiperefresh;

import com.galvavik.android.R;

/**
 * The layout attributes of the refresh layouts and their indexes.
 */
final class SwipeRefreshAttrs {

    /** AbsLibxSwipeRefreshLayout: colour scheme (an int array, or one colour) and scrollbar type. */
    static final int[] ATTRS = R.styleable.LibxRefreshLayout;
    static final int SCHEME_RES = R.styleable.LibxRefreshLayout_refreshSchemeColors;
    static final int SCHEME_COLOR = R.styleable.LibxRefreshLayout_refreshSchemeColor;
    static final int SCROLLBAR_TYPE = R.styleable.LibxRefreshLayout_refreshScrollbarType;

    /** MultipleSwipeRefreshLayout: one layout per status flag, the first status, lazy inflation. */
    static final int[] MULTIPLE_ATTRS = R.styleable.LibxMultipleRefreshLayout;
    static final int STATUS_1_LAYOUT = R.styleable.LibxMultipleRefreshLayout_status1Layout;
    static final int STATUS_2_LAYOUT = R.styleable.LibxMultipleRefreshLayout_status2Layout;
    static final int STATUS_4_LAYOUT = R.styleable.LibxMultipleRefreshLayout_status4Layout;
    static final int STATUS_8_LAYOUT = R.styleable.LibxMultipleRefreshLayout_status8Layout;
    static final int STATUS_16_LAYOUT = R.styleable.LibxMultipleRefreshLayout_status16Layout;
    static final int INITIAL_STATUS = R.styleable.LibxMultipleRefreshLayout_initialStatus;
    static final int DEFER_INFLATE = R.styleable.LibxMultipleRefreshLayout_deferInflate;

    private SwipeRefreshAttrs() {
    }
}
