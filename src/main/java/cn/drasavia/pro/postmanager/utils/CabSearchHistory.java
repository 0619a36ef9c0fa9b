/*
 * Keeps up to ten recent keywords as a JSON list in shared preferences under its own key, oldest
 * first in storage and newest first when read. Unlike BuffetOrderSearchHistory, addCabHistory
 * always reloads from storage first and edits the list in stored order.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CabSearchHistory {
    private final String CAB_SEARCH_HISTORY = "cab_search_history_manager";
    private ArrayList<String> list;
    private static class CabSearchHistoryInstance {
        public static CabSearchHistory mUtil = new CabSearchHistory();
    }
    public static CabSearchHistory getInstance() {
        return CabSearchHistoryInstance.mUtil;
    }

    public void addCabHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // getCabHistory leaves the list newest first. Reversing it back to oldest first makes
        // removing index 0 drop the oldest entry and appending add the newest.
        getCabHistory();
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).toString().equals(key.toString())) {
                list.remove(i);
            }
        }
        if (list.size() >= 10) {
            // At ten entries, the oldest is dropped before appending, keeping the stored list at
            // ten or fewer.
            list.remove(0);
        }
        list.add(key);

        Gson gson = new Gson();
        // The list is saved oldest first and stays in that order in memory until getCabHistory is
        // called again.
        String jsonLIst = gson.toJson(list);
        SPUtil.getInstance().putString(CAB_SEARCH_HISTORY, jsonLIst);
    }

    public ArrayList<String> getCabHistory() {
        if (null != list) {
            list.clear();

        }else {
            list = new ArrayList<String>();
        }
        String jsonText = SPUtil.getInstance().getString(CAB_SEARCH_HISTORY);
        if (!TextUtils.isEmpty(jsonText)) {
            list.addAll((ArrayList<String>) JsonUtil.parseJsonToList(jsonText, new TypeToken<List<String>>() {
            }.getType()));
        }
        Collections.reverse(list);
        return list;
    }

    public void cleanCabHistory() {
        SPUtil.getInstance().putString(CAB_SEARCH_HISTORY, "");

        if (list != null) {
            list.clear();
        }
    }

    private CabSearchHistory() {}
}
