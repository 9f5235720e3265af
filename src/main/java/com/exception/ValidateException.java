/*
 * Unchecked exception whose message is the text of a failed check; ValidateTest shows Validate
 * throwing it.
 */
package com.exception;

/**
 * 参数校验异常
 */
public class ValidateException extends RuntimeException {

	public ValidateException(String msg) {
		super(msg);
	}
}
