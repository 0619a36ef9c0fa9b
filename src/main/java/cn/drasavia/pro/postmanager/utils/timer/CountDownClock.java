/*
 * Wraps MyCountDownTimer in a template whose subclasses implement onProgress and onComplete. The
 * constructor builds the timer at once, passing second as the timer's total in milliseconds and
 * interval (1000 ms by default) as the tick spacing. startTime, restartTimeCount and cancel only
 * forward to that timer. Callbacks run through the timer's Handler on the looper of the thread
 * that constructed this object.
 */
package cn.drasavia.pro.postmanager.utils.timer;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class CountDownClock {
    public static final String TAG = CountDownClock.class.getSimpleName();
    private ITimer countTime;
    private long second;
    private long interval;
    private Activity act;

    public CountDownClock(Activity act, long second) {
        this.second = second;
        this.act = act;
        initTimer();
    }

    public CountDownClock(Activity act, long second, long interval) {
        this.interval = interval;
        this.second = second;
        this.act = act;
        initTimer(interval);
    }

    /**
     * 获取当前的时间(格式由参数指定)
     *
     * @return string 类型的时间
     */
    public static String getCurrentTime(String string) {
        // The pattern comes from the caller, for example "HH:mm:ss", and is formatted in the
        // default locale with a new formatter on each call.
        return new SimpleDateFormat(string).format(Calendar.getInstance().getTime());
    }

    private void initTimer() {
        countTime = new MyCountDownTimer(act, second, 1000) {
            @Override
            public void onTick(long d) {
                // d is the milliseconds left. With second 5000 and interval 1000, ticks bring
                // 5000, 4000, 3000, 2000 and 1000, and then onComplete fires.
                onProgress(d, second);
            }

            @Override
            public void onFinish() {
                onComplete();
            }
        };
    }

    private void initTimer(long interval) {
        countTime = new MyCountDownTimer(act, second, interval) {
            @Override
            public void onTick(long d) {
                onProgress(d, second);
            }

            @Override
            public void onFinish() {
                onComplete();
            }
        };
    }

    public final void startTime() {
        countTime.start();
    }

    public final void restartTimeCount() {
        countTime.restart();
    }

    public final void cancel() {
        countTime.cancel();
    }

    /** 提示用户进度 */
    protected abstract void onProgress(long d, long second);

    /** 计时完成 */
    protected abstract void onComplete();
}
