// Stand-in for the views library's R.styleable arrays under a guessed name; hands on the app's R.styleable.
package n6;

import udenity.draw.rockets.R;

public final class StyleableAttrs {
    public static final int[] BUTTONS_VIEW = R.styleable.ButtonsView;
    public static final int[] PRODUCTS_VIEW = R.styleable.ProductsView;
    public static final int[] RATING_VIEW = R.styleable.RatingView;
}
