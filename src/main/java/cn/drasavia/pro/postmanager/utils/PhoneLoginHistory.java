/*
 * Stores up to ten recent login phone strings in the same way. Here the list is read from SPUtil
 * only once, and getPhoneHistory returns the internal list itself, oldest first, or null while
 * nothing is stored or added.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PhoneLoginHistory {
	private final String PHONE_LOGIN_HISTORY = "phone_login_history";
	private ArrayList<String> list;

	private PhoneLoginHistory() {
	}

	public static PhoneLoginHistory getInstance() {
		return PhoneLoginHistoryInstance.mUtil;
	}

	private static class PhoneLoginHistoryInstance {
		public static PhoneLoginHistory mUtil = new PhoneLoginHistory();
	}

	public void addPhoneHistory(String str) {
		if (list == null) {
			getPhoneHistory();
		}
		// getPhoneHistory leaves the list null when nothing is stored, so the first entry needs a
		// new list here.
		if (list == null) {
			list = new ArrayList<>();
		}
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).toString().equals(str.toString())) {
				list.remove(i);
			}
		}
		if (list.size() >= 10) {
			list.remove(0);
		}
		list.add(str);
		String json = new Gson().toJson(list);
		SPUtil.getInstance().putString(PHONE_LOGIN_HISTORY, json);
	}

	public ArrayList<String> getPhoneHistory() {
		if (list == null) {
			String json = SPUtil.getInstance().getString(PHONE_LOGIN_HISTORY);
			if (TextUtils.isEmpty(json)) {
				return list;
			}
			list = (ArrayList<String>) JsonUtil.parseJsonToList(json,
					new TypeToken<List<String>>() {
					}.getType());
		}
		// Callers get the live list, so any changes they make are saved by the next
		// addPhoneHistory.
		return list;
	}
}
