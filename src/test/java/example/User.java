/*
 * Bean for a row of the users table. The no-argument constructor and setters let MyBatis and
 * JsonUtil.toBean fill it, and the getters give the created, id and name JSON keys.
 */
package example;

import java.util.Date;

public class User {

	private Integer id;
	private String name;
	private Date created;

	public User() {
	}

	public User(Integer id, String name, Date created) {
		this.id = id;
		this.name = name;
		this.created = created;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}
}
