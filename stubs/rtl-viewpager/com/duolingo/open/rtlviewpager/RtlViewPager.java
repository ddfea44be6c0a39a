// Stand-in for rtl-viewpager (com.duolingo.open.rtlviewpager, not served by the registries here):
// the ViewPager the layouts name. It pages like androidx's ViewPager; pages keep their adapter
// order whatever the layout direction.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
