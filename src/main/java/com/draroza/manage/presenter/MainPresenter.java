/*
 * Fetches the open task counts and passes them to the main screen's updateTaskNum. An answer
 * without code "ok" or without data shows the server's message, and a failed request shows a fixed
 * error string.
 */
package com.draroza.manage.presenter;

import rx.Observer;

import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.net.entity.TaskNumBean;
import com.draroza.manage.activity.MainActivity;
import com.draroza.manage.service.UserApi;
import com.draroza.manager.R;

public class MainPresenter extends BasePresenter<MainActivity> {

    /** Open task counts for the tab badge and the home screen's task tabs. */
    public void loadTaskNum() {
        request(UserApi.getInstance().getTaskNum(), view, new Observer<TaskNumBean>() {
            @Override
            public void onNext(TaskNumBean ret) {
                if ("ok".equals(ret.getCode()) && ret.getData() != null) {
                    view.updateTaskNum(ret.getData());
                } else {
                    view.showToast(ret.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            // No loading indicator is shown for this call, so nothing is dismissed here.
            @Override
            public void onError(Throwable e) {
                view.showToast(R.string.text_title_error);
            }
        });
    }
}
