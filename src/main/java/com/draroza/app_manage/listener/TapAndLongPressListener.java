/*
 * Turns touches on a RecyclerView into single-tap and long-press callbacks for the item under the
 * finger. Intercepted events go to a GestureDetectorCompat whose GestureListener finds the child
 * view at the event position and hands its ViewHolder to onItemClick or onItemLongPress.
 * Interception always returns false, so scrolling and the children's own touch handling go on, and
 * the detector only watches the stream. Subclasses supply both callbacks.
 */
package com.draroza.app_manage.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 Item 单击和长按事件监听
 */
public abstract class TapAndLongPressListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public TapAndLongPressListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),new
                GestureListener());
    }
    /**
     * 表示不消化onInterceptTouchEvent的事件
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Feeding every intercepted event lets the detector time a press and tell a tap from a
        // long press.
        gestureDetector.onTouchEvent(e);
        return false;
    }
    /**
     * 由 onInterceptTouchEvent 返回 true 时调用
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }
    /**
     * Requests from children to stop interception are ignored; the detector keeps running on the
     * events it receives.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * 单击事件的回调
     */
    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    /**
     * 长按事件的回调
     */
    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder);


    /**
     * Implements every gesture method; only onSingleTapUp and onLongPress do any work.
     */
    private class GestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // The result only feeds the detector's return value, which onInterceptTouchEvent
            // discards, so returning false does not stop tap or long-press detection.
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // An up event over empty space finds no child, so no click is reported.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder);
            }
            return true;
        }

        /**
         * Scrolls are left to the RecyclerView; returning false claims nothing.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Uses the position of the held press; when it falls between children, nothing is
            // reported.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemLongPress(viewHolder);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

    }

}
