/*
 * Supplies a load-more footer to the library's loadable list and keeps it in step with the load
 * status. The base class asks createFixedFooterViewHelper for a footer, then reports each status
 * change to onLoadStatusChanged. That method passes the code to the footer's showState: 0 shows
 * the tap-to-load row, 1 the loading row and 2 the message.
 */
package com.base.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.widget.swiperefresh.LoadMoreFooterHelper;

import fixtures.FixedFooterViewHelper;

import libx.android.design.recyclerview.AbsLibxLoadableRecyclerView;

public class LibxLoadableRecyclerView extends AbsLibxLoadableRecyclerView
{
    public LibxLoadableRecyclerView(@NonNull Context context)
    {
        super(context);
    }

    public LibxLoadableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LibxLoadableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @Nullable
    protected FixedFooterViewHelper createFixedFooterViewHelper(@NonNull Context context)
    {
        LoadMoreFooterHelper footer = LoadMoreFooterHelper.create(context);
        setupClickToLoadMore(footer.normalView);
        return footer;
    }

    @Override
    protected void onLoadStatusChanged(int status)
    {
        FixedFooterViewHelper helper = getFixedFooterViewHelper();
        // Only a LoadMoreFooterHelper knows these codes; with any other helper the footer is left
        // untouched.
        if (helper instanceof LoadMoreFooterHelper)
        {
            ((LoadMoreFooterHelper) helper).showState(status);
        }
    }
}
