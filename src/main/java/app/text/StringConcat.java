/*
 * Starts a StringBuilder already holding the given text, ready for appends.
 */
package app.text;

public class StringConcat {
    public static StringBuilder builderWith(String text) {
        return new StringBuilder(text);
    }
}
