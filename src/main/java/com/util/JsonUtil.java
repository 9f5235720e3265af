/*
 * Wraps json-lib conversions between beans, JSON objects, lists and string maps. Class loading
 * registers a lenient date morpher with json-lib and builds the shared config. toJSON uses that
 * config, so Date values go through JsonValueProcessorImpl; toBean and getRecords pass no config.
 */
package com.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.ezmorph.object.DateMorpher;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.JSONUtils;

/**
 * json 操作通用工具
 */
public class JsonUtil {

	public static final JsonConfig config;

	static {
		String[] dateFormats = new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日",
				"yyyy-MM-dd" };

		DateMorpher dateMorpher = new DateMorpher(dateFormats, true);
		// With useDefault set, a string that matches none of the formats yields the morpher's
		// default value instead of an exception.
		dateMorpher.setUseDefault(true);
		// The registry is global to json-lib, so later morphs to Date in the process use these
		// three formats; true replaces an earlier morpher for the type.
		JSONUtils.getMorpherRegistry().registerMorpher(dateMorpher, true);
		
		config = new JsonConfig();
		config.registerJsonValueProcessor(Date.class, new JsonValueProcessorImpl());
	}
	
	/**
	 * 解析约定格式的json对象
	 * @param input
	 * @param recordClass
	 * @return 列表
	 */
	public static List getRecords(JSONObject input, Class recordClass) {
		// The input must hold an array under records; each element becomes one recordClass
		// instance.
		JSONArray beans = input.getJSONArray("records");
		return (List) JSONArray.toCollection(beans, recordClass);
	}

	/**
	 * json2 bean
	 * @param input    JSON串
	 * @param recordClass label对应的类对象
	 * @return
	 */
	public static Object toBean(JSONObject input, Class recordClass) {
		return JSONObject.toBean(input, recordClass);
	}

	/**
	 * Bean 转换为JSON对象
	 * @param bean
	 * @return json对象
	 */
	public static JSONObject toJSON(Object bean) {
		//日期按配置的处理器转换
		return JSONObject.fromObject(bean,config);
	}
	
	/**
	 * name和value的json对象
	 * @param input
	 * @return
	 */
	public static Map<String,String> toMap(JSONObject input){
		Map<String,String> result = new HashMap<String,String>();
		Iterator keys = input.keys();
		while(keys.hasNext()){
			String key = (String) keys.next();
			// getString turns each value into text, so a nested object arrives as its JSON string.
			result.put(key, input.getString(key));
		}
		return result;
	}
}
