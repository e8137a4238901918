package app.net.http;

/**
 * One HTTP header as received; a name may occur more than once in a response.
 */
public final class Header {
    public final String name;
    public final String value;

    /**
     * The name and value are kept as received, with no case folding.
     */
    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
