/*
 * Item whose ButtonsState starts at NONE; StateClickHandler overwrites it on clicks.
 */
package app.catalog;

import states.ButtonsState;

public final class StateItem extends ListItem {
    public ButtonsState state;

    public StateItem() {
        this.state = ButtonsState.NONE;
    }
}
