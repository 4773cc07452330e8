/*
 * Checks, on the bundled test content, which rows of the main list span the full grid width and
 * how the Russian locale labels cards and shows social buttons.
 */
package udenity.draw.tutorials.howtodraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.items;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.launch;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.list;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.row;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.shown;
import static udenity.draw.tutorials.howtodraw.AppTestSupport.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.catalog.FullWidthSpanLookup;
import app.catalog.LinkItem;
import app.tutorial.photo.TutorialFragment;
import udenity.draw.rockets.R;

@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    /**
     * Asks FullWidthSpanLookup, over a two-column grid and the given lookup type, for each item's
     * span. A span of 2 is a full-width row and 1 is a single cell.
     */
    static List<Integer> spans(RecyclerView list, int type) {
        FullWidthSpanLookup lookup = new FullWidthSpanLookup(list, 2, type);
        List<Integer> spans = new ArrayList<>();
        for (int i = 0; i < items(list).size(); i++) spans.add(lookup.getSpanSize(i));
        return spans;
    }

    @Test
    public void fullWidthRowsDependOnTheLookupType() throws Exception {
        RecyclerView list = list(launch(), R.id.tutorialsRecycler);
        // apps, subtitle, buttons, five cards, subtitle, all-in-one app, subtitle, social links
        assertEquals(List.of(2, 2, 2, 1, 1, 1, 1, 1, 2, 2, 2, 2), spans(list, 1));
        // Type 1 spreads the apps row, buttons row and social row over both columns. Type 0 leaves
        // those three as single cells, while the subtitles and the all-in-one row stay full width
        // under both types.
        assertEquals(List.of(1, 2, 1, 1, 1, 1, 1, 1, 2, 2, 2, 1), spans(list, 0));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleLabelsFallBackToEnglishAndShowItsSocialNetworks() throws Exception {
        AppActivity activity = launch();
        RecyclerView list = list(activity, R.id.tutorialsRecycler);
        // A label with no Russian entry falls back to English (Truck), and the detailed tutorial's
        // title has its size appended in parentheses.
        assertEquals(List.of("Кошка", "Собака", "Сова (800x600)", "Машина", "Truck"), ScreensTest.titles(list));
        View social = row(list, LinkItem.class);
        // In this locale only the telegram and vk buttons are visible.
        assertEquals(View.GONE, social.findViewById(R.id.instagramButton).getVisibility());
        assertEquals(View.GONE, social.findViewById(R.id.discordButton).getVisibility());
        assertEquals(View.VISIBLE, social.findViewById(R.id.telegramButton).getVisibility());
        assertEquals(View.VISIBLE, social.findViewById(R.id.vkButton).getVisibility());
        // With the ad controller flagged as loaded, clicking the locked detailed tutorial still
        // ends on TutorialFragment within 5 s.
        activity.getAdController().loaded = true;
        TutorialScreenTest.click(activity, "Сова (800x600)");
        assertTrue(waitFor(() -> shown(activity) instanceof TutorialFragment, 5000));
    }
}
