/*
 * Drives the app against a CatalogueServer serving the sample catalogue, started on a free port
 * before each test and named in the ooredoo4g.server setting, which is pointed elsewhere
 * afterwards. Network answers arrive on Volley's threads, so the tests sleep and idle the main
 * Robolectric looper through Support until a condition holds, rather than idling once. The tests
 * cover the splash's download and single registration, the main screen's menu and lifecycle, the
 * sync service and the full-screen web view. MainActivity.selectedGroupSelected is static and
 * survives between tests, so each test that sets it puts it back to 0 at its end.
 */
package com.zenlavel.ooredoo4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.zenlavel.ooredoo4g.tools.SessionManager;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.ui.activitys.DetailsServciesActivity;
import com.zenlavel.ooredoo4g.ui.activitys.MainActivity;
import com.zenlavel.ooredoo4g.ui.activitys.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.services.SynchronisationGlobale;
import com.zenlavel.ooredoo4g.tools.MyWebChromeClient;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.JsonRequestHelper;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.ResponseCompleteInterface;
import com.zenlavel.ooredoo4g.tools.shared.Communication;
import com.zenlavel.ooredoo4g.ui.fragments.BoutiquesFragment;
import com.zenlavel.ooredoo4g.ui.fragments.ForfaitFragment;
import com.zenlavel.ooredoo4g.ui.fragments.PresentationFragment;
import com.zenlavel.ooredoo4g.ui.fragments.ProduitFragment;
import com.zenlavel.ooredoo4g.ui.fragments.ServicesFragment;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import catalogue.CatalogueServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The five files the app keeps in its private storage, compared with or copied from the
     * catalogue's json folder under the same names.
     */
    private static final String[] FILES = {"presentation.json", "services.json", "produits.json", "forfaits.json", "boutiques.json"};
    private CatalogueServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; getPort reports the one chosen.
        server = CatalogueServer.start(Support.CATALOGUE, 0);
        // Set before any activity or request is built in the test, so the catalogue the app
        // downloads comes from this server.
        System.setProperty("ooredoo4g.server", "http://127.0.0.1:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        Support.setAndroidId(app);
    }

    @After
    public void stopServer() {
        server.stop();
        // Replaces the stopped server's address so the setting no longer names it in the next
        // test.
        System.setProperty("ooredoo4g.server", "http://127.0.0.1:9");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashDownloadsRegistersOnceThenOpensMain() throws Exception {
        // A copy-on-write list takes additions from any thread while the test reads it.
        List<String> urls = new CopyOnWriteArrayList<>();
        QuatGApplication.getInstance().getRequestQueue().addRequestFinishedListener(request -> urls.add(request.getUrl()));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Returns only once registration is recorded and all five files are saved;
        // Support.idleUntil gives up with an AssertionError after about 400 rounds of 50 ms.
        Support.idleUntil(() -> SessionManager.getInstance().isRegistredInServer(app)
                && app.getFileStreamPath("boutiques.json").exists() && app.getFileStreamPath("forfaits.json").exists()
                && app.getFileStreamPath("services.json").exists() && app.getFileStreamPath("produits.json").exists()
                && app.getFileStreamPath("presentation.json").exists());
        Utils utils = new Utils(app);
        // Each saved file must equal, as UTF-8 text, its source in the catalogue, so the app
        // stores the responses unchanged.
        for (String file : FILES)
            assertEquals(new String(java.nio.file.Files.readAllBytes(new java.io.File(Support.CATALOGUE, "json/" + file).toPath()), "UTF-8"), utils.getStringFromFile(file));
        // The server recorded exactly one device, with a non-empty Android token.
        assertEquals(1, server.devices.size());
        assertFalse(server.devices.get(0).get("token_android").isEmpty());
        assertTrue(urls.contains("https://203.0.113.10/4G/v1.5/web/notification/add_device"));
        // the splash picture, decoded off the main thread, shows behind "Chargement…"
        assertEquals(255, Color.alpha(((BitmapDrawable) splash.findViewById(R.id.relativeSplach).getBackground()).getBitmap().getPixel(0, 0)));

        // Before the 5 s delay elapses the splash has started nothing; afterwards it has started
        // MainActivity and is finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the next start does not register again
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The half-second sleep gives a second registration, if one were sent, time to reach the
        // server over the network before the device count is read again.
        Thread.sleep(500);
        Support.idle();
        assertEquals(1, server.devices.size());
    }

    @Test
    public void backOnTheSplashCancelsTheMainScreen() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Back is pressed inside the delay; 6 s later the splash is finishing and no MainActivity
        // was started, so the pending start was dropped.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFailingServerLeavesTheFileAsItWas() throws Exception {
        // A server over an empty temporary directory has no catalogue to return, so this request
        // ends in onResponseError.
        CatalogueServer empty = CatalogueServer.start(java.nio.file.Files.createTempDirectory("empty").toFile(), 0);
        System.setProperty("ooredoo4g.server", "http://127.0.0.1:" + empty.getPort());
        // Mode 0 is Context.MODE_PRIVATE; the file starts with an empty service list that the
        // failed request must not overwrite.
        try (java.io.FileOutputStream out = app.openFileOutput("services.json", 0)) {
            out.write("{\"Services\":[]}".getBytes("UTF-8"));
        }
        // A one-element array lets the callbacks write the outcome; null means no callback has run
        // yet, which idleUntil polls for.
        final String[] error = new String[1];
        new JsonRequestHelper(app).makeStringRequestGet(Communication.URL_SERVICES, "services.json", new ResponseCompleteInterface() {
            @Override
            public void onResponseComplete(String response) {
                error[0] = "no error";
            }

            @Override
            public void onResponseError(String message) {
                error[0] = message;
            }
        });
        Support.idleUntil(() -> error[0] != null);
        empty.stop();
        assertNotEquals("no error", error[0]);
        assertEquals("{\"Services\":[]}", new Utils(app).getStringFromFile("services.json"));
    }

    @Test
    public void theMenuShowsEachSection() throws Exception {
        Support.installCatalogue(app, FILES);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Support.idle();
        // Setting up MainActivity starts the SynchronisationGlobale service, and the first section
        // shown is the presentation.
        assertEquals(SynchronisationGlobale.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof PresentationFragment);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.menuRecyclerView);
        TextView title = (TextView) main.findViewById(R.id.titleToolbar);
        Class<?>[] sections = {PresentationFragment.class, ForfaitFragment.class, ServicesFragment.class, ProduitFragment.class, BoutiquesFragment.class};
        String[] titles = main.getResources().getStringArray(R.array.menu_items);
        // Walks the menu from its last row down to row 0; for example i = 4 opens the drawer, taps
        // row 4, and expects BoutiquesFragment, titles[4] in the toolbar and a closed drawer.
        for (int i = sections.length - 1; i >= 0; i--) {
            shadowOf(main).clickMenuItem(android.R.id.home);
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            // Pending main-looper work runs before the row's window position is read for the tap.
            Support.idle();
            Support.tap(menu, Support.row(menu, i));
            assertEquals(i, MainActivity.selectedGroupSelected);
            assertTrue(sections[i].isInstance(main.getFragmentManager().findFragmentById(R.id.container)));
            assertEquals(titles[i], title.getText().toString());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
        // back closes an open drawer first
        shadowOf(main).clickMenuItem(android.R.id.home);
        main.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        // recreated, it opens on the section selected
        MainActivity.selectedGroupSelected = 2;
        controller.recreate();
        Support.idle();
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.container) instanceof ServicesFragment);
        // Reset so later tests open on the first section.
        MainActivity.selectedGroupSelected = 0;
    }

    @Test
    public void theSyncServiceSavesTheFilesAndBroadcasts() throws Exception {
        // started again while it runs, it still downloads once
        ServiceController<SynchronisationGlobale> service = Robolectric.buildService(SynchronisationGlobale.class).create().startCommand(0, 1).startCommand(0, 2);
        // The static run flag is set while the service works and cleared when it is destroyed.
        assertTrue(SynchronisationGlobale.run);
        Support.idleUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty()
                && app.getFileStreamPath("boutiques.json").exists() && app.getFileStreamPath("produits.json").exists()
                && app.getFileStreamPath("presentation.json").exists() && app.getFileStreamPath("forfaits.json").exists());
        assertEquals(SynchronisationGlobale.BROADCAST_ACTION, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(app.getFileStreamPath("services.json").exists());
        // After another second of sleep and idling the broadcast count is still 1, so the second
        // start command did not begin a second download.
        Thread.sleep(1000);
        Support.idle();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        service.destroy();
        assertFalse(SynchronisationGlobale.run);
    }

    @Test
    public void eachSectionOpensBeforeItsFileIsDownloaded() {
        // Location permission lets the Boutiques section register for location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No catalogue files are installed, so each of the five sections builds its view before
        // anything is saved.
        for (int i = 0; i < 5; i++) {
            MainActivity.selectedGroupSelected = i;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Support.idle();
            assertNotNull(main.getFragmentManager().findFragmentById(R.id.container).getView());
        }
        // Boutiques, the last one open, takes a position with no shops to sort
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A Location built from a provider name alone sits at latitude and longitude 0.
        shadowOf(locationManager).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        Support.idle();
        // Exactly one location listener stays registered after the position is delivered.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        MainActivity.selectedGroupSelected = 0;
    }

    @Test
    public void aScreenReloadsOnRefreshAndTheSyncStopsOnlyWhenTheUserLeavesTheApp() throws Exception {
        Support.installCatalogue(app, FILES);
        // Index 2 opens the services section, whose list the tap below uses.
        MainActivity.selectedGroupSelected = 2;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = main.get();
        // The sync broadcast makes MainActivity reload: the first instance ends destroyed.
        app.sendBroadcast(new Intent(SynchronisationGlobale.BROADCAST_ACTION));
        Support.idle();
        assertTrue(first.isDestroyed());

        // forward, in Android's order: a tap on a service opens its page, then the main screen stops
        Support.row((RecyclerView) main.get().findViewById(R.id.servicesRecyclerView), 0).findViewById(R.id.cardv).performClick();
        // The details page is built from the intent the tap started.
        ActivityController<DetailsServciesActivity> page = Robolectric.buildActivity(DetailsServciesActivity.class, shadowOf(main.get()).getNextStartedActivity());
        main.pause();
        page.setup();
        main.stop();
        // Stopping the main screen while its own page is in front does not stop the sync service.
        assertNull(shadowOf(app).getNextStoppedService());
        // back: the main screen resumes before the page stops
        shadowOf(page.get()).setIsTaskRoot(false);
        page.get().onBackPressed();
        page.pause();
        main.restart().resume();
        page.stop().destroy();
        // The main screen resumed before the page stopped, so still no service stop.
        assertNull(shadowOf(app).getNextStoppedService());
        // Home
        main.pause().stop();
        // Stopping with no page of the app coming up, as on Home, stops SynchronisationGlobale.
        assertEquals(SynchronisationGlobale.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        MainActivity.selectedGroupSelected = 0;
    }

    @Test
    public void theWebChromeClientShowsAViewFullScreenThenPutsTheDrawerBack() throws Exception {
        Support.installCatalogue(app, FILES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View drawer = main.findViewById(R.id.drawer_layout);
        // onShowCustomView puts the video inside a container that becomes the content view's first
        // child and hides the drawer; onHideCustomView calls the callback and puts the drawer back
        // first and visible.
        MyWebChromeClient client = new MyWebChromeClient(main);
        View video = new View(main);
        final boolean[] hidden = {false};
        client.onShowCustomView(video, () -> hidden[0] = true);
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        assertEquals(video, ((ViewGroup) content.getChildAt(0)).getChildAt(0));
        assertEquals(View.GONE, drawer.getVisibility());
        client.onHideCustomView();
        assertTrue(hidden[0]);
        assertEquals(drawer, content.getChildAt(0));
        assertEquals(View.VISIBLE, drawer.getVisibility());
    }
}
