// Stand-in for lifecycle and locale helpers under a shrunk name: i gives the view's coroutine scope (the
// fragments hand it in already made), j the locales of a configuration.
package j6;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

public final class q_2 {
    public static CoroutineScope i(CoroutineScope viewScope) { return viewScope; }

    public static Locales j(Configuration configuration) { return new Locales(configuration.getLocales()); }

    public static final class Locales {
        public final LocaleList a;

        public Locales(LocaleList list) { this.a = list; }

        /** The locale at index, or null past the end. */
        public Locale c(int index) { return a.get(index); }
    }
}
