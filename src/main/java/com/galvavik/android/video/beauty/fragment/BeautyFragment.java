package com.galvavik.android.video.beauty.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * A beauty panel screen: the observers bind to its lifecycle owner and post to its root view.
 */
public interface BeautyFragment {
    LifecycleOwner getLifecycleOwner();

    View getRootView();
}
