/*
 * Joins IBase's record operations with the ISqlMapper marker into one mapper type.
 */
package com.base;

public interface IMapper<T> extends IBase<T>,ISqlMapper{
	
}
