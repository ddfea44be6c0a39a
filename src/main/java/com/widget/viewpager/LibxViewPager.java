package com.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager, used by its tabbed screens and panels.
 */
public class LibxViewPager extends ViewPager {

    public LibxViewPager(@NonNull Context context) {
        super(context);
    }

    public LibxViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
