/*
 * Annotated MyBatis mapper for the users table that supplies the methods BaseServiceSupport calls
 * through IMapper.
 */
package example;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

import com.base.IMapper;
import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.github.miemiedev.mybatis.paginator.domain.PageList;

public interface UserMapper extends IMapper<User> {

	@Update("CREATE TABLE users (id INT PRIMARY KEY, name VARCHAR(50), created TIMESTAMP)")
	void createTable();

	@Insert("INSERT INTO users (id, name, created) VALUES (#{id}, #{name}, #{created})")
	int add(User record);

	/**
	 * Only name changes; created is left as it was.
	 */
	@Update("UPDATE users SET name = #{name} WHERE id = #{id}")
	int edit(User record);

	@Delete("DELETE FROM users WHERE id = #{id}")
	int del(User record);

	/**
	 * The caller's map must hold a LIKE pattern under name; if name is null, no row matches.
	 */
	@Select("SELECT * FROM users WHERE name LIKE #{name} ORDER BY id")
	List<User> list(Map map);

	@Select("SELECT COUNT(*) FROM users WHERE name LIKE #{name}")
	int count(Map map);

	@Select("SELECT * FROM users WHERE id = #{id}")
	User selInfo(Map map);

	/**
	 * The same SQL as list. The PageBounds argument lets the paginator interceptor add the offset,
	 * limit and total count, and it fills the PageList.
	 */
	@Select("SELECT * FROM users WHERE name LIKE #{name} ORDER BY id")
	PageList<User> queryPage(Map params, PageBounds pageBounds);
}
