/*
 * Reads three kinds of asset JSON in a fixed order and writes the results into the loader's shared
 * collections: products/products.json becomes Product entries in apps, topics/topics.json becomes
 * TopicEntry values in topics, and each topic's content/<packageName>/source.json becomes the item
 * list stored in products under that package name. The item pass needs topics filled first, and
 * the favorites pass needs both. invoke builds a fresh instance through create and runs the whole
 * body synchronously, with no suspension point.
 */
package app.content;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

import model.DetailedProduct;
import model.ItemEntry;
import models.Product;
import model.SimpleProduct;
import model.TopicEntry;
import udenity.draw.tutorials.howtodraw.App;

/**
 * Fills the loader's apps, topics and products from asset JSON files, then marks stored
 * favorites. Any failure aborts the run and can leave these collections partly filled.
 */
public final class LoadContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the App whose assets and prefs are read, and the apps, topics and products
     * collections that each run clears and refills.
     */
    public final ItemLoader loader;

    public LoadContentCoroutine(ItemLoader loader, kotlin.coroutines.Continuation continuation) {
        // 2 is the lambda's arity, matching the two arguments Function2.invoke takes.
        super(2, continuation);
        this.loader = loader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // The scope is ignored, and each call yields a new instance bound to the same loader.
        return new LoadContentCoroutine(loader, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadContentCoroutine coroutine = (LoadContentCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the new instance; the value returned by invokeSuspend is dropped
        // and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if this resumption carries a failed Result instead of a value.
            ResultKt.throwOnFailure(result);
            String productsPath = "products/products.json";
            BaseLoader loader = this.loader;
            App app = loader.app;
            // A missing asset throws here, before apps is cleared, so the previous apps survive.
            InputStream stream = app.getAssets().open(productsPath);
            Intrinsics.checkNotNullExpressionValue(stream, "base.assets.open(fileName)");
            InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(reader, ConstantsKt.DEFAULT_BUFFER_SIZE);
            String productsJson;
            // Closes the reader on both paths. On failure, closeFinally gets the thrown error, so
            // a close error is added to it as suppressed, and the original is then rethrown. On
            // success, the reader is closed below with null.
            try {
                productsJson = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable throwable2) {
                    CloseableKt.closeFinally(bufferedReader, throwable);
                    throw throwable2;
                }
            }
            CloseableKt.closeFinally(bufferedReader, null);
            ArrayList apps = loader.apps;
            apps.clear();
            ArrayList productList = new ArrayList<>();
            JSONArray productArray = new JSONArray(productsJson);
            int productCount = productArray.length();
            for (int i = 0; i < productCount; i++) {
                JSONObject jsonObject = productArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(i)");
                // Key "c" gives the id and key "p" gives the package name of each Product.
                int id = ContentJson.optInt("c", jsonObject);
                String packageName = ContentJson.optString("p", jsonObject);
                productList.add(new Product(packageName, id));
            }
            // Products are added only after every entry has parsed, so a JSON error leaves
            // apps empty rather than partial.
            apps.addAll(productList);

            ArrayList topics = loader.topics;
            // Cleared before reading so that the fallback below adds to an empty list.
            topics.clear();
            String topicsPath = "topics/topics.json";
            // An unreadable topics asset leaves the app's own package as the only topic
            try {
                InputStream topicsStream = app.getAssets().open(topicsPath);
                Intrinsics.checkNotNullExpressionValue(topicsStream, "base.assets.open(fileName)");
                InputStreamReader topicsReader = new InputStreamReader(topicsStream, Charsets.UTF_8);
                BufferedReader topicsBufferedReader = new BufferedReader(topicsReader, ConstantsKt.DEFAULT_BUFFER_SIZE);
                String topicsJson;
                try {
                    topicsJson = TextStreamsKt.readText(topicsBufferedReader);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable throwable3) {
                        CloseableKt.closeFinally(topicsBufferedReader, throwable);
                        throw throwable3;
                    }
                }
                CloseableKt.closeFinally(topicsBufferedReader, null);
                topics.clear();
                topics.addAll(ContentJson.topics(topicsJson));
            } catch (IOException e) {
                String packageName = app.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "base.packageName");
                // The fallback topic has id 0, so the loop below then reads content/<app package
                // name>/source.json.
                topics.add(new TopicEntry(0, packageName, CollectionsKt.emptyList()));
            }

            LinkedHashMap products = loader.products;
            // Each topic's list is put under its packageName; if two topics share a package name,
            // the later list replaces the earlier one.
            products.clear();
            Iterator iterator = topics.iterator();
            while (iterator.hasNext()) {
                TopicEntry topic = (TopicEntry) iterator.next();
                String sourcePath = "content/" + topic.packageName + "/source.json";
                // A topic without a source asset ends the run here, leaving products with only the
                // lists of the topics before it.
                InputStream sourceStream = app.getAssets().open(sourcePath);
                Intrinsics.checkNotNullExpressionValue(sourceStream, "base.assets.open(fileName)");
                InputStreamReader sourceReader = new InputStreamReader(sourceStream, Charsets.UTF_8);
                BufferedReader sourceBufferedReader = new BufferedReader(sourceReader, ConstantsKt.DEFAULT_BUFFER_SIZE);
                String sourceJson;
                try {
                    sourceJson = TextStreamsKt.readText(sourceBufferedReader);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable throwable4) {
                        CloseableKt.closeFinally(sourceBufferedReader, throwable);
                        throw throwable4;
                    }
                }
                CloseableKt.closeFinally(sourceBufferedReader, null);
                String packageName = topic.packageName;
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                ArrayList items = new ArrayList<>();
                JSONArray itemArray = new JSONArray(sourceJson);
                int itemCount = itemArray.length();
                for (int i = 0; i < itemCount; i++) {
                    JSONObject jsonObject = itemArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(i)");
                    int id = ContentJson.optInt("i", jsonObject);
                    int category = ContentJson.optInt("c", jsonObject);
                    String subtitle = ContentJson.optString("t", jsonObject);
                    int steps = ContentJson.optInt("s", jsonObject);
                    // Only a value of exactly 1 marks the item new.
                    boolean isNew = ContentJson.optInt("n", jsonObject) == 1;
                    int width = ContentJson.optInt("w", jsonObject);
                    int height = ContentJson.optInt("h", jsonObject);
                    String video = ContentJson.optString("v", jsonObject);
                    LinkedHashMap labels = ContentJson.labels(jsonObject);
                    // An empty "v" picks SimpleProduct, which keeps steps but not width, height or
                    // video; any video string picks DetailedProduct, which keeps those three but
                    // not steps.
                    if (video.length() == 0) {
                        items.add(new SimpleProduct(packageName, id, category, subtitle, steps, isNew, labels));
                    } else {
                        items.add(new DetailedProduct(packageName, id, category, subtitle, isNew, width, height, video, labels));
                    }
                }
                // The list is put only after every entry of this file has parsed, so a JSON error
                // leaves no entry for this topic.
                products.put(packageName, items);
            }

            FavoritesPrefs prefs = app.prefs;
            // Unset prefs throw UninitializedPropertyAccessException after all content has loaded,
            // so the collections stay filled but no favorite is marked.
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // A stored favorite marks the matching item of a loaded topic; one that matches none
            // (content changed since it was stored) is skipped
            favorites:
            for (Pair favorite : (ArrayList<Pair>) prefs.getFavorites()) {
                for (TopicEntry topic : (ArrayList<TopicEntry>) topics) {
                    // Only the first topic with this id is searched; if its items lack the
                    // favorite, it is skipped even when a later topic shares the id.
                    if (topic.id == ((Number) favorite.getFirst()).intValue()) {
                        // Every topic got an entry above, so getValue finds a list here. Example:
                        // favorite (2,5) with topics of ids 1 and 2 searches topic 2's items and
                        // marks the one with id 5.
                        for (ItemEntry item : (Iterable<ItemEntry>) MapsKt.getValue(products, topic.packageName)) {
                            if (item.getId() == ((Number) favorite.getSecond()).intValue()) {
                                item.setFavorite(true);
                                // Only the first item with a matching id is marked for each
                                // favorite.
                                continue favorites;
                            }
                        }
                        continue favorites;
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions such as IOException or JSONException unchanged, since
            // invokeSuspend cannot declare them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, and the erased cast does no check, so
     * the original Throwable leaves unchanged; the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
