package app.strategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates platform ad classes by name and keeps one instance per position key.
 */
public class BaseFactory<T> {

    /**
     * Keyed by position key, not class name, so two keys naming the same class get separate
     * instances.
     */
    public final Map<String, T> instances = new HashMap<>();

    /**
     * Makes className through its no-arg constructor the first time a key is asked for, and returns
     * the kept instance afterwards. A null or unknown class name, or one that is not a type, throws.
     */
    public synchronized T newInstance(String key, String className, Class<T> type) throws Exception {
        T instance = instances.get(key);
        if (instance == null) {
            // A later call with the same key but another class name still returns the first
            // instance.
            instance = Class.forName(className).asSubclass(type).getDeclaredConstructor().newInstance();
            instances.put(key, instance);
        }
        return instance;
    }
}
