/*
 * Item whose RatingStatus starts at NONE until StateClickHandler records a change.
 */
package app.catalog;

import states.RatingStatus;

public final class StatusItem extends ListItem {
    public RatingStatus status;

    public StatusItem() {
        this.status = RatingStatus.NONE;
    }
}
