/*
 * Gives each page a presenter bound to it, a loading dialog on the host activity, and the same
 * toast, launch and paging helpers as the screens. The presenter lives as long as the fragment: it
 * is made with the first view and detached in onDestroy. The dialog, by contrast, is dismissed
 * when the view goes.
 */
package com.draroza.lib_apublic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.draroza.lib_apublic.util.ToastUtils;
import com.draroza.lib_apublic.widget.LoadingDialog;

/**
 * Page frame: the layout of getLayoutId() goes to initView(view), then the presenter is created
 * with this page as its view. onUserVisibleChanged tells when the page is shown to the user (on
 * creation while its pager shows it, and when the pager moves to or away from it).
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>, A extends Activity> extends Fragment {

    protected P presenter;
    protected A activity;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    public abstract void initView(View view);

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cached here for toasts, dialogs and intents, and the unchecked cast
        // holds only when A matches the real host.
        activity = (A) getActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        // When the view is rebuilt, such as on return from the back stack, the existing presenter
        // and its running requests are kept.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView((V) this);
            }
        }
        // A page already marked visible before it had a view is reported here, since
        // setUserVisibleHint skipped it at that time.
        if (isUserVisible()) {
            onUserVisibleChanged(true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The comparison happens before super stores the new value, because afterwards the hint
        // would always equal it.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView there are no views to update, so the change is left for onCreateView
        // to report.
        if (changed && getView() != null) {
            onUserVisibleChanged(isVisibleToUser);
        }
    }

    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    protected void onUserVisibleChanged(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(activity, resId);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void launchActivity(Class<?> cls) {
        launchActivity(cls, null);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Number of pages for total rows at pageSize rows a page: 0 rows give 0 pages, 41 rows at 20 give 3. */
    public int getPageCount(int total, int pageSize) {
        // A pageSize of 0 throws ArithmeticException from the integer division.
        return (total + pageSize - 1) / pageSize;
    }
}
