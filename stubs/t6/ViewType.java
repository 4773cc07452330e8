// Stand-in for the views library's device type; the order is the ordinals the views switch on.
package t6;

public enum ViewType {
    PHONE_PORTRAIT,
    PHONE_LANDSCAPE,
    TABLET_7_PORTRAIT,
    TABLET_7_LANDSCAPE,
    TABLET_10_PORTRAIT,
    TABLET_10_LANDSCAPE
}
