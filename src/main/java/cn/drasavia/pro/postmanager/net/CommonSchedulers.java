package cn.drasavia.pro.postmanager.net;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io pool and delivers its answer on the main thread.
 */
public class CommonSchedulers {

    /**
     * The context names the screen that asks; the request is not tied to its lifecycle, so a
     * late answer still reaches the observer (presenters check isViewAttached).
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> io2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
