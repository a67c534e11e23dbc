package app.core;

public abstract interface ItemProvider<T extends NumberedValue> {
	T getItem(int position);
}
