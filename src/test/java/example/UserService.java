/*
 * Binds BaseServiceSupport to User, and getPK returns id, the key column.
 */
package example;

import com.base.BaseServiceSupport;

public class UserService extends BaseServiceSupport<User> {

	public String getPK() {
		return "id";
	}
}
