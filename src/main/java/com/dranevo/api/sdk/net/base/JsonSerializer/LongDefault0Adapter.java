/*
 * Gson adapter for Long values. Reading returns 0 for any value whose text is not a valid long.
 * Writing emits the value unchanged as a JSON primitive.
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
 * Long默认值处理器
 */
public class LongDefault0Adapter implements JsonDeserializer<Long>, JsonSerializer<Long> { 

    @Override 
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException { 

        // This is a test parse whose result is dropped. Text beyond long range, such as
        // "9223372036854775808", or with a fraction, such as "1.5", throws here, so 0 is returned.
        try { 
            Long.parseLong(json.getAsString()); 
        }catch (Exception e) { 
            return 0l; 
        } 
        try { 
            return json.getAsLong(); 
        } catch (NumberFormatException e) { 
            throw new JsonSyntaxException(e); 
        } 
    }

	@Override
	public JsonElement serialize(Long src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src);
	} 
}
