/*
 * Gson adapter for Double values. Reading turns any value whose text will not parse as a double
 * into 0.0 instead of failing. Writing wraps the value as a JSON primitive.
 */
package com.dranevo.api.sdk.net.base.JsonSerializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Double默认值处理器
 */
public class DoubleDefault0Adapter implements JsonDeserializer<Double>, JsonSerializer<Double> { 

    @Override 
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException { 

        // The parsed value is thrown away; this call only tests the text. Any exception returns
        // 0.0, including one from getAsString on an element that is not a primitive, so "" and
        // "abc" both become 0.0.
        try { 
        	Double.parseDouble(json.getAsString()); 
        }catch (Exception e) { 
            return 0.0; 
        } 
        try { 
            // Text that passed the test, such as "3.5", is converted by Gson here; a
            // NumberFormatException is rethrown as JsonSyntaxException.
            return json.getAsDouble(); 
        } catch (NumberFormatException e) { 
            throw new JsonSyntaxException(e); 
        } 
    }

	@Override
	public JsonElement serialize(Double src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src);
	} 
}
