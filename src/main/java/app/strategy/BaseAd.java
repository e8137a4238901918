package app.strategy;

/**
 * Common parent of the per-type ad caches.
 */
public class BaseAd {
}
