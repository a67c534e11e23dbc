package app.core;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
	JsonNode serialize(T src, Type typeOfSrc, SerializationContext context);
}
