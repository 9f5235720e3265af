/*
 * Static helpers for emptiness and null checks, int parsing through an object's string form, and
 * JSON text that picks array or object form while using JsonUtil's date handling.
 */
package com.util;

import net.sf.json.JSONArray;
import net.sf.json.util.JSONUtils;

/**
 * 字符串实用工具
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNull(Object object) {
		return object == null;
	}

	public static int getIntegerOfObject(Object object) {
		// String.valueOf(null) gives "null", so a null object ends in NumberFormatException; 12L
		// works because it prints as "12".
		return Integer.parseInt(String.valueOf(object));
	}

	/**
	 * 对象转换为json字符串: 列表或数组为json数组, 其余为json对象, 日期同JsonUtil
	 * @param object
	 * @return json字符串
	 */
	public static String toJsonStr(Object object) {
		// Arrays and collections, such as a PageList, go through JSONArray with the same config;
		// anything else becomes a JSON object.
		if (JSONUtils.isArray(object))
			return JSONArray.fromObject(object, JsonUtil.config).toString();
		return JsonUtil.toJSON(object).toString();
	}
}
