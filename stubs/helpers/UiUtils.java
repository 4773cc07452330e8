// Stand-in for androidx helpers under a guessed name: ContextCompat.getDrawable, the view's scope, the locales.
package helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;

import kotlinx.coroutines.CoroutineScope;

public final class UiUtils {
    public static Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }

    public static CoroutineScope scopeOf(CoroutineScope viewScope) { return viewScope; }

    public static LocaleList localesOf(Configuration configuration) { return configuration.getLocales(); }
}
