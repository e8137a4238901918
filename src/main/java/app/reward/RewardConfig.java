/*
 * Empty configuration type; the factory constructor accepts it and ignores it.
 */
package app.reward;

public class RewardConfig {
}
