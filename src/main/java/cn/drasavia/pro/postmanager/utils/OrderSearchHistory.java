/*
 * Keeps up to ten recent order search strings as a Gson JSON array saved through SPUtil under one
 * key. The in-memory list holds stored order, oldest first. addOrderHistory updates and saves it,
 * getOrderHistory reloads it from storage, and cleanOrderHistory empties both.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderSearchHistory {
	private final String ORDER_SEARCH_HISTORY = "order_search_history_manager";
	private ArrayList<String> list;

	private OrderSearchHistory() {
	}

	public static OrderSearchHistory getInstance() {
		return OrderSearchHistoryInstance.mUtil;
	}

	private static class OrderSearchHistoryInstance {
		public static OrderSearchHistory mUtil = new OrderSearchHistory();
	}

	public void addOrderHistory(String str) {
		if (TextUtils.isEmpty(str)) {
			return;
		}
		// Stored history is read here if it has not been loaded yet, so saved entries are kept.
		if (list == null) {
			getOrderHistory();
		}
		// A match is removed first, so a repeated string moves to the end as the newest entry
		// instead of appearing twice.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).toString().equals(str.toString())) {
				list.remove(i);
			}
		}
		// Example: with ten saved entries, a new string drops index 0, the oldest, and the list
		// stays at ten. A repeated string was already removed above, leaving nine, so nothing else
		// is dropped.
		if (list.size() >= 10) {
			list.remove(0);
		}
		list.add(str);
		String json = new Gson().toJson(list);
		SPUtil.getInstance().putString(ORDER_SEARCH_HISTORY, json);
	}

	public ArrayList<String> getOrderHistory() {
		if (list != null) {
			list.clear();
		} else {
			list = new ArrayList<>();
		}
		String json = SPUtil.getInstance().getString(ORDER_SEARCH_HISTORY);
		if (!TextUtils.isEmpty(json)) {
			list.addAll((ArrayList<String>) JsonUtil.parseJsonToList(json,
					new TypeToken<List<String>>() {}.getType()));
		}
		// A reversed copy is returned; the list this class keeps stays in stored order.
		ArrayList<String> result = new ArrayList<>(list);
		Collections.reverse(result);
		return result;
	}

	public void cleanOrderHistory() {
		SPUtil.getInstance().putString(ORDER_SEARCH_HISTORY, "");
		if (list != null) {
			list.clear();
		}
	}
}
