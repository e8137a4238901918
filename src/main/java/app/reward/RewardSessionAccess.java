package app.reward;

/**
 * Has no fields. The cache constructor accepts it and ignores it.
 */
public class RewardSessionAccess {
}
