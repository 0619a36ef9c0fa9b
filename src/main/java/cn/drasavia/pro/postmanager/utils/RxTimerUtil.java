/*
 * Runs one countdown at a time through a static Disposable. countDown first cancels any earlier
 * timer and shows the starting value. An RxJava interval then emits 1 to seconds once per second,
 * delivered on the main thread, and each tick updates the text except the last, which calls next
 * instead.
 */
package cn.drasavia.pro.postmanager.utils;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 倒计时: 每秒在 textView(可为 null)上显示剩余秒数并禁用它, 计时结束时回调 next.doNext(1).
 * 同一时间只有一个倒计时, 新的倒计时或 cancel() 会结束上一个
 */
public class RxTimerUtil {

    private static Disposable mDisposable;

    public static void countDown(long seconds, IRxNext next, TextView textView) {
        cancel();
        if (textView != null) {
            textView.setEnabled(false);
            textView.setText(String.format("%d 秒", seconds));
        }
        // With seconds 3 the ticks 1, 2 and 3 give left 2, 1 and 0, so the text shows 3, 2 and 1
        // and doNext fires at the third second; a count of 0 emits nothing, so doNext is not
        // called.
        mDisposable = Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    long left = seconds - count;
                    if (left > 0) {
                        if (textView != null) {
                            textView.setText(String.format("%d 秒", left));
                        }
                    } else if (next != null) {
                        next.doNext(1);
                    }
                });
    }

    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Cleared even when already disposed, so a later cancel does nothing.
        mDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
