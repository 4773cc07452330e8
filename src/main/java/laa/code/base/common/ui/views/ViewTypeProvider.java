/*
 * Maps the view's current configuration to a ViewType: the smallest width picks phone, TABLET_7 or
 * TABLET_10, and the orientation picks portrait or landscape.
 */
package laa.code.base.common.ui.views;

import android.content.res.Configuration;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The view type of a view's configuration (smallest width and orientation), read the way the option
 * layout does.
 */
public final class ViewTypeProvider implements Function0<Object> {
    public final View view;

    public ViewTypeProvider(View view) {
        this.view = view;
    }

    @Override
    public Object invoke() {
        Configuration configuration = view.getResources().getConfiguration();
        int width = configuration.smallestScreenWidthDp;
        int orientation = configuration.orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            throw new RuntimeException("Device type is undefined: " + width + ", " + orientation);
        }
        // Below 600dp is phone (0), below 720dp is TABLET_7 (2), and anything wider is TABLET_10
        // (4); landscape adds 1, so 650dp in landscape gives 3, TABLET_7_LANDSCAPE.
        int size = width < 600 ? 0 : width < 720 ? 2 : 4;
        return ViewType.values()[size + (orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0)];
    }
}
