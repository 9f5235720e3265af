/*
 * Builds a UserService on MyBatis and H2 without any XML configuration.
 */
package example;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.h2.jdbcx.JdbcDataSource;

import com.github.miemiedev.mybatis.paginator.OffsetLimitInterceptor;
import com.github.miemiedev.mybatis.paginator.domain.PageList;
import com.util.StringUtil;

/**
 * A caller's service on a MyBatis mapper over in-memory H2, paged by mybatis-paginator.
 */
public class UserExample {

	/**
	 * A UserService on a new private in-memory database; its one session keeps the connection.
	 */
	public static UserService openService() {
		JdbcDataSource dataSource = new JdbcDataSource();
		// An unnamed mem URL gives each connection its own database, which exists only while that
		// connection is open.
		dataSource.setURL("jdbc:h2:mem:");
		Configuration configuration = new Configuration(
				new Environment("example", new JdbcTransactionFactory(), dataSource));
		Properties properties = new Properties();
		// The dialect class tells the paginator how to write offset, limit and count SQL for H2.
		properties.setProperty("dialectClass", "com.github.miemiedev.mybatis.paginator.dialect.H2Dialect");
		OffsetLimitInterceptor paginator = new OffsetLimitInterceptor();
		paginator.setProperties(properties);
		// Interceptors are registered on the configuration before the factory is built, so every
		// statement run through this session passes through the paginator.
		configuration.addInterceptor(paginator);
		// addMapper reads the SQL annotations of UserMapper into statements.
		configuration.addMapper(UserMapper.class);
		// openSession(true) autocommits, so add, edit and del take effect without a commit call.
		UserMapper mapper = new SqlSessionFactoryBuilder().build(configuration).openSession(true)
				.getMapper(UserMapper.class);
		// The new database is empty, so the table must exist before any other mapper call.
		mapper.createTable();
		UserService service = new UserService();
		service.resetMapper(mapper);
		return service;
	}

	/**
	 * Demo run: four users are added, user 2 is renamed, and user 4 is deleted, leaving three rows
	 * that the queries below print.
	 */
	public static void main(String[] args) {
		UserService service = openService();
		for (int id = 1; id <= 4; id++) {
			service.add(new User(id, "user" + id, new Date()));
		}
		// Only name is updated, so the null created here does not clear the stored date.
		service.edit(new User(2, "user2 edited", null));
		service.del(new User(4, null, null));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", 2);
		System.out.println("selInfo: " + StringUtil.toJsonStr(service.selInfo(params)));
		params.put("name", "user%");
		System.out.println("list: " + StringUtil.toJsonStr(service.list(params)));
		System.out.println("count: " + service.count(params));
		// Page 1 of size 2 holds users 1 and 2, and the total count is 3.
		PageList<User> page = service.queryPage(params, 1, 2);
		System.out.println("page 1: " + page.size() + " rows, total count " + page.getPaginator().getTotalCount());
		System.out.println("page 1 as JSON: " + StringUtil.toJsonStr(page));
	}
}
