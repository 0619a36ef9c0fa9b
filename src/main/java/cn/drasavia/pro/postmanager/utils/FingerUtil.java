/*
 * Shows the system biometric prompt over an activity and reports the outcome through Callback on
 * the activity's main executor. init builds the prompt and starts it in a single step. The
 * negative button cancels the CancellationSignal and reports BIOMETRIC_ERROR_USER_CANCELED itself.
 * Other errors arrive with the platform's code and message.
 */
package cn.drasavia.pro.postmanager.utils;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

/**
 * Android 9(API 28)及以上的指纹验证, 使用系统 BiometricPrompt.
 * onError 的 code 为 BiometricPrompt 的错误码, 例如 11 (BIOMETRIC_ERROR_NO_BIOMETRICS) 表示系统中没有录入指纹
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public class FingerUtil {

    public static void init(Activity activity, Callback callback) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle("指纹验证")
                .setDescription("请验证已有指纹")
                .setNegativeButton("取消", activity.getMainExecutor(), (dialog, which) -> {
                    cancellationSignal.cancel();
                    callback.onError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "已取消");
                })
                .build();
        // Only success and errors are passed on. A finger that does not match goes to
        // onAuthenticationFailed, which is not overridden, so the callback gets no call for it.
        prompt.authenticate(cancellationSignal, activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onAuthenticated("认证成功");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onError(errorCode, String.valueOf(errString));
            }
        });
    }

    public interface Callback {
        /**
         * 认证成功
         */
        void onAuthenticated(String content);

        /**
         * 认证异常
         */
        void onError(int code, String error);
    }
}
