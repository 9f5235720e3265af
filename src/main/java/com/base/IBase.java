/*
 * Declares generic record operations for type T: add, edit and delete returning an int, list,
 * count, single lookup by map, and paged query.
 */
package com.base;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.github.miemiedev.mybatis.paginator.domain.PageList;

import java.util.List;
import java.util.Map;

public interface IBase<T> {

	public int add(T record);

	public int edit(T record);
	
	public int del(T record);

	public List<T> list(Map map);
	
	public int count(Map map);
	
	public T selInfo(Map map) ;
	
	public PageList<T> queryPage(Map params,
			PageBounds pageBounds);
	
}
