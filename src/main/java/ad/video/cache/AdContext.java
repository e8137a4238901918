package ad.video.cache;

// Marker type taken by the factory constructor.
public class AdContext {
}
