/*
 * Converts between JSON text and Java maps, beans and lists with Gson, and uses org.json to test
 * whether a string is one of three code payloads by the keys it holds. Failures are handled
 * differently: parseMapToJson, parseJsonToBean and parseJsonToMap catch exceptions and return
 * null, while toJson and parseJsonToList let Gson's exceptions reach the caller. Each payload
 * check first runs isJson, then parses the text again as a JSONObject and tests for its required
 * keys.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/**
	 * map转成json
	 */
	public static String parseMapToJson(Map<?, ?> map) {
		try {
			Gson gson = new Gson();
			return gson.toJson(map);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 对象转成json字符串
	 */
	public static String toJson(Object object) {
		Gson gson = new Gson();
		return gson.toJson(object);
	}

	/**
	 * json字符串转成bean
	 */
	public static <T> T parseJsonToBean(String json, Class<T> cls) {
		Gson gson = new Gson();
		T t = null;
		try {
			t = gson.fromJson(json, cls);
		} catch (Exception e) {
		}
		return t;
	}

	/**
	 * json转成map的
	 */
	public static HashMap<String, Object> parseJsonToMap(String json) {
		Gson gson = new Gson();
		HashMap<String, Object> map = null;
		// The anonymous TypeToken subclass keeps the generic type, so Gson fills a HashMap, with
		// nested values in Gson's default types, such as Double for numbers.
		Type type = new TypeToken<HashMap<String, Object>>() {
		}.getType();
		try {
			map = gson.fromJson(json, type);
		} catch (Exception e) {
		}
		return map;
	}

	/**
	 * json转list集合
	 */
	public static List<?> parseJsonToList(String jsonString,Type type) {
		Gson mGson=new Gson();
		return mGson.fromJson(jsonString, type);
	}

	/**
	 * 根据属性名获取属性值
	 */
	public static String getFieldValue(String json, String fieldName) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		// This is a plain text search, so a missing name returns "" rather than null. A name found
		// only inside some value passes this check, then getString throws and the catch leaves
		// null.
		if (!json.contains(fieldName)) {
			return "";
		}
		String value = null;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
			value = jsonObject.getString(fieldName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 判断给定字符串是否为标准json格式,并不完善。
	 */
	private static boolean isJson(String value) {
		try {
			// Only a leading '[' picks the array parser. For example, isDataFormat("[1]") passes
			// here, then fails new JSONObject and ends false through the catch.
			if (value.trim().startsWith("[")) {
				new JSONArray(value);
			} else {
				new JSONObject(value);
			}
		} catch (JSONException e) {
			return false;
		}
		return true;
	}

	/**
	 * 判断是否为控件数据格式
	 */
	public static boolean isDataFormat(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		if (isJson(str)) {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(str);
				if (jsonObj.has("id") && jsonObj.has("expressName") && jsonObj.has("name")
						&& jsonObj.has("phone") && jsonObj.has("expressId")) {
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * 判断是否为邮站二维码格式
	 */
	public static boolean isPostDataFormat(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		if (isJson(str)) {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(str);
				if (jsonObj.has("stationId") && jsonObj.has("projectUrl")) {
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 判断是否为格口二维码格式
	 */
	public static boolean isCabQRCodeFormat(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		if (isJson(str)) {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(str);
				if (jsonObj.has("cabinetCode") && jsonObj.has("currentTime")) {
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
