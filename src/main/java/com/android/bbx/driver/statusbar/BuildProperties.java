/*
 * Reads the system partition's build.prop into a Properties object when it is constructed and
 * answers lookups by delegating each call to that object. newInstance is the only way to create
 * one, and it lets an IOException from reading the file propagate.
 */
package com.android.bbx.driver.statusbar;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {

	private final Properties properties;

	private BuildProperties() throws IOException {
		properties = new Properties();
		properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
	}

	// 下面的是常用方法的封装，可以根据需要自行添加

	public boolean containsKey(final Object key) {
		return properties.containsKey(key);
	}

	@SuppressWarnings("unchecked")
	public boolean containsValue(final Object value) {
		return properties.containsValue(value);
	}

	@SuppressWarnings({ "unchecked" })
	public Set<Map.Entry<Object, Object>> entrySet() {
		return properties.entrySet();
	}

	/**
	 * Returns null for a missing key. The two-argument form returns defaultValue instead.
	 */
	public String getProperty(final String name) {
		return properties.getProperty(name);
	}

	public String getProperty(final String name, final String defaultValue) {
		return properties.getProperty(name, defaultValue);
	}

	public boolean isEmpty() {
		return properties.isEmpty();
	}

	public Enumeration<Object> keys() {
		return properties.keys();
	}

	public Set<Object> keySet() {
		return properties.keySet();
	}

	public int size() {
		return properties.size();
	}

	public Collection<Object> values() {
		return properties.values();
	}

	/**
	 * Each call reads build.prop again, so callers that need several lookups should keep the
	 * instance.
	 */
	public static BuildProperties newInstance() throws IOException {
		return new BuildProperties();
	}

}
