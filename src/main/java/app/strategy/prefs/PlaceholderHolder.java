/*
 * Empty class with no members or behaviour of its own.
 */
package app.strategy.prefs;

public class PlaceholderHolder {
}
