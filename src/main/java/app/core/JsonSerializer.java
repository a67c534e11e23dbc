/*
 * Turns a value of T, together with its declared type, into a Gson JsonElement, using the context
 * to serialize nested values.
 */
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
	JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
