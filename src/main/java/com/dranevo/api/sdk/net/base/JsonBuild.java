/*
 * Converts a model object to JSON text through one shared Gson instance, and JSON text back into a
 * given class. setModel stores the object that each get* method serializes, so it has to be called
 * before them; getData does not use that stored state. The nested factory steps in only for app
 * classes whose hierarchy repeats a non-static, non-transient field name. For those classes it
 * walks the fields from the most derived class upward and reads or writes only the first field it
 * meets for each name.
 */
package com.dranevo.api.sdk.net.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a model into plain JSON text and JSON text into a model. Every get* output is the same
 * plain JSON. A field redeclared in a subclass (BaseRequest's uid in KvSetBuild) hides the
 * superclass field of that name, as in Java.
 */
public class JsonBuild {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
			.registerTypeAdapterFactory(new ShadowedFieldsFactory()).create();

	/**
	 * If this is still null, Gson writes the text "null".
	 */
	private Object model;

	public JsonBuild setModel(Object model) {
		this.model = model;
		return this;
	}

	public String getJson() {
		// Gson serializes by the runtime class of model, so subclass fields are included.
		return GSON.toJson(model);
	}

	public String getJson1() {
		return getJson();
	}

	public String getJson2() {
		return getJson();
	}

	public String getJsonString() {
		return getJson();
	}

	public String getJsonString(boolean encrypt) {
		return getJson();
	}

	public String getJsonString1() {
		return getJson();
	}

	public <T> T getData(Class<T> cls, String json) {
		// A null json argument yields null instead of an object.
		return GSON.fromJson(json, cls);
	}

	/**
	 * Gson refuses a class whose hierarchy declares one field name twice; for such classes the
	 * most derived field of each name is the one read and written.
	 */
	static class ShadowedFieldsFactory implements TypeAdapterFactory {
		@Override
		public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
			final Class<? super T> raw = type.getRawType();
			if (raw.isInterface() || raw.isArray() || raw.isPrimitive() || raw.getName().startsWith("java")
					|| raw.getName().startsWith("android")) {
				return null;
			}
			// Insertion order puts the subclass fields first, followed by superclass fields, and
			// this is also the key order in the output.
			final Map<String, Field> fields = new LinkedHashMap<String, Field>();
			boolean shadowed = false;
			for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int m = f.getModifiers();
					// These skips match the fields that Gson's default exclusions leave out.
					if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
						continue;
					}
					// The walk starts at raw, so the entry already stored comes from the more
					// derived class; later duplicates only set the flag.
					if (fields.containsKey(f.getName())) {
						shadowed = true;
					} else {
						f.setAccessible(true);
						fields.put(f.getName(), f);
					}
				}
			}
			// With no repeated name, null hands the class to Gson's normal reflective adapter.
			if (!shadowed) {
				return null;
			}
			return new TypeAdapter<T>() {
				@Override
				public void write(JsonWriter out, T value) throws IOException {
					if (value == null) {
						out.nullValue();
						return;
					}
					// The whole tree is built before anything reaches out, so a field-access
					// failure leaves the stream unwritten.
					JsonObject obj = new JsonObject();
					try {
						for (Field f : fields.values()) {
							Object v = f.get(value);
							// Null fields are omitted, the same as Gson's default without
							// serializeNulls.
							if (v != null) {
								// The generic type keeps element types for fields such as
								// List<Foo>, and nested values go back through gson, so nested
								// shadowed classes use this factory too.
								obj.add(f.getName(), gson.toJsonTree(v, f.getGenericType()));
							}
						}
					} catch (IllegalAccessException e) {
						throw new IOException(e);
					}
					gson.getAdapter(JsonElement.class).write(out, obj);
				}

				@Override
				@SuppressWarnings("unchecked")
				public T read(JsonReader in) throws IOException {
					JsonElement tree = gson.getAdapter(JsonElement.class).read(in);
					if (tree == null || tree instanceof JsonNull) {
						return null;
					}
					try {
						T obj = (T) newInstance(raw);
						// A non-object value throws here, and the catch below rethrows it as an
						// IOException.
						JsonObject json = tree.getAsJsonObject();
						for (Field f : fields.values()) {
							if (json.has(f.getName())) {
								// Only the most derived field of a name is filled; a hidden
								// superclass field keeps whatever the constructor gave it.
								f.set(obj, gson.fromJson(json.get(f.getName()), f.getGenericType()));
							}
						}
						return obj;
					} catch (Exception e) {
						throw new IOException(e);
					}
				}
			};
		}

		/**
		 * Prefers a no-argument constructor of any visibility and otherwise falls back to the
		 * first declared one.
		 */
		private static Object newInstance(Class<?> cls) throws Exception {
			for (Constructor<?> c : cls.getDeclaredConstructors()) {
				if (c.getParameterTypes().length == 0) {
					c.setAccessible(true);
					return c.newInstance();
				}
			}
			// Builds (Context) constructors only: the Context may be null.
			Constructor<?> c = cls.getDeclaredConstructors()[0];
			c.setAccessible(true);
			// The arguments are all null, one per parameter; for a (Context) constructor that is
			// {null}.
			return c.newInstance(new Object[c.getParameterTypes().length]);
		}
	}
}
