package com.draroza.lib_apublic.base;

import android.app.Activity;

import com.draroza.lib_apublic.network.transformer.ApiTransformer;

import rx.Observable;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view it works for and runs its requests: io thread for the call, the main thread for
 * the reply. Requests still running when the view goes away are dropped with it.
 */
public class BasePresenter<V> {

    protected V view;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    public <T> void request(Observable<T> observable, Activity activity, Observer<T> observer) {
        subscriptions.add(observable.compose(new ApiTransformer<T>(activity)).subscribe(observer));
    }

    public <T> void request(Observable<T> observable, Activity activity, final Callback<T> callback) {
        request(observable, activity, new Observer<T>() {
            @Override
            public void onNext(T t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onCompleted() {
                callback.onComplete();
            }
        });
    }

    public interface Callback<T> {
        void onSuccess(T t);

        void onError(Throwable e);

        void onComplete();
    }
}
