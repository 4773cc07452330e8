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
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("shared_preferences", 0);
    }

    // Favorites are stored as "topicId,itemId" pairs separated by ';'
    public final ArrayList getFavorites() {
        ArrayList list = new ArrayList<>();
        String string2 = this.prefs.getString("favorites", null);
        boolean bl2 = string2 == null || string2.length() == 0;
        // A missing or empty value yields an empty list.
        if (bl2) return list;
        for (String entry : (List<String>) StringsKt.split(string2, new String[]{";"}, false, 0)) {
            List list2 = StringsKt.split(entry, new String[]{","}, false, 0);
            // Example: "3,7;5,2" gives (3,7) and (5,2). An entry without a comma or with a
            // non-number throws; fields after the second are ignored.
            Integer n = Integer.parseInt((String) list2.get(0));
            Integer n2 = Integer.parseInt((String) list2.get(1));
            list.add(new Pair<>(n, n2));
        }
        return list;
    }

    public final void setInterstitialCount(int n) {
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("interstitial_count", n);
        editor.apply();
    }

    public final void saveFavorites(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        FavoriteKeyFormat transform = FavoriteKeyFormat.INSTANCE;
        StringBuilder sb = new StringBuilder();
        String string2 = "";
        String string3 = ";";
        sb.append(string2);
        int n = 0;
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            // The separator goes before every element but the first; an empty list stores an empty
            // string, which reads back as no favorites.
            if (++n > 1) {
                sb.append(string3);
            }
            Object element = iterator.next();
            StringsKt.appendElement(sb, element, transform);
        }
        sb.append(string2);
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        editor.putString("favorites", joined);
        // apply writes in the background, so a read right after already sees the new value in
        // memory.
        editor.apply();
    }
}
