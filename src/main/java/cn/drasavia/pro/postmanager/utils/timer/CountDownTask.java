/*
 * Counts down whole seconds on a java.util.Timer daemon thread, calling onProgress each second and
 * onComplete when the count reaches zero. Because callbacks run on that thread, subclasses reach
 * the UI through runOnUiThread, which drops the action when the activity is null or finishing.
 */
package cn.drasavia.pro.postmanager.utils.timer;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

public abstract class CountDownTask implements ITimer {
    private long current;
    private long maxSecond;
    private Timer timer;
    private Activity act;

    public CountDownTask(Activity act, long maxSecond) {
        this.maxSecond = maxSecond;
        this.act = act;
    }

    @Override
    public final void start() {
        current = maxSecond;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The first tick runs immediately and already decrements, so maxSecond 3 reports
                // 2, 1 and 0 and completes after about two seconds.
                current--;
                onProgress(current, maxSecond);
                if (current == 0L) {
                    CountDownTask.this.cancel();
                    onComplete();
                }
            }
        };
        onStart();
        // A cancelled Timer cannot be scheduled again, so each start creates a new one, which is
        // what lets restart work.
        timer = new Timer(true);
        timer.schedule(task, 0, 1000);
    }

    @Override
    public final void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void restart() {
        this.cancel();
        this.start();
    }

    @Override
    public final boolean checkActivityRunning() {
        return null != act && !act.isFinishing();
    }

    /** 进度提示 */
    protected void onProgress(long s, long maxSecond) {
    }

    /** 开始计时 */
    protected void onStart() {
    }

    /** 计时完成 */
    protected abstract void onComplete();

    public final void runOnUiThread(Runnable action) {
        if (!checkActivityRunning()){
            return;
        }
        act.runOnUiThread(action);
    }
}
