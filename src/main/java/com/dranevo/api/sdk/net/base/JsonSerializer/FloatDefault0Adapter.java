/*
 * Gson adapter for Float values. Reading maps any value whose text cannot be parsed as a float to
 * 0.0f. Writing emits the value as a JSON primitive.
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
 * Float默认值处理器
 */
public class FloatDefault0Adapter implements JsonDeserializer<Float>, JsonSerializer<Float> { 

    @Override 
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException { 

        // Only tests the text; the result is discarded and any exception gives 0.0f. Out-of-range
        // text such as "1e40" does not throw: parseFloat returns Infinity, so it passes the test
        // and goes on to Gson's conversion.
        try { 
            Float.parseFloat(json.getAsString()); 
        }catch (Exception e) { 
            return 0.0f; 
        } 
        try { 
            // Text that passed the test is converted by Gson; a NumberFormatException is wrapped
            // in JsonSyntaxException.
            return json.getAsFloat(); 
        } catch (NumberFormatException e) { 
            throw new JsonSyntaxException(e); 
        } 
    } 
    
	@Override
	public JsonElement serialize(Float src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src);
	} 
    
}
