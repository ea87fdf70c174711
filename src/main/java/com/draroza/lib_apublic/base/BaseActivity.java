/*
 * Gives each screen subclass a presenter bound to it, a loading dialog made on first use, toast
 * and launch helpers, and page arithmetic. The presenter is attached after the layout is set and
 * its views are bound, so the initData, loadData and initEvents hooks can use both. onDestroy
 * undoes this by dismissing the dialog and detaching the presenter, which clears its running
 * requests.
 */
package com.draroza.lib_apublic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draroza.lib_apublic.permissionlib.PermissionActivity;
import com.draroza.lib_apublic.util.ToastUtils;
import com.draroza.lib_apublic.widget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Screen frame: setContentView(getLayoutId()), ButterKnife bind, presenter = createPresenter()
 * with this screen as its view, then initData(savedInstanceState), loadData() and initEvents().
 */
public abstract class BaseActivity<V extends BaseActivity, P extends BasePresenter<V>> extends PermissionActivity {

    protected P presenter;
    protected Context context;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // createPresenter may return null for a screen without a presenter, and onDestroy checks
        // for that too.
        presenter = createPresenter();
        if (presenter != null) {
            // The unchecked cast holds only when V is the subclass itself.
            presenter.attachView((V) this);
        }
        initData(savedInstanceState);
        loadData();
        initEvents();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    protected void initEvents() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing on a window
        // that is going away.
        dismissLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(this, resId);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showLoading() {
        // There is one dialog per screen, built on first use, and later calls reshow the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void launchActivity(Class<?> cls) {
        launchActivity(cls, null);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        startActivity(buildIntent(cls, bundle));
    }

    public void launchActivity(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle gives an intent with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void runWithPermissions(PermissionCallback callback, int rationaleRes, String[] perms) {
        requestPermission(callback, rationaleRes, perms);
    }

    /** Number of pages for total rows at pageSize rows a page: 0 rows give 0 pages, 41 rows at 20 give 3. */
    public int getPageCount(int total, int pageSize) {
        // A pageSize of 0 throws ArithmeticException from the integer division.
        return (total + pageSize - 1) / pageSize;
    }
}
