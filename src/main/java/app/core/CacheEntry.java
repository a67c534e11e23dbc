package app.core;

/** A cached value and when it was cached (epoch ms). */
public class CacheEntry<V> {

    private final long timestamp;
    private final V value;

    public CacheEntry(long timestamp, V value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public V getValue() {
        return value;
    }
}
