package l4;

import android.app.Fragment;
import android.os.Bundle;

/**
 * Gives a tutorials screen its type ("fragment_type_default", "fragment_type_new" or
 * "fragment_type_favorite").
 */
public final class g_2 {
    public static <T extends Fragment> T W(T fragment, String fragmentType, int flags) {
        final Bundle arguments = new Bundle();
        arguments.putString("fragment_type", fragmentType);
        fragment.setArguments(arguments);
        return fragment;
    }
}
