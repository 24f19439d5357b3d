package bd.com.cslsoft.kormee.utility;

/**
 * A key with its value, read through the public fields.
 */
public class KeyValuePair<K, V> {
    public K key;
    public V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
