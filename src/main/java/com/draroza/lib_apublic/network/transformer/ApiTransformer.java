package com.draroza.lib_apublic.network.transformer;

import android.app.Activity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its reply on the main thread of the activity.
 */
public class ApiTransformer<T> implements Observable.Transformer<T, T> {

    /**
     * activity: the screen that receives the reply (its main thread is the app's main thread).
     */
    public ApiTransformer(Activity activity) {
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
