/*
 * Runs JSONPCallBack through an anonymous subclass whose query returns a fixed result, then reads
 * what exec put in the model.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.ui.ExtendedModelMap;

import example.User;

public class JSONPCallBackTest {

	private final MockHttpServletRequest request = new MockHttpServletRequest();
	private final ExtendedModelMap model = new ExtendedModelMap();

	/**
	 * Each call sets the callback request parameter before exec reads it.
	 */
	private String exec(final Object result, String callback) {
		request.setParameter("callback", callback);
		return new JSONPCallBack() {
			protected Object query() {
				return result;
			}
		}.exec(request, model);
	}

	@Test
	public void execPutsTheJsonAndCallbackForTheScriptView() {
		User user = new User(1, "ann", new GregorianCalendar(2026, 0, 2, 3, 4, 5).getTime());
		// A callback made of letters, digits, underscore, dot and dollar is kept. exec returns the
		// script view name.
		assertEquals("common/talkScript", exec(Collections.singletonList(user), "jQuery_1.cb$"));
		// Keys come out in alphabetical order, and the Date is formatted as yyyy-MM-dd HH:mm:ss.
		assertEquals("[{\"created\":\"2026-01-02 03:04:05\",\"id\":1,\"name\":\"ann\"}]", model.get("json"));
		assertEquals("jQuery_1.cb$", model.get("callback"));
	}

	@Test
	public void execDropsACallbackOutsideThePattern() {
		// A callback with parentheses is left out of the model, but the JSON is still written.
		exec(new User(2, "bob", null), "a(b)");
		// A null Date stays null in the JSON.
		assertEquals("{\"created\":null,\"id\":2,\"name\":\"bob\"}", model.get("json"));
		assertNull(model.get("callback"));
	}
}
