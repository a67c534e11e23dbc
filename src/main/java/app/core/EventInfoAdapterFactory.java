package app.core;

public final class EventInfoAdapterFactory
		implements LiteTypeMap<EventInfo.Type>
{
}
