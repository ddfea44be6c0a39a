/*
 * Changes how long ViewPager2 page scrolls take by replacing its inner RecyclerView's
 * LayoutManager with a ScrollDurationManger built from the original manager and the given time.
 * ViewPager2 also keeps references to the layout manager in itself, in its page transformer
 * adapter and in its scroll event adapter. Each of these is overwritten through reflection to
 * point at the new manager, and an adapter object that is null is skipped. A missing field or
 * denied access is printed and otherwise ignored, so a failure midway leaves the pager only partly
 * switched.
 */
package pager2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.views.bannerviewpager.provider.ScrollDurationManger;

import java.lang.reflect.Field;

public class PagerScrollHelper {

    public static void setScrollDuration(ViewPager2 viewpager2, int time) {
        try {
            // The RecyclerView is taken to be the pager's first child; a different child type
            // throws ClassCastException, which this catch does not cover.
            RecyclerView mRecyclerView = (RecyclerView) viewpager2.getChildAt(0);
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//去掉滑动到头尾的阴影
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (manager != null) {
                ScrollDurationManger mLayoutManager = new ScrollDurationManger(viewpager2, time, manager);
                mRecyclerView.setLayoutManager(mLayoutManager);
                // setLayoutManager clears the old manager's RecyclerView reference, so it is set
                // back for the old manager, which the new one was built from.
                Field mRecyclerViewManage = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");
                mRecyclerViewManage.setAccessible(true);
                mRecyclerViewManage.set(manager, mRecyclerView);
                // The pager and its two adapters read the layout manager from their own fields, so
                // each must name the new manager.
                Field mLayoutManage = ViewPager2.class.getDeclaredField("mLayoutManager");
                mLayoutManage.setAccessible(true);
                mLayoutManage.set(viewpager2, mLayoutManager);
                Field mPageTransformerAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
                mPageTransformerAdapter.setAccessible(true);
                Object mPageTransformerObj = mPageTransformerAdapter.get(viewpager2);
                if (null != mPageTransformerObj) {
                    Class<?> mPageTransformerAdapterClass = mPageTransformerObj.getClass();
                    Field layoutManagerField = mPageTransformerAdapterClass.getDeclaredField("mLayoutManager");
                    layoutManagerField.setAccessible(true);
                    layoutManagerField.set(mPageTransformerObj, mLayoutManager);
                }
                Field mScrollEventAdapter = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
                mScrollEventAdapter.setAccessible(true);
                Object mScrollEventAdapterObj = mScrollEventAdapter.get(viewpager2);
                if (null != mScrollEventAdapterObj) {
                    Class<?> mScrollEventAdapterClass = mScrollEventAdapterObj.getClass();
                    Field layoutManagerField = mScrollEventAdapterClass.getDeclaredField("mLayoutManager");
                    layoutManagerField.setAccessible(true);
                    layoutManagerField.set(mScrollEventAdapterObj, mLayoutManager);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

    }

}
