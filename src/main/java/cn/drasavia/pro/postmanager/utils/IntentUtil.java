/*
 * Builds explicit intents that target a given activity class and launches them, either plainly or
 * for a result, from an activity or from a fragment. Every launch method goes through getIntent,
 * which attaches the optional bundle as extras. One shared instance is handed out through a holder
 * class.
 */
package cn.drasavia.pro.postmanager.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 页面跳转工具类
 */
public class IntentUtil {

    private IntentUtil() {
    }

    public static IntentUtil getInstance() {
        return IntentUtilInstance.mUtil;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created then,
     * once, with the JVM's class initialization guarding it.
     */
    private static class IntentUtilInstance {
        public static IntentUtil mUtil = new IntentUtil();
    }

    public void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    public void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(getIntent(activity, cls, bundle));
    }

    public void startActivityResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(getIntent(activity, cls, bundle), requestCode);
    }

    /**
     * 由 Fragment 发起，结果回到该 Fragment 的 onActivityResult
     */
    public void startActivityResult(Activity activity, Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        fragment.startActivityForResult(getIntent(activity, cls, bundle), requestCode);
    }

    /**
     * A null bundle leaves the intent with no extras.
     */
    private Intent getIntent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
