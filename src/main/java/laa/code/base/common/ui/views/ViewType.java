package laa.code.base.common.ui.views;

/**
 * The device type the views lay out for; the order is the ordinals the views switch on.
 */
public enum ViewType {
    PHONE_PORTRAIT,
    PHONE_LANDSCAPE,
    TABLET_7_PORTRAIT,
    TABLET_7_LANDSCAPE,
    TABLET_10_PORTRAIT,
    TABLET_10_LANDSCAPE
}
