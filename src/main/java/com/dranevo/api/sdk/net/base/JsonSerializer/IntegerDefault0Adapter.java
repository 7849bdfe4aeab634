/*
 * Gson adapter for int and Integer values. Reading turns any value that is not whole decimal text
 * in int range into 0. Writing emits the value as a JSON primitive.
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
 * int和Integer默认值处理器
 */
public class IntegerDefault0Adapter implements JsonDeserializer<Integer>, JsonSerializer<Integer> { 

    @Override 
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException { 
        
        // Integer.parseInt only tests the text here. It rejects fractions and overflow, so "3.5"
        // and "2147483648" both return 0 instead of raising a parse error. Any other exception
        // from reading the element also yields 0.
        try { 
            Integer.parseInt(json.getAsString()); 
        }catch (Exception e) { 
            return 0; 
        } 
        try { 
            return json.getAsInt(); 
        } catch (NumberFormatException e) { 
            throw new JsonSyntaxException(e); 
        } 
    }

	@Override
	public JsonElement serialize(Integer src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src);
	} 
}
