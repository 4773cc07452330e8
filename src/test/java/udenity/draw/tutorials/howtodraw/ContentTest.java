/*
 * Robolectric tests of the content loader and the favorites store. They run the loader's suspend
 * calls to completion through runBlocking. They then check the parsed apps, topics and tutorials,
 * and the category, new and favorite queries, against the bundled test assets. Favorites are
 * seeded in shared preferences as topic,item pairs separated by semicolons. withAssets builds a
 * second App over a temporary asset package, so edge cases such as no topics file or malformed
 * JSON load from files other than the bundled ones.
 */
package udenity.draw.tutorials.howtodraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.prefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.content.FavoritesPrefs;
import app.content.ItemLoader;
import model.DetailedProduct;
import model.ItemEntry;
import model.TopicEntry;
import models.Product;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs a suspend call of the loader to its end. */
    @SuppressWarnings("unchecked")
    static <T> T run(Function<Continuation, Object> call) throws InterruptedException {
        // A Java lambda stands in for the suspend block. The method reference receives
        // runBlocking's continuation as its last argument, and the call's value, or its exception,
        // becomes the result. The cast to T is unchecked.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2<Object, Object, Object>) (scope, continuation) -> call.apply((Continuation) continuation));
    }

    static List<String> names(List<ItemEntry> entries) {
        List<String> names = new ArrayList<>();
        // English labels make the content and order of a result easy to compare.
        for (ItemEntry entry : entries) names.add(entry.labels().get("en"));
        return names;
    }

    @Test
    public void loadReadsAppsTopicsAndTutorialsAndMarksTheStoredFavorites() throws Exception {
        // The pairs are topic id,item id: 2,1 is Car and 1,3 is Owl. The result below follows the
        // loaded order (Owl, then Car), not the stored order.
        prefs().edit().putString("favorites", "2,1;1,3").commit();
        ItemLoader loader = app().getLoader();
        // One loadApps call also fills topics and the per-package tutorial lists, and afterwards
        // the loader reports ready.
        List<Product> apps = run(loader::loadApps);
        assertTrue(loader.isReady());
        assertEquals(3, apps.size());
        assertEquals("com.example.draw.cars", apps.get(1).packageName);
        assertEquals(2, apps.get(1).id);
        assertEquals(2, loader.topics.size());
        assertEquals(2, loader.topics.get(1).id);
        // products is keyed by package name and keeps the packages in topic order: animals, then
        // cars.
        assertEquals(List.of("com.example.draw.animals", "com.example.draw.cars"), new ArrayList<>(loader.products.keySet()));
        ItemEntry owl = loader.products.get("com.example.draw.animals").get(2);
        // The third animals tutorial is the detailed kind. It is locked, has one page, and carries
        // its own height and a Russian label.
        assertTrue(owl instanceof DetailedProduct && owl.isLocked() && owl.getPageCount() == 1);
        assertEquals(600, ((DetailedProduct) owl).height);
        assertEquals("Сова", owl.labels().get("ru"));
        assertEquals(3, loader.products.get("com.example.draw.animals").get(0).getPageCount());
        assertEquals(List.of("Owl", "Car"), names(run(loader::loadFavorites)));
    }

    @Test
    public void queriesSelectByCategoryNewAndFavorite() throws Exception {
        ItemLoader loader = app().getLoader();
        // Category -1 returns every tutorial of both packages in load order. Category 0 keeps only
        // Cat and Dog.
        assertEquals(List.of("Cat", "Dog", "Owl", "Car", "Truck"), names(run(c -> loader.loadByCategory(-1, c))));
        assertEquals(List.of("Cat", "Dog"), names(run(c -> loader.loadByCategory(0, c))));
        assertEquals(List.of("Cat", "Truck"), names(run(loader::loadNew)));
        // With no favorites stored, the query returns an empty list rather than failing.
        assertEquals(List.of(), run(loader::loadFavorites));
        ItemEntry truck = run(c -> loader.loadByNameAndId("com.example.draw.cars", 2, c));
        assertEquals("Truck", truck.labels().get("en"));
    }

    @Test
    public void aStoredFavoriteOfNoLoadedTutorialIsSkipped() throws Exception {
        // Of the three pairs only 2,1 (Car) resolves. Item 99 is absent from topic 1 and topic 7
        // does not exist, and both are skipped without an error.
        prefs().edit().putString("favorites", "1,99;7,1;2,1").commit();
        assertEquals(List.of("Car"), names(run(app().getLoader()::loadFavorites)));
    }

    @Test
    public void favoritesAreStoredAsTopicItemPairs() {
        FavoritesPrefs favorites = app().prefs;
        // Each pair is written as topic,item, with pairs joined by semicolons. An empty list is
        // stored as an empty string and reads back as an empty list.
        favorites.saveFavorites(List.of(new Pair<>(3, 7), new Pair<>(5, 2)));
        assertEquals("3,7;5,2", favorites.prefs.getString("favorites", null));
        assertEquals(List.of(new Pair<>(3, 7), new Pair<>(5, 2)), favorites.getFavorites());
        favorites.saveFavorites(List.of());
        assertEquals("", favorites.prefs.getString("favorites", null));
        assertEquals(List.of(), favorites.getFavorites());
    }

    /** A new App whose assets are only the given files (path, text, path, text...). */
    static App withAssets(String... files) throws Exception {
        // Every entry is zipped under an assets/ prefix, the layout that an AssetManager reads
        // from an added asset path.
        File apk = File.createTempFile("assets", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (int i = 0; i < files.length; i += 2) {
                zip.putNextEntry(new ZipEntry("assets/" + files[i]));
                zip.write(files[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // AssetManager's no-argument constructor and addAssetPath are reached by reflection.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        App app = new App();
        // attachBaseContext is protected, so it is called by reflection. The wrapper keeps the
        // test application's context but answers getAssets with the temporary assets.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, new ContextWrapper(app()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        // prefs is lateinit and is normally set in onCreate, which this App never receives, so it
        // is set here.
        app.setPrefs(new FavoritesPrefs(app()));
        return app;
    }

    @Test
    public void withoutTopicsTheAppsOwnPackageIsTopicZero() throws Exception {
        // With an empty app list and no topics file, the loader falls back to a single topic 0 for
        // the app's own package and reads that package's source.json.
        String own = app().getPackageName();
        App app = withAssets("products/products.json", "[]",
            "content/" + own + "/source.json", "[{\"i\": 4, \"c\": 1, \"s\": 2, \"l\": {\"en\": \"Fox\"}}]");
        List<ItemEntry> all = run(c -> app.getLoader().loadByCategory(-1, c));
        TopicEntry topic = app.getLoader().topics.get(0);
        assertEquals(0, topic.id);
        assertEquals(own, topic.packageName);
        assertEquals(List.of("Fox"), names(all));
        // The tutorial's page count comes out as 2, matching the s field of its JSON.
        assertEquals(2, all.get(0).getPageCount());
    }

    @Test
    public void malformedContentFailsTheLoad() throws Exception {
        // The truncated JSON makes loadApps throw JSONException, and the app list is left empty.
        App app = withAssets("products/products.json", "[{\"p\": ");
        assertThrows(org.json.JSONException.class, () -> run(app.getLoader()::loadApps));
        assertTrue(app.getLoader().apps.isEmpty());
    }
}
