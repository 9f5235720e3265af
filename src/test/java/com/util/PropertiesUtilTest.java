/*
 * Checks that each PropertiesUtil getter reads the name or serverip key from its own properties
 * file on the test classpath.
 */
package com.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropertiesUtilTest {

	@Test
	public void eachGetterReadsItsOwnFile() {
		assertEquals("config", PropertiesUtil.getConfigInfo("name"));
		assertEquals("domain", PropertiesUtil.getDomainInfo("name"));
		// getValue takes the classpath resource path of the file itself.
		assertEquals("config", PropertiesUtil.getValue("/config.properties", "name"));
		assertEquals("localhost", PropertiesUtil.geFileInfo("serverip"));
	}
}
