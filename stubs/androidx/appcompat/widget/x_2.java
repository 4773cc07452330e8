// Stand-in for the rating row's label holder (an AAR class) under its shrunk name: g(status) shows the three
// labels' texts for status 1, 2 or 3 and keeps that status.
package androidx.appcompat.widget;

import android.widget.TextView;

public final class x_2 {
    public final TextView[] labels;
    public final String[][] texts;
    public int status;

    public x_2(TextView first, TextView second, TextView third, String[] firstTexts, String[] secondTexts, String[] thirdTexts) {
        this.labels = new TextView[]{first, second, third};
        this.texts = new String[][]{firstTexts, secondTexts, thirdTexts};
    }

    public void g(int status) {
        this.status = status;
        for (int i = 0; i < 3; i++) labels[i].setText(texts[i][status - 1]);
    }
}
