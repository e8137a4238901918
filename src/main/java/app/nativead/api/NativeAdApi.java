package app.nativead.api;

/**
 * A platform's native ad, made by AdFactory.
 */
public interface NativeAdApi {
}
