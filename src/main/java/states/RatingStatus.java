package states;

/**
 * The answer of the rating row; the order gives the ordinals the list reads.
 */
public enum RatingStatus {
    RATE,
    FEEDBACK,
    LATER,
    NONE
}
