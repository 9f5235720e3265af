/*
 * Loads three classpath property files once, at class initialisation, and serves their values by
 * key; getValue instead loads the named file again on each call. A file that fails to load leaves
 * its field null, and the three key lookups then return null.
 */
package com.util;

import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 配置文件工具类
 */

public class PropertiesUtil {
	
	/**
	 * Static fields initialise in textual order, and the Properties fields below call
	 * loadProperties, which logs; the logger must therefore be declared above them.
	 */
	private static Logger logger = LogManager.getLogger(PropertiesUtil.class);
	private static String configPath = "/config.properties";
	private static String filePath = "/upfile.properties";
	private static String domainPath = "/domain.properties";
	
	private static Properties configProperties = loadProperties(configPath);
	private static Properties fileProperties = loadProperties(filePath);
	private static Properties domainProperties = loadProperties(domainPath);
	
	public static String geFileInfo(String key) {
		return fileProperties == null ? null : fileProperties.getProperty(key);
	}
	
	public static String getConfigInfo(String key) {
		return configProperties == null ? null : configProperties.getProperty(key);
	}
	
	public static String getDomainInfo(String key) {
		return domainProperties == null ? null : domainProperties.getProperty(key);
	}
	
	public static String getValue(String propertiesFilePath,String key) {
		return loadProperties(propertiesFilePath).getProperty(key);
	}
	
	public static Properties getDomainProperties(){
		return domainProperties;
	}
	
	public static Properties getFileProperties(){
		return fileProperties;
	}
	
	public static Properties getConfigProperties(){
		return configProperties;
	}
	
	public static Properties loadProperties(String path){
		logger.info("加载资源["+path+"] ...");
		Properties prop = null;
		try {
			// Classpath resource names carry no leading slash, so /config.properties is looked up
			// as config.properties, and all resources of that name are merged.
			prop = PropertiesLoaderUtils.loadAllProperties(path.startsWith("/") ? path.substring(1) : path);
		} catch (IOException e) {
			 logger.error("加载资源["+path+"]失败");
			 logger.error(e.getMessage());
			 e.printStackTrace();
		}
		// Null when loading threw IOException, after the error has been logged.
		return prop;
	}
}
