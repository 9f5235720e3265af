package com.base;

import com.github.miemiedev.mybatis.paginator.domain.PageBounds;
import com.github.miemiedev.mybatis.paginator.domain.PageList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for services; every method goes through getMapper(), which returns the mapper handed in
 * through resetMapper unless a subclass overrides it to choose the mapper for each call.
 */
public abstract class BaseServiceSupport<T > {
	
	private IMapper<T> mapper;
	 
	public IMapper<T> getMapper() {
		return mapper;
	}
	
	/**
	 * 主键名称,字符串拼接
	 * @return
	 */
	public abstract String getPK();
	
	/**
	 * 列表查询
	 * @param map
	 * @return
	 */
	public List<T> list(Map map) {
		return this.getMapper().list(map);
	}
	
	/**
	 * 自定义行数统计
	 * @param map
	 * @return
	 */
	public int count(Map map) {
		return this.getMapper().count(map);
	}
	
	public void resetMapper(IMapper<T> mapper) {
		this.mapper = mapper;
	}
	
	/**
	 * 记录增加
	 * @param srcEntity
	 * @return
	 */
	public T add(T srcEntity) {
		// A row count above zero counts as success and the same entity is returned; otherwise
		// null, so callers must check for null.
		int count=this.getMapper().add(srcEntity);
		if (count>0) {
			return srcEntity;
		}
		else {
			return null;
		}
	}

	/**
	 * 记录更新
	 * @param srcEntity
	 * @return 源Entity对象
	 */
	public T edit(T srcEntity) {
		int count=this.getMapper().edit(srcEntity);
		if (count>0) {
			return srcEntity;
		}
		else {
			return null;
		}
	}

	/**
	 * 记录删除
	 * @param srcEntity
	 * @return
	 */
	public int del(T srcEntity) {
		return this.getMapper().del(srcEntity);
	}


	/**
	 * 根据键值查询
	 * @param map
	 * @return 符合条件的查询结果
	 */
	public T selInfo(Map map) {
		return this.getMapper().selInfo(map);
	}
	
	/**
	 * 分页查询
	 * @param paramMap  查询参数
	 * @param currentPage 当前页码
	 * @param pageSize	每页大小
	 */ 
	public PageList<T> queryPage(Map<String, Object> paramMap, int currentPage,
			int pageSize) {
		// Page number and size are passed as given, with no range check here.
		PageBounds pageBounds = new PageBounds(currentPage, pageSize);
		return this.getMapper().queryPage(paramMap, pageBounds);
	} 
	
	
	
	
	public static Map parseCountMap(Map paraMap){
		// Null input returns null. Otherwise a copy is made, so removing "pageModel" for the count
		// query leaves the caller's map unchanged.
		if(paraMap == null) return paraMap;
		Map countParaMap = new HashMap();
		countParaMap.putAll(paraMap);
		countParaMap.remove("pageModel");
		return countParaMap;
	}
	
	
	
	
	
	
}
