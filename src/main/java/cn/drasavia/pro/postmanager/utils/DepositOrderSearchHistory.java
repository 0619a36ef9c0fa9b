/*
 * Keeps up to ten deposit-order search terms in memory and saves them as a JSON string through
 * SPUtil under one key. The in-memory list holds the newest term first, while the stored JSON
 * holds the oldest first. addOrderHistory therefore reverses a copy before writing, and
 * getOrderHistory reverses the list after reading. addOrderHistory calls getOrderHistory first
 * whenever the list has not yet been loaded.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DepositOrderSearchHistory {

    /**
     * Shared newest-first list, null until the first load or add; getOrderHistory hands out this
     * same object, so callers see later changes.
     */
    private ArrayList<String> list;

    private final String DEPOSIT_ORDER_SEARCH_HISTORY = "deposit_order_search_history_manager";

    private DepositOrderSearchHistory() {

    }

    public static DepositOrderSearchHistory getInstance() {
        return DepositOrderSearchHistoryInstance.mUtil;
    }

    private static class DepositOrderSearchHistoryInstance {
        public static DepositOrderSearchHistory mUtil = new DepositOrderSearchHistory();
    }

    /**
     * 添加搜索历史记录
     *
     * @param header 搜索内容
     */
    public void addOrderHistory(String header) {
        if (TextUtils.isEmpty(header))
            return;
        if (list == null)
            getOrderHistory();
        // Drops entries equal to header, so searching a term again moves it to the front instead
        // of listing it twice.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).toString().equals(header.toString())) {
                list.remove(i);
            }
        }
        // With ten entries, the last (oldest) one is removed before the new term goes in at index
        // 0, so the size stays at ten.
        if (list.size() >= 10) {
            list.remove(list.size() - 1);
        }
        list.add(0, header);
        // The stored copy is reversed to oldest-first, and the in-memory list is left
        // newest-first.
        ArrayList<String> stored = new ArrayList<>(list);
        Collections.reverse(stored);
        String jsonString = new Gson().toJson(stored);
        SPUtil.getInstance().putString(DEPOSIT_ORDER_SEARCH_HISTORY, jsonString);
    }

    /**
     * 获取搜索历史
     *
     * @return 最新的记录在前
     */
    public ArrayList<String> getOrderHistory() {
        // Clears and refills the existing list rather than replacing it, so references handed out
        // earlier stay current.
        if (list != null)
            list.clear();
        else
            list = new ArrayList<>();
        String jsonHeader = SPUtil.getInstance().getString(DEPOSIT_ORDER_SEARCH_HISTORY);
        if (!TextUtils.isEmpty(jsonHeader)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            ArrayList lsit = (ArrayList) JsonUtil.parseJsonToList(jsonHeader, type);
            list.addAll(lsit);
        }
        // Turns the stored oldest-first order back into newest-first.
        Collections.reverse(list);
        return list;
    }

    /**
     * 清空历史存储
     */
    public void cleanOrderHistory() {
        // An empty string is treated as no history by getOrderHistory's isEmpty check.
        SPUtil.getInstance().putString(DEPOSIT_ORDER_SEARCH_HISTORY, "");
        if (list != null)
            list.clear();
    }


}
