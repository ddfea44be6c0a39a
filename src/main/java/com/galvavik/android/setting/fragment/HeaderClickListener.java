/*
 * Passes taps on the hosting activity's cover view back into PerfectUserInfoCreateFeedFragment,
 * which restores the content area and collapses the image panel. Long clicks and plain clicks go
 * to the shared click helpers.
 */
package com.galvavik.android.setting.fragment;

import android.view.View;

import click.ClickDispatcher;
import click.ItemClickDefaults;
import click.ViewActionListener;

public final class HeaderClickListener implements ViewActionListener {
    public final PerfectUserInfoCreateFeedFragment fragment;

    public HeaderClickListener(PerfectUserInfoCreateFeedFragment perfectUserInfoCreateFeedFragment1) {
        fragment = perfectUserInfoCreateFeedFragment1;
    }

    @Override
    public final void onViewClick(View view, int i) {
        PerfectUserInfoCreateFeedFragment.onSecondItemClick(fragment, view, i);
    }

    @Override
    public boolean onLongClick(View view, int i) {
        return ItemClickDefaults.onItemLongClick(this, view, i);
    }

    @Override
    public void onClick(View view) {
        // Plain clicks are handed to ClickDispatcher together with this listener instead of being
        // handled here.
        ClickDispatcher.dispatchClick(this, view);
    }
}
