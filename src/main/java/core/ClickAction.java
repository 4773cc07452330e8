package core;

import android.view.View;

import app.tutorial.photo.TutorialFragment;
import laa.code.base.common.ui.views.ProductsView;

/**
 * Kind 3: the ProductsView's extra button hands its listener no product. Kind 4: the tutorial
 * screen's help icon turns drawing from the screen on or off.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            final ProductsView products = (ProductsView) owner;
            if (products.clickListener != null) products.clickListener.invoke(view, null);
        } else {
            final TutorialFragment fragment = (TutorialFragment) owner;
            fragment.screenLocked = !fragment.screenLocked;
            fragment.refreshDrawingMode();
        }
    }
}
