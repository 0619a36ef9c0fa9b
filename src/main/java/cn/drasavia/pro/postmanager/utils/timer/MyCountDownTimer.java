package cn.drasavia.pro.postmanager.utils.timer;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class MyCountDownTimer implements ITimer {
    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    // 剩余时间
    private long mMillisInFuture;
    // 本次计时开始时的总时间,用于重新开始
    private long mStopTimeInFuture;

    // 检测点间隔
    private final long mCountdownInterval;

    private static final int MSG = 1;// 用来传递handle信息

    public static final String TAG = "MyCountDownTimer";

    private Activity act;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and
     *                          {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(Activity act, long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        this.act = act;
    }

    /**
     * *
     * Start the countdown.
     */
    @Override
    public final synchronized void start() {
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }

    /**
     * *
     * Cancel the countdown.
     */
    @Override
    public final void cancel() {
        mHandler.removeMessages(MSG);
    }

    @Override
    public void restart() {
        cancel();
        mMillisInFuture = mStopTimeInFuture;
        start();
    }

    /**
     * 通过弱引用持有计时器的Handler
     */
    private class MyHandler extends Handler {
        private WeakReference<MyCountDownTimer> mActivity;

        public MyHandler(MyCountDownTimer task) {
            mActivity = new WeakReference<MyCountDownTimer>(task);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyCountDownTimer ta = mActivity.get();
            if (ta != null){

                synchronized (MyCountDownTimer.this) {

                    final long millisLeft = mMillisInFuture;
                    mMillisInFuture = millisLeft - mCountdownInterval;
                    if (millisLeft <= 0) {
                        onFinish();
                    }
                    // 如果单次剩余总时间 小于 检测点
                    else if (millisLeft < mCountdownInterval) {
                        // no tick, just delay until done
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        onTick(millisLeft);

                        sendMessageDelayed(obtainMessage(MSG), mCountdownInterval);
                    }
                }

            }
        }
    }

    private final MyHandler mHandler = new MyHandler(this);

    @Override
    public final boolean checkActivityRunning() {
        return null != act && !act.isFinishing();
    }
}
