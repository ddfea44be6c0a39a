/*
 * Click adapter bound to one FragmentBottomHostComp. Plain clicks go to ClickDispatcher.dispatch,
 * id clicks are forwarded with the stored host to FragmentBottomHostComp.onClickMsg, and long
 * clicks defer to ItemClickDefaults.checkIdClick with this listener.
 */
package com.galvavik.android.room.ui.component;

import android.view.View;

import click.ItemClickDefaults;
import click.ClickDispatcher;
import click.ViewActionListener;

public final class FragmentBottomHostItemListener implements ViewActionListener  {
    public final FragmentBottomHostComp host;

    public FragmentBottomHostItemListener(FragmentBottomHostComp host) {
        this.host = host;
    }

    @Override
    public final void onViewClick(View view, int i) {
        FragmentBottomHostComp.onClickMsg(this.host, view, i);
    }

    @Override
    public boolean onLongClick(View view, int i) {
        return ItemClickDefaults.checkIdClick(this, view, i);
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

}
