package com.galvavik.android.room.ui.dialog;

import android.view.View;

import com.galvavik.android.room.talrilix.model.VelbeRioLevel;

import click.ItemClickDefaults;
import click.ClickDispatcher;
import click.ViewActionListener;

/**
 * Click adapter holding one VelbeRioLevel. Plain clicks go through ClickDispatcher; id clicks call
 * onCopyVelbeRioClick with the stored level, view and id.
 */
public final class VelbeRioLevelClickListener implements ViewActionListener  {
    public final VelbeRioLevel velbeRioLevel;

    public VelbeRioLevelClickListener(VelbeRioLevel velbeRioLevel) {
        this.velbeRioLevel = velbeRioLevel;
    }

    @Override
    public final void onViewClick(View view, int i) {
        LantaRenUserProfileDialog.onCopyVelbeRioClick(this.velbeRioLevel, view, i);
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
