/*
 * Maps a position to a protobuf lite enum value of type T.
 */
package app.core;

import com.google.protobuf.Internal;

public abstract interface ItemProvider<T extends Internal.EnumLite> {
	T getItem(int position);
}
