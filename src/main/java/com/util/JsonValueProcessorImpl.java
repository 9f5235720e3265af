/*
 * Json-lib value processor that turns any non-null value into text in yyyy-MM-dd HH:mm:ss form,
 * whether the value sits in an array or under an object key, and keeps null as null.
 */
package com.util;

import java.text.SimpleDateFormat;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * 日期按 yyyy-MM-dd HH:mm:ss 转换为json字符串
 */
public class JsonValueProcessorImpl implements JsonValueProcessor {

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return format(value);
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return format(value);
	}

	private Object format(Object value) {
		// A new SimpleDateFormat is made on every call because instances are not thread-safe; a
		// value that is neither a Date nor a Number makes format throw IllegalArgumentException.
		return value == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value);
	}
}
