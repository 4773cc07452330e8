package laa.code.base.common.ui.views;

import android.widget.TextView;

/**
 * The rating row's three labels: showStatus(status) shows their texts for status 1, 2 or 3 and keeps
 * that status.
 */
public final class RatingLabels {
    public final TextView[] labels;
    public final String[][] texts;
    public int status;

    public RatingLabels(TextView first, TextView second, TextView third, String[] firstTexts, String[] secondTexts, String[] thirdTexts) {
        this.labels = new TextView[]{first, second, third};
        this.texts = new String[][]{firstTexts, secondTexts, thirdTexts};
    }

    public void showStatus(int status) {
        this.status = status;
        for (int i = 0; i < 3; i++) labels[i].setText(texts[i][status - 1]);
    }
}
