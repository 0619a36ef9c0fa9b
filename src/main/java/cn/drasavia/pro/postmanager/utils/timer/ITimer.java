/*
 * Shared countdown contract: start, cancel, restart, and an activity-alive check.
 */
package cn.drasavia.pro.postmanager.utils.timer;

/**
 * 所有计时器的统一接口
 */

public interface ITimer {

    // 开始计时
    void start();

    // 取消计时
    void cancel();

    // 重新开始计时
    void restart();

    boolean checkActivityRunning();

}
