package app.tutorial.photo;

import android.app.Fragment;
import android.os.Bundle;

/**
 * The arguments a screen is opened with.
 */
public final class FragmentArguments {
    /**
     * Gives a tutorials screen its type ("fragment_type_default", "fragment_type_new" or
     * "fragment_type_favorite").
     */
    public static <T extends Fragment> T withType(T fragment, String fragmentType) {
        final Bundle arguments = new Bundle();
        arguments.putString("fragment_type", fragmentType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Hands the tutorial screen its tutorial: the topic's "package_name" and the "tutorial_id".
     */
    public static TutorialFragment withTutorial(TutorialRequest request) {
        final Bundle arguments = new Bundle();
        arguments.putString("package_name", request.tutorial.packageName);
        arguments.putInt("tutorial_id", request.tutorial.getId());
        request.fragment.setArguments(arguments);
        return request.fragment;
    }
}
