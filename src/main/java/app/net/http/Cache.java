package app.net.http;

import java.util.Map;

/**
 * Stores response entries by cache key.
 */
public interface Cache {

    /**
     * Returns the entry for the key, or null if there is none.
     */
    Entry get(String key);

    void put(String key, Entry entry);

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        /**
         * Time in ms after which the entry is expired.
         */
        public long ttl;
        /**
         * Time in ms after which the entry must be refreshed from the network.
         */
        public long softTtl;
        public Map<String, String> responseHeaders;
        public boolean notModified;

        /**
         * Expired once the clock passes ttl. For example, with ttl 1000 the entry is still valid
         * at 1000 and expired at 1001.
         */
        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }

        /**
         * Same rule as isExpired, checked against softTtl instead.
         */
        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }
}
