/*
 * Click adapter bound to one UserInfo. Plain clicks go to ClickDispatcher.dispatch, id clicks pass
 * the stored user, view and id to LantaRenUserProfileDialog.onCopySidClick, and long clicks defer
 * to ItemClickDefaults.checkIdClick with this listener.
 */
package com.galvavik.android.room.ui.dialog;

import android.view.View;

import com.galvavik.android.login.model.UserInfo;

import click.ItemClickDefaults;
import click.ClickDispatcher;
import click.ViewActionListener;

public final class UserProfileClickListener implements ViewActionListener  {
    public final UserInfo userInfo;

    public UserProfileClickListener(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public final void onViewClick(View view, int i) {
        LantaRenUserProfileDialog.onCopySidClick(this.userInfo, view, i);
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
