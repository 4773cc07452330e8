/*
 * Keeps a list of favorite integer pairs and an interstitial counter in the app-private
 * preferences file "shared_preferences", which the constructor opens once for every method to
 * share. getFavorites parses the "favorites" string into kotlin Pair values, and saveFavorites
 * writes a list back as one string, formatting each element with FavoriteKeyFormat.
 */
package app.content;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FavoritesPrefs {
    public final SharedPreferences prefs;

    public FavoritesPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE makes the file readable only by this app.
        this.prefs = context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
    }

    // Favorites are stored as "topicId,itemId" pairs separated by ';'
    public final ArrayList getFavorites() {
        ArrayList list = new ArrayList<>();
        String stored = this.prefs.getString("favorites", null);
        // An absent or empty string yields an empty list, because splitting "" would give one
        // empty entry and parseInt would then throw.
        if (stored == null || stored.length() == 0) return list;
        // Each entry needs at least two comma-separated integers: "3,7;5,2" gives (3,7) and (5,2),
        // parts after the second are ignored, and a missing part or a non-number throws.
        for (String entry : (List<String>) StringsKt.split(stored, new String[]{";"}, false, 0)) {
            List pair = StringsKt.split(entry, new String[]{","}, false, 0);
            Integer topicId = Integer.parseInt((String) pair.get(0));
            Integer itemId = Integer.parseInt((String) pair.get(1));
            list.add(new Pair<>(topicId, itemId));
        }
        return list;
    }

    public final void setInterstitialCount(int count) {
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("interstitial_count", count);
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }

    public final void saveFavorites(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        FavoriteKeyFormat transform = FavoriteKeyFormat.INSTANCE;
        StringBuilder sb = new StringBuilder();
        int count = 0;
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            // The separator goes before every element but the first, so an empty list stores "",
            // which getFavorites reads back as no favorites.
            if (++count > 1) {
                sb.append(";");
            }
            Object element = iterator.next();
            StringsKt.appendElement(sb, element, transform);
        }
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        editor.putString("favorites", joined);
        editor.apply();
    }
}
