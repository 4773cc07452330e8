// Stand-in for androidx ViewCompat's helper map (obfuscated as h0.ViewHelpers): views mapped to helper data, only read by the app.
package h0;

import java.util.WeakHashMap;

public final class ViewHelpers {
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelpers() {
    }
}
