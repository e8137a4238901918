/*
 * Carries no state; the RequestManager constructor accepts it and ignores it.
 */
package app.net;

public class EmptyConfig {}
