/*
 * Checks the messages ValidateException carries for each Validate check, with and without a
 * caller's text.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import com.exception.ValidateException;

public class ValidateTest {

	@Test
	public void notNullGivesAssertsMessageOrTheOneGiven() {
		Validate.notNull("x");
		// Without a message, notNull uses a fixed assertion text.
		assertEquals("[Assertion failed] - this argument is required; it must not be null",
				assertThrows(ValidateException.class, () -> Validate.notNull(null)).getMessage());
		assertEquals("用户", assertThrows(ValidateException.class, () -> Validate.notNull(null, "用户")).getMessage());
	}

	@Test
	public void notEmptyRefusesNullEmptyAndIntegerZero() {
		// 0L is a Long, so only Integer zero counts as empty.
		Validate.notEmpty(0L);
		// With several values, a zero among them makes the message start with the first argument,
		// as the last assertion shows with 参数[请求参数错误].
		Validate.notEmpty("参数", "a", 1);
		assertEquals("[请求参数错误]", assertThrows(ValidateException.class, () -> Validate.notEmpty("")).getMessage());
		// With a name given, the default [请求参数错误] text gets the name in front of it.
		assertEquals("名称[请求参数错误]",
				assertThrows(ValidateException.class, () -> Validate.notEmpty(null, "名称")).getMessage());
		assertEquals("页码[请求参数错误]",
				assertThrows(ValidateException.class, () -> Validate.notEmpty(Integer.valueOf(0), "页码")).getMessage());
		assertEquals("参数[请求参数错误]",
				assertThrows(ValidateException.class, () -> Validate.notEmpty("参数", "a", 1, 0)).getMessage());
	}

	@Test
	public void isTrueGivesTheMessageWhenFalse() {
		Validate.isTrue(true, "错误");
		assertEquals("错误", assertThrows(ValidateException.class, () -> Validate.isTrue(false, "错误")).getMessage());
	}
}
