/*
 * Checks JsonUtil's conversions between json-lib objects and User beans or string maps, including
 * the date text it writes and reads back.
 */
package com.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Test;

import example.User;

public class JsonUtilTest {

	@Test
	public void getRecordsReadsTheBeansUnderRecords() {
		// Each element of the records array becomes a User, in array order.
		List records = JsonUtil.getRecords(
				JSONObject.fromObject("{\"records\":[{\"id\":1,\"name\":\"ann\"},{\"id\":2,\"name\":\"bob\"}]}"), User.class);
		assertEquals("bob", ((User) records.get(1)).getName());
	}

	@Test
	public void toJsonWritesADateThatToBeanReadsBack() {
		Date created = new GregorianCalendar(2026, 0, 2, 3, 4, 5).getTime();
		// created is written as yyyy-MM-dd HH:mm:ss text.
		JSONObject json = JsonUtil.toJSON(new User(1, "ann", created));
		assertEquals("2026-01-02 03:04:05", json.getString("created"));
		// toBean parses that text back into a Date equal to the original; no milliseconds were
		// set, so nothing is lost.
		assertEquals(created, ((User) JsonUtil.toBean(json, User.class)).getCreated());
	}

	@Test
	public void toMapKeepsEveryValueAsAString() {
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("id", "1");
		expected.put("user", "{\"name\":\"ann\"}");
		// A number becomes "1", and a nested object becomes its JSON text rather than a map.
		assertEquals(expected, JsonUtil.toMap(JSONObject.fromObject("{\"id\":1,\"user\":{\"name\":\"ann\"}}")));
	}
}
