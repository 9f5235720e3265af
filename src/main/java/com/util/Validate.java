package com.util;

import com.exception.ValidateException;

import org.springframework.util.Assert;

public class Validate {

	/**
	 * 校验对像非空
	 * @param object
	 */
	public static void notNull(Object object) {
		try {
			// Any exception from Assert becomes a ValidateException that carries Assert's own
			// message.
			Assert.notNull(object);
		} catch (Exception e) {
			throw new ValidateException(e.getMessage());
		}
	}
	
	/**
	 * 校验对像非空并判定错误提示
	 * @param object
	 * @param msg 空时错误提示
	 */
	public static void notNull(Object object,String msg){
		try {
			Assert.notNull(object);
		} catch (Exception e) {
			// Assert's message is replaced by msg.
			throw new ValidateException(msg);
		}
	}
	
	/**
	 * 校验对象不为空
	 * @param object
	 */
	public static void notEmpty(Object object){
		// With an empty msg, the error text is just "[请求参数错误]".
		notEmpty(object,"");
	}
	
	/**
	 * 校验对像值不为空
	 * @param object
	 * @param msg 空时错误提示
	 */
	public static void notEmpty(Object object, String msg) {
		// Only an Integer treats 0 as empty; a Long or other number equal to 0 passes. Other
		// values fail when they are null or String.valueOf gives an empty string.
		if (object instanceof Integer) {
			if (object == null || StringUtil.getIntegerOfObject(object) == 0) throw new ValidateException(msg + "[请求参数错误]");
		}
		else {
			if (StringUtil.isNull(object) || StringUtil.isEmpty(String.valueOf(object)))  throw new ValidateException(msg + "[请求参数错误]");
		}
	}
	
	/**
	 * 校验对像值不为空并判定错误提示
	 * @param msg 空时错误提示
	 * @param objs 校验对像数组
	 */
	public static void notEmpty(String msg, Object... objs) {
		// Stops at the first empty value, and the message does not say which argument failed.
		for (Object obj : objs) {
			if (obj instanceof Integer) {
				if (obj == null || StringUtil.getIntegerOfObject(obj) == 0) throw new ValidateException(msg + "[请求参数错误]");
			}
			else {
				if (StringUtil.isNull(obj) || StringUtil.isEmpty(String.valueOf(obj))) throw new ValidateException(msg + "[请求参数错误]");
			}
		}
	}
 
	/**
	 * 校验逻辑参数
	 * @param isTrue 逻辑表达试子结果
	 * @param msg 逻辑失败提示
	 */
	public static void isTrue(boolean isTrue,String msg) {
		if (!isTrue) throw new ValidateException(msg);
	}
	
}
