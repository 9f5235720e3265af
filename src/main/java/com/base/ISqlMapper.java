package com.base;

/**
 * 多语句Mapper接口 Mapper通常需继承该接口
 */
public interface ISqlMapper {

}
