/*
 * Reports fingerprint readiness as a code through FingerprintManagerCompat. It checks for hardware
 * before enrolled fingerprints, so a device with no sensor returns 2 whatever is enrolled.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Android 9 以下的指纹可用性检查
 */
public class FingerSimpleUtil {

    /**
     * @return 1 可以验证指纹; 2 设备不支持指纹; 3 系统中没有录入指纹
     */
    public static int isFingerAvailable(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        if (!manager.isHardwareDetected()) {
            return 2;
        }
        if (!manager.hasEnrolledFingerprints()) {
            return 3;
        }
        return 1;
    }
}
