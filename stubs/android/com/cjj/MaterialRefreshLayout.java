// Stand-in for com.cjj:materialrefeshlayout's MaterialRefreshLayout (not served by any registry here):
// a FrameLayout around one scrolling child; pulling it down at its top refreshes, pulling it up at its
// end loads more. Only the members the app calls, plus autoRefresh()/autoRefreshLoadMore() as in the
// library. No animation: a spinner shows while a refresh or load runs.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Decides from its first child's scroll limits whether a vertical drag is a pull: it takes over
 * the drag once the finger passes the touch slop, and on release a pull down starts a refresh and
 * a pull up starts a load-more. A single refreshing flag serves both, so no new start runs until
 * either finish call clears it.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private final int touchSlop;
    private float downY;
    private final ProgressBar progress;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void autoRefresh() {
        start(true);
    }

    public void autoRefreshLoadMore() {
        if (loadMore) {
            start(false);
        }
    }

    public void finishRefresh() {
        finish();
    }

    public void finishRefreshLoadMore() {
        finish();
    }

    private void start(boolean top) {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        if (progress.getParent() == null) {
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) progress.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | (top ? Gravity.TOP : Gravity.BOTTOM);
        progress.setVisibility(VISIBLE);
        if (top) {
            listener.onRefresh(this);
        } else {
            listener.onRefreshLoadMore(this);
        }
    }

    private void finish() {
        refreshing = false;
        progress.setVisibility(GONE);
    }

    private View content() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && !content().canScrollVertically(-1))
                    || (dy < -touchSlop && loadMore && !content().canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                start(true);
            } else if (dy < -touchSlop && loadMore) {
                start(false);
            }
        }
        return true;
    }
}
