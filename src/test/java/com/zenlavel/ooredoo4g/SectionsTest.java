/*
 * Robolectric tests of the Présentation, Forfaits and Services sections. Each test opens
 * MainActivity on a section over a catalogue file, then follows clicks by taking the intent a
 * screen started and building the target activity from it. Besides what each screen shows, they
 * check the presentation's video and store links, sharing a service, the forfait tabs with their
 * two detail screens and their dialog, and a Forfait read back from a Parcel. One test routes
 * requests through the ooredoo4g.server property to a local CatalogueServer to check a served
 * picture.
 */
package com.zenlavel.ooredoo4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.data.model.Forfait;
import com.zenlavel.ooredoo4g.data.model.Services;
import com.zenlavel.ooredoo4g.data.parsers.JsonParser;
import com.zenlavel.ooredoo4g.tools.helper.NonSwipeableViewPager;
import com.zenlavel.ooredoo4g.ui.activitys.DetailForfaitActivity;
import com.zenlavel.ooredoo4g.ui.activitys.DetailForfaitActivity1;
import com.zenlavel.ooredoo4g.ui.activitys.DetailsServciesActivity;
import com.zenlavel.ooredoo4g.ui.activitys.FullScreenVideoActivity;
import com.zenlavel.ooredoo4g.ui.activitys.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import catalogue.CatalogueServer;

