package laa.code.base.common.ui.views;

import android.view.View;

import states.ButtonsState;

/**
 * Hands a click to the view's listener: kind 0 a ButtonsView button as its state, kind 1 a
 * ProductsView thumbnail as the product shown there.
 */
public final class ButtonClickAdapter implements View.OnClickListener {
    public final View owner;
    public final int index;
    public final int kind;

    public ButtonClickAdapter(View owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            final ButtonsView buttons = (ButtonsView) owner;
            if (buttons.clickListener == null) return;
            buttons.clickListener.invoke(view, index == 0 ? ButtonsState.START : index == 2 ? ButtonsState.END : ButtonsState.CENTER);
        } else {
            final ProductsView products = (ProductsView) owner;
            if (products.clickListener == null || index >= products.items.size()) return;
            products.clickListener.invoke(view, products.items.get(index));
        }
    }
}
