package app.core;

/**
 * A value a screen holds for its bound views (read with get, changed with set).
 */
public class ValueHolder<V> extends ObservableField<V>
{
    public V get() { return getValue(); }
}