/**
 * Each test builds its own MainActivity; only the static section choice carries over, and the
 * after method resets it.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * selectedGroupSelected is set before the build because onCreate opens the section it holds.
     */
    private MainActivity openSection(int section, String file) throws Exception {
        Support.installCatalogue(RuntimeEnvironment.getApplication(), file);
        MainActivity.selectedGroupSelected = section;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.idle();
        return main;
    }

    @After
    public void backToPresentation() {
        MainActivity.selectedGroupSelected = 0;
    }

    /**
     * Builds a screen from an intent captured from another screen and runs Support.idle before
     * anything is read from it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Support.idle();
        return activity;
    }

    /**
     * Gathers into a new list, which callers may change, the texts that Support.visibleTexts finds
     * under the view.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        Support.visibleTexts(view, texts);
        return texts;
    }

    @Test
    public void presentationShowsOneViewPerItemByType() throws Exception {
        MainActivity main = openSection(0, "presentation.json");
        ViewGroup container = (ViewGroup) main.findViewById(R.id.big_container);
        // Five items in presentation.json give five children of big_container: child 0 holds the
        // video, child 2 a text starting with Avec la 4G, child 4 the Android logo.
        assertEquals(5, container.getChildCount());
        assertTrue(texts(container).containsAll(List.of("Découvrez la 4G", "La 4G, c'est quoi ?")));
        assertTrue(((TextView) container.getChildAt(2).findViewById(R.id.container_text)).getText().toString().startsWith("Avec la 4G"));

        container.getChildAt(0).findViewById(R.id.play_video).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), video.getComponent().getClassName());
        // The url passes unchanged through the url_video extra to the VideoView of
        // FullScreenVideoActivity.
        String url = "http://203.0.113.10/4G/v1.5/web/videos/presentation_4g.mp4";
        assertEquals(url, video.getStringExtra("url_video"));
        FullScreenVideoActivity player = open(FullScreenVideoActivity.class, video);
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        container.getChildAt(4).findViewById(R.id.logo_android).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The logo opens the store page of the app's own package with ACTION_VIEW.
        assertEquals("https://play.google.com/store/apps/details?id=com.zenlavel.ooredoo4g", link.getDataString());
    }

    @Test
    public void aServicePageShowsItsItemsAndShares() throws Exception {
        MainActivity main = openSection(2, "services.json");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.servicesRecyclerView);
        // A service row is clicked through its cardv view.
        Support.row(list, 0).findViewById(R.id.cardv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsServciesActivity.class.getName(), intent.getComponent().getClassName());
        DetailsServciesActivity page = open(DetailsServciesActivity.class, intent);

        ViewGroup container = (ViewGroup) page.findViewById(R.id.big_container);
        assertEquals(4, container.getChildCount()); // the service's image, then its three items
        assertTrue(texts(container).containsAll(List.of("Regardez la TV partout", "Ooredoo TV")));
        // With items present, no_details stays GONE.
        assertEquals(View.GONE, page.findViewById(R.id.no_details).getVisibility());
        // Sharing wraps an ACTION_SEND intent in a chooser, with the service name as subject and
        // its web page url, ending in the service number, as text.
        page.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Ooredoo TV", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://203.0.113.10/4G/v1.5/web/services/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aServiceWithoutDetailsSaysSoAndCannotBeShared() throws Exception {
        // Row 1 is the service with no items: its page has an empty container, shows no_details as
        // VISIBLE and hides the share fab as INVISIBLE.
        MainActivity main = openSection(2, "services.json");
        Support.row((RecyclerView) main.findViewById(R.id.servicesRecyclerView), 1).findViewById(R.id.cardv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Musique illimitée", ((Services) intent.getSerializableExtra("service")).getServicesDesig());
        DetailsServciesActivity page = open(DetailsServciesActivity.class, intent);
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.big_container)).getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_details).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.fab).getVisibility());
    }

    private static View card(Activity activity, int rowsId, int position) {
        // Rows are found through Support.row and clicked through their cv card.
        return Support.row((ViewGroup) activity.findViewById(rowsId), position).findViewById(R.id.cv);
    }

    private static View pageCard(Fragment page, int position) {
        // On the first tab's page row 0 is the image slider, so the first card is at position 1.
        return Support.row((ViewGroup) page.getView().findViewById(R.id.subForfait_recyclerView), position).findViewById(R.id.cv);
    }

    /**
     * Runs Support.idle, returns the latest dialog's title followed by the texts in list_details,
     * and checks that close_dialog dismisses it.
     */
    private static List<String> dialogRows() {
        Support.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> rows = texts(dialog.findViewById(R.id.list_details));
        rows.add(0, ((TextView) dialog.findViewById(R.id.title_dialog)).getText().toString());
        dialog.findViewById(R.id.close_dialog).performClick();
        assertFalse(dialog.isShowing());
        return rows;
    }

    @Test
    public void aForfaitCardShowsTheServedPicture() throws Exception {
        // The property makes QuatGApplication's url rewriter send the card's image request to this
        // local server, which serves Support.CATALOGUE.
        CatalogueServer server = CatalogueServer.start(Support.CATALOGUE, 0);
        System.setProperty("ooredoo4g.server", "http://127.0.0.1:" + server.getPort());
        try {
            MainActivity main = openSection(1, "forfaits.json");
            Fragment mobile = main.getFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.viewpager);
            NetworkImageView image = (NetworkImageView) pageCard(mobile, 1).findViewById(R.id.image_sous_forfaits);
            Support.idleUntilShown(image);
            // Only the width and height of the decoded bitmap are compared with the file read
            // through ImageIO.
            Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
            BufferedImage served = ImageIO.read(new File(Support.CATALOGUE, "images/hayya.png"));
            assertEquals(served.getWidth(), shown.getWidth());
            assertEquals(served.getHeight(), shown.getHeight());
        } finally {
            server.stop();
            // The finally block stops the server even when an assertion fails, and points the
            // property at port 9 of the local host rather than at the stopped server.
            System.setProperty("ooredoo4g.server", "http://127.0.0.1:9");
        }
    }

    @Test
    public void aForfaitWithItsSubPackagesPassesAsASerializable() throws Exception {
        // Parses forfaits.json directly with JsonParser, writes an Intent holding the first
        // Forfait into a Parcel and reads it back.
        String json = new String(Files.readAllBytes(new File(Support.CATALOGUE, "json/forfaits.json").toPath()), StandardCharsets.UTF_8);
        Forfait forfait = new JsonParser().getListForfait(json).get(0);
        Intent intent = new Intent().putExtra("forfait", forfait);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the data just written.
        parcel.setDataPosition(0);
        Forfait copy = (Forfait) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("forfait");
        // The value sits four nested lists deep, so each object on that path has to survive
        // serialization for the copy to still hold 60 min.
        assertEquals("60 min", copy.getSousForfaitList().get(0).getSubSousForfaitList().get(0).getSubSousForfaitList().get(0).getDetailsSousForfaitList().get(0).getChampValue());
    }

    @Test
    public void forfaitsTabsCardsAndDetails() throws Exception {
        MainActivity main = openSection(1, "forfaits.json");
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        NonSwipeableViewPager pager = (NonSwipeableViewPager) main.findViewById(R.id.viewpager);
        // Each tab has a custom view whose title_tab shows the type name.
        assertEquals("Mobile", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title_tab)).getText().toString());
        assertEquals("Internet", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.title_tab)).getText().toString());

        // first page: the slider of the type's images, then a card whose details are "1"
        Fragment mobile = main.getFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.viewpager);
        // Row 0 of the first page holds a ViewPager slider with two images.
        View slider = Support.row((ViewGroup) mobile.getView().findViewById(R.id.subForfait_recyclerView), 0).findViewById(R.id.list_images_forfaits);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(2, ((ViewPager) slider).getAdapter().getCount());
        // The intent is kept to open DetailForfaitActivity further down.
        pageCard(mobile, 1).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailForfaitActivity.class.getName(), details.getComponent().getClassName());

        // the tab moves the pager; that page's card (details "0") opens DetailForfaitActivity1 from "0"
        Support.tap(tabs, tabs.getTabAt(1).getCustomView());
        assertEquals(1, pager.getCurrentItem());
        // Looking up the viewpager fragment again now gives the second page, while the first
        // page's fragment is detached rather than destroyed.
        Fragment internet = main.getFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.viewpager);
        assertTrue(mobile.isDetached());
        pageCard(internet, 1).performClick();
        Intent details1 = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailForfaitActivity1.class.getName(), details1.getComponent().getClassName());
        assertEquals("0", details1.getStringExtra("from"));

        DetailForfaitActivity1 passes = open(DetailForfaitActivity1.class, details1);
        assertEquals("Pass Internet 4G", ((TextView) passes.findViewById(R.id.titleToolbar)).getText().toString());
        // Card 1 of Pass Internet 4G opens a dialog rather than a screen; its title Pass Mois is
        // followed by field names and values.
        card(passes, R.id.recyclerView, 1).performClick();
        assertEquals(List.of("Pass Mois", "Internet", "10 Go", "Validité", "30 jours"), dialogRows());

        // in DetailForfaitActivity a card "1" opens DetailForfaitActivity1 from "1", another the dialog
        DetailForfaitActivity hayya = open(DetailForfaitActivity.class, details);
        assertEquals("Forfaits Hayya", ((TextView) hayya.findViewById(R.id.titleToolbar)).getText().toString());
        // Card 1 starts no screen: it shows the Hayya Appels dialog, and no intent has been
        // started.
        card(hayya, R.id.recyclerView, 1).performClick();
        assertEquals("Hayya Appels", dialogRows().get(0));
        assertNull(shadowOf(hayya).getNextStartedActivity());
        card(hayya, R.id.recyclerView, 0).performClick();
        Intent connect = shadowOf(hayya).getNextStartedActivity();
        assertEquals("1", connect.getStringExtra("from"));
        DetailForfaitActivity1 connectPage = open(DetailForfaitActivity1.class, connect);
        assertEquals("Hayya Connect", ((TextView) connectPage.findViewById(R.id.titleToolbar)).getText().toString());
        // The cards of that nested page open the dialog in turn, here titled Connect 10 DT.
        card(connectPage, R.id.recyclerView, 0).performClick();
        assertEquals("Connect 10 DT", dialogRows().get(0));
    }
}
