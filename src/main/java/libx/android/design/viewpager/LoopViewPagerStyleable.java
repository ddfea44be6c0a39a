package libx.android.design.viewpager;

import com.galvavik.android.R;

/**
 * The layout attributes of LibxTabLayout and their indexes.
 */
public final class LoopViewPagerStyleable {

    public static final int[] LibxTabLayout = R.styleable.LibxTabLayout;
    /** The layout each tab is inflated from. */
    public static final int LibxTabLayout_tabLayout = R.styleable.LibxTabLayout_tabLayoutId;
    /** Whether the tabs share the width equally. */
    public static final int LibxTabLayout_tabsFill = R.styleable.LibxTabLayout_fillWidth;
    public static final int LibxTabLayout_tabsPaddingStart = R.styleable.LibxTabLayout_paddingStart;
    public static final int LibxTabLayout_tabsPaddingEnd = R.styleable.LibxTabLayout_paddingEnd;
    public static final int LibxTabLayout_sliderWidth = R.styleable.LibxTabLayout_sliderWidth;
    public static final int LibxTabLayout_sliderHeight = R.styleable.LibxTabLayout_sliderHeight;
    /** How far above the bottom edge the slider sits. */
    public static final int LibxTabLayout_sliderAlignment = R.styleable.LibxTabLayout_sliderBottomOffset;
    public static final int LibxTabLayout_sliderDetermined = R.styleable.LibxTabLayout_sliderDetermined;
    public static final int LibxTabLayout_sliderColor = R.styleable.LibxTabLayout_sliderColor;
    public static final int LibxTabLayout_slider = R.styleable.LibxTabLayout_sliderDrawable;

    private LoopViewPagerStyleable() {
    }
}
