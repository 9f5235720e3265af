/*
 * Exercises BaseServiceSupport through UserService, whose mapper runs over a private in-memory H2
 * database. JUnit builds a new instance for each test method, so every test starts with its own
 * empty table and an empty parameter map. The map is filled as the mapper's SQL expects: a name
 * pattern for list, count and queryPage, and an id for selInfo.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.github.miemiedev.mybatis.paginator.domain.PageList;

import example.User;
import example.UserExample;
import example.UserService;

public class BaseServiceSupportTest {

	private final UserService service = UserExample.openService();
	private final Map<String, Object> params = new HashMap<String, Object>();

	private void addUsers(String... names) {
		for (int i = 0; i < names.length; i++) {
			// Ids follow argument order from 1, so ann is 1, bob 2 and amy 3.
			service.add(new User(i + 1, names[i], null));
		}
	}

	private static String names(Iterable<User> users) {
		StringBuilder names = new StringBuilder();
		for (User user : users) {
			names.append(user.getName()).append(' ');
		}
		// trim drops the space appended after the last name.
		return names.toString().trim();
	}

	@Test
	public void addAndEditGiveTheEntityOrNullAndDelTheCount() {
		User user = new User(1, "ann", null);
		assertSame(user, service.add(user));
		user.setName("amy");
		assertSame(user, service.edit(user));
		// No row has id 2, so the update touches nothing and edit gives null rather than the
		// entity.
		assertNull(service.edit(new User(2, "bob", null)));
		assertEquals(0, service.del(new User(2, null, null)));
		assertEquals(1, service.del(user));
	}

	@Test
	public void listCountAndSelInfoTakeTheParameterMap() {
		addUsers("ann", "bob", "amy");
		params.put("name", "a%");
		// The pattern a% matches ann and amy, and ORDER BY id keeps them in insertion order.
		assertEquals("ann amy", names(service.list(params)));
		assertEquals(2, service.count(params));
		params.put("id", 2);
		// selInfo's SQL reads only id, so the leftover name pattern does not matter.
		assertEquals("bob", service.selInfo(params).getName());
	}

	@Test
	public void queryPageGivesTheAskedPageAndTheTotalCount() {
		addUsers("ann", "bob", "amy", "cat", "dan");
		params.put("name", "%");
		// Page 2 of size 2 over ids 1 to 5 holds rows 3 and 4, amy and cat, while the total still
		// counts all five rows.
		PageList<User> page = service.queryPage(params, 2, 2);
		assertEquals("amy cat", names(page));
		assertEquals(5, page.getPaginator().getTotalCount());
	}

	@Test
	public void callsRunThroughTheMapperThatResetMapperSet() {
		UserService other = UserExample.openService();
		other.add(new User(1, "ann", null));
		// The service now queries the other database, which holds one row, not its own empty one.
		service.resetMapper(other.getMapper());
		params.put("name", "%");
		assertEquals(1, service.count(params));
	}

	@Test
	public void parseCountMapCopiesWithoutPageModel() {
		params.put("name", "a%");
		params.put("pageModel", "page");
		assertEquals(Map.of("name", "a%"), BaseServiceSupport.parseCountMap(params));
		// parseCountMap leaves the caller's map untouched, with both of its entries still in
		// place.
		assertEquals(2, params.size());
		assertNull(BaseServiceSupport.parseCountMap(null));
	}
}
