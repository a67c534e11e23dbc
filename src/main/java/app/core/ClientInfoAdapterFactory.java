/*
 * A final class that implements LiteTypeMap for ClientInfo.Type values and declares no members of
 * its own.
 */
package app.core;

public final class ClientInfoAdapterFactory
		implements LiteTypeMap<ClientInfo.Type>
{
}
