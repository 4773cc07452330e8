package laa.code.base.common.ui.views;

import android.view.View;

import states.RatingStatus;

/**
 * A click on the rating row's second (index 0) or third (index 1) label. Status 1 asks a question: the
 * second label goes on to status 2 (rate), the third to status 3 (feedback). There, the second label
 * reports RATE or FEEDBACK and the third LATER to the view's listener.
 */
public final class RatingClickAdapter implements View.OnClickListener {
    public final RatingView owner;
    public final RatingLabels labels;
    public final int index;

    public RatingClickAdapter(RatingView owner, RatingLabels labels, int index) {
        this.owner = owner;
        this.labels = labels;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        final int status = labels.status;
        if (status == 1) {
            labels.showStatus(index == 0 ? 2 : 3);
            return;
        }
        final RatingStatus result = index == 1 ? RatingStatus.LATER : status == 2 ? RatingStatus.RATE : RatingStatus.FEEDBACK;
        if (owner.clickListener != null) owner.clickListener.invoke(view, result);
    }
}
