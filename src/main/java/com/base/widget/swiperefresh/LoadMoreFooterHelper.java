/*
 * Builds and drives the load-more footer row. create inflates the footer layout and finds its
 * three child views, and showState shows exactly one of them for each status code the swipe layout
 * uses. The normal view is public so callers can attach a tap-to-load click to it.
 */
package com.base.widget.swiperefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.ViewVisibility;

import com.base.sys.utils.ResourceUtils;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import fixtures.FixedFooterViewHelper;

public final class LoadMoreFooterHelper extends FixedFooterViewHelper
{
    private final TextView messageView;
    // 普通模式
    public final TextView normalView;

    private final View endView;

    private LoadMoreFooterHelper(@NonNull Context context, @NonNull View itemView)
    {
        super(context, itemView);
        normalView = itemView.findViewById(ResourceIds.footerNormal);
        messageView = itemView.findViewById(ResourceIds.footerMessage);
        endView = itemView.findViewById(ResourceIds.footerLoading);
    }

    @NonNull
    public static LoadMoreFooterHelper create(@NonNull Context context)
    {
        @SuppressLint("InflateParams")
        View parent = LayoutInflater.from(context).inflate(ResourceIds2.loadMoreFooter, null);
        return new LoadMoreFooterHelper(context, parent);
    }

    @Override
    protected int getFooterHeight()
    {
        // 48 dp converted to pixels for the current screen density.
        return ResourceUtils.dpToPx(48.0F);
    }

    public void setMessage(String msg)
    {
        this.messageView.setText(msg);
    }

    public void showState(int status)
    {
        // Status 0 shows the normal row, 1 the loading row and 2 the message. Any other code
        // leaves all three views as they were.
        switch (status)
        {
            case 1:
            {
                ViewVisibility.setVisible(this.endView, true);

                ViewVisibility.setVisible(this.normalView, false);

                ViewVisibility.setVisible(this.messageView, false);
                break;
            }
            case 2:
            {
                ViewVisibility.setVisible(this.messageView, true);

                ViewVisibility.setVisible(this.normalView, false);

                ViewVisibility.setVisible(this.endView, false);

                break;
            }
            case 0:
            {
                ViewVisibility.setVisible(this.normalView, true);

                ViewVisibility.setVisible(this.messageView, false);

                ViewVisibility.setVisible(this.endView, false);
                break;
            }
        }
    }
}
