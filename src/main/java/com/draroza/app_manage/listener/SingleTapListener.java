/*
 * Turns touches on a RecyclerView into single-tap callbacks for the item under the finger.
 * Intercepted events are fed to a GestureDetectorCompat whose listener finds the child view at the
 * tap point and passes its ViewHolder to onItemClick. Interception always returns false, so the
 * RecyclerView keeps scrolling normally.
 */
package com.draroza.app_manage.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 Item 单击事件监听
 */
public abstract class SingleTapListener extends RecyclerView.SimpleOnItemTouchListener {
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public SingleTapListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),new TapGestureListener());

    }

    /**
     * 表示不消化onInterceptTouchEvent的事件
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector must see the down and up events here to recognise a tap.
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
     * Disallow-intercept requests from children are ignored; the detector keeps no state that
     * needs resetting.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * 单击事件的回调
     */
    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);


    /**
     * 简单的手势识别适配器
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * 轻击 Item 回调，单击事件
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // findChildViewUnder returns null when the tap lands outside every child, and then no
            // callback runs.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder);
            }
            return true;
        }


    }

}
