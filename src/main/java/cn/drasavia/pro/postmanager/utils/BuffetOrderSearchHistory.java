/*
 * Keeps up to ten recent search keywords in shared preferences as a JSON list. Storage holds them
 * oldest first, and the cached list handed to callers holds them newest first. getOrderHistory
 * reloads the cache from storage and reverses it. addOrderHistory loads the cache if needed,
 * removes entries equal to the key, caps the size, puts the key in front and saves a reversed
 * copy. cleanOrderHistory empties both the stored and cached lists.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuffetOrderSearchHistory {
    private final String BUFFET_ORDER_SEARCH_HISTORY = "buffet_order_search_history_manager";
    private ArrayList<String> list;
    private static class BuffetOrderSearchHistoryInstance {
        public static BuffetOrderSearchHistory mUtil = new BuffetOrderSearchHistory();
    }
    public static BuffetOrderSearchHistory getInstance() {
        return BuffetOrderSearchHistoryInstance.mUtil;
    }

    public void addOrderHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (null == list) {
            getOrderHistory();
        }
        // Removing entries equal to key lets a repeated search move to the front instead of
        // appearing twice.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).toString().equals(key.toString())) {
                list.remove(i);
            }
        }
        // The in-memory list is newest first. The last entry is removed before inserting at the
        // front, so the list never grows past 10 entries.
        if (list.size() >= 10) {
            list.remove(list.size() - 1);
        }
        list.add(0, key);

        // A reversed copy is saved so storage stays oldest first, which getOrderHistory reverses
        // back when loading. The cached list itself keeps newest-first order.
        ArrayList<String> stored = new ArrayList<String>(list);
        Collections.reverse(stored);
        Gson gson = new Gson();
        String jsonLIst = gson.toJson(stored);
        SPUtil.getInstance().putString(BUFFET_ORDER_SEARCH_HISTORY, jsonLIst);
    }

    public ArrayList<String> getOrderHistory() {
        // The list is cleared and refilled in place, so references returned by earlier calls see
        // the reloaded contents.
        if (null != list) {
            list.clear();
        }else {
            list = new ArrayList<String>();
        }
        String jsonText = SPUtil.getInstance().getString(BUFFET_ORDER_SEARCH_HISTORY);
        if (!TextUtils.isEmpty(jsonText)) {
            list.addAll((ArrayList<String>) JsonUtil.parseJsonToList(jsonText, new TypeToken<List<String>>() {
            }.getType()));
        }
        Collections.reverse(list);
        return list;
    }

    public void cleanOrderHistory() {
        // An empty string counts as no history, since getOrderHistory skips parsing when
        // TextUtils.isEmpty is true.
        SPUtil.getInstance().putString(BUFFET_ORDER_SEARCH_HISTORY, "");

        if(list!=null){
            list.clear();
        }
    }

    private BuffetOrderSearchHistory() {}
}
