// Stand-in for com.cjj:materialrefeshlayout's MaterialRefreshListener (not served by any registry here):
// only the members the app calls.
package com.cjj;

public abstract class MaterialRefreshListener {

    /** Pulled down at the top of the list. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Pulled up at the end of the list (when load more is on). */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
