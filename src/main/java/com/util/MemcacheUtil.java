/*
 * Declares a utility class with no fields or methods.
 */
package com.util;

public class MemcacheUtil {

}
