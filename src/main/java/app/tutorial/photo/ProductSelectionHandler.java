package app.tutorial.photo;

import android.view.View;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import models.Product;

import udenity.draw.tutorials.howtodraw.AppActivity;

// ProductsView click listener — selects the clicked product, or opens a PaymentRequest when there is none.
public final class ProductSelectionHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final AppActivity activity;

    public ProductSelectionHandler(AppActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * The view argument is unused but must be non-null. A null product shows More apps (handing on
     * a single PaymentRequest). Otherwise the product is selected by its id.
     */
    @Override
    public final Object invoke(Object view, Object product) {
        View unused = (View) view;
        Product selected = (Product) product;
        Intrinsics.checkNotNullParameter(unused, "<anonymous parameter 0>");
        AppActivity activity = this.activity;
        if (selected == null) {
            activity.showMoreApps(CollectionsKt.listOf(new PaymentRequest()));
        } else {
            activity.selectProduct(selected.id);
        }
        return Unit.INSTANCE;
    }
}
