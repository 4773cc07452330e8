package states;

/**
 * The button of the buttons row that was clicked; the order gives the ordinals the list reads (1 new,
 * 2 favorites).
 */
public enum ButtonsState {
    NONE,
    START,
    END,
    CENTER
}
