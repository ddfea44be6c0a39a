/*
 * Click listener for one row of the lovers rank list, bound to a single fragment and row model. A
 * view click with its position goes to RankNestFlowCollector, while long clicks and plain clicks
 * go to the shared click helpers.
 */
package com.galvavik.android.rank.fragment;

import android.view.View;

import com.galvavik.android.rank.model.LoversRankModel;

import click.ClickDispatcher;
import click.ItemClickDefaults;
import click.ViewActionListener;

public final class LoversRankItemListener implements ViewActionListener {
    public final RankLoversChildFragment fragment;
    public final LoversRankModel model;

    public LoversRankItemListener(RankLoversChildFragment fragment, LoversRankModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onViewClick(View v, int position) {
        // The bound fragment and model travel with the view and position, so the collector acts on
        // this row's data.
        RankNestFlowCollector.openCoupleNestFromView(this.fragment, this.model, v, position);
    }

    @Override
    public boolean onLongClick(View v, int position) {
        return ItemClickDefaults.onItemLongClick(this, v, position);
    }

    @Override
    public void onClick(View v) {
        ClickDispatcher.onClick(this, v);
    }
}
