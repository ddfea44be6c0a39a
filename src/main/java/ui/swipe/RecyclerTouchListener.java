/*
 * Lets a RecyclerView report item taps and long presses. Each touch event is fed to a gesture
 * detector. Its listener finds the child view under the touch point and passes that view's holder
 * to onItemClick or onItemLongClick.
 */
package ui.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;


    public RecyclerTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    /**
     * Returning false only observes the gesture, so scrolling and the children's own touch
     * handling go on unchanged.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onItemClick(RecyclerView.ViewHolder holder) {
        throw null;
    }

    public void onItemLongClick(RecyclerView.ViewHolder holder) {
        throw null;
    }


    /**
     * Non-static inner class, so it can read the enclosing recyclerView field.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            View longViewUnder = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (longViewUnder != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(longViewUnder);
                onItemLongClick(holder);
            }
        }

        /**
         * Touches that land outside every child find no view and are dropped. True is returned
         * either way, so the detector treats the tap as handled.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View viewUnder = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (viewUnder != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(viewUnder);
                onItemClick(holder);
            }
            return true;
        }
    }
}
