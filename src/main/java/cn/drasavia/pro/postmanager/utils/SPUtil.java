/*
 * Wraps one private SharedPreferences file for typed get and put calls, fetching it from the
 * application on each call. It stores Serializable objects by Java-serializing them and saving the
 * Base64 text under the same string keys. Writes use apply, so they return before the file is
 * written to disk. getBean reverses putBean and returns null for a missing, empty or unreadable
 * entry; getStationInfo reads the logged-in station object that way.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存储工具类
 */
public class SPUtil {
    private static final String SP_NAME = "jlb_post_manager";

    private SPUtil() {
    }

    public static SPUtil getInstance() {
        return SPUtilInstance.mUtil;
    }

    private static class SPUtilInstance {
        public static SPUtil mUtil = new SPUtil();
    }

    private SharedPreferences getSp() {
        return JlbApp.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads back as an empty string; the one-argument int and boolean getters
        // default to 0 and false in the same way.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    /**
     * 存储对象（Serializable），序列化后以 Base64 字符串保存
     */
    public void putBean(String key, Object bean) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // A serialization failure, such as a bean that is not Serializable, is printed and
            // nothing is stored, so any older value under the key stays.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(bean);
            // Closing flushes the object stream so the byte array holds the whole record before it
            // is encoded.
            oos.close();
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取对象，未存储、已清空（""）或无法反序列化时返回 null
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(String key) {
        String str = getString(key);
        // An empty string is treated like a missing key, so storing "" under a key clears its
        // bean.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
            // The cast is unchecked; a stored object of another type fails only where the caller
            // uses it as T.
            T bean = (T) ois.readObject();
            ois.close();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 当前登录的驿站信息
     */
    public LoginUserBean.StationRoleBean getStationInfo() {
        // The return type fixes T, so the object stored under KEY_LOGIN_USER has to be a
        // StationRoleBean to be read here.
        return getBean(Constants.KEY_LOGIN_USER);
    }
}
