/*
 * Robolectric tests of the Produits (section 3) and Boutiques (section 4) screens, each opening
 * MainActivity on a section after its catalogue file is given to Support.installCatalogue. Helpers
 * read a list's rows by their text ids, open the search dialog from the fab, and answer a dialog
 * button either through a real ListChoiceActivity or by returning a result directly. The tests
 * cover brand, price and gouvernorat filters, the product page, the location permission and
 * settings steps, shops sorted by distance and the route url of a shop. MainActivity's static
 * fields are shared by every test in the class, so they are reset after each one.
 */
package com.zenlavel.ooredoo4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.ui.activitys.DetailsBoutiqueActivity;
import com.zenlavel.ooredoo4g.ui.activitys.DetailsProduitActivity;
import com.zenlavel.ooredoo4g.ui.activitys.ListChoiceActivity;
import com.zenlavel.ooredoo4g.ui.activitys.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Shadows from Robolectric read the started intents, the toasts, the dialogs and the location
 * manager used below.
 */
@RunWith(RobolectricTestRunner.class)
public class ProduitsBoutiquesTest {
    /**
     * Shared by the helpers; its shadow grants the location permission in the shop tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Order matters: the catalogue and the section are set before the activity is built, because
     * MainActivity's onCreate shows the section held in selectedGroupSelected.
     */
    private void openSection(int section, String file) throws Exception {
        Support.installCatalogue(app, file);
        MainActivity.selectedGroupSelected = section;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Support.idle();
    }

    /**
     * Both fields are static, so without this reset a later test would open on this test's section
     * or see its settings answer; the values match MainActivity's initial ones.
     */
    @After
    public void reset() {
        MainActivity.selectedGroupSelected = 0;
        MainActivity.choiceUserForLocationSettings = "no thing";
    }

    private ViewGroup rows(int listId) {
        // The rows are the children of the list view's first child, not of the list view itself;
        // an empty result still has that child, with no children.
        return (ViewGroup) ((ViewGroup) main.findViewById(listId)).getChildAt(0);
    }

    private List<String> column(int listId, int textId) {
        List<String> texts = new ArrayList<>();
        // rows() is looked up again on every pass, so the count and the rows always come from the
        // current list.
        for (int i = 0; i < rows(listId).getChildCount(); i++)
            texts.add(((TextView) rows(listId).getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the list of choices from the search dialog's button, taps the entry and hands the result back. */
    private void choose(Dialog search, int button, List<String> choices, int position) {
        search.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The dialog must offer exactly these choices, in this order, in the listChoice extra.
        assertEquals(choices, intent.getStringArrayListExtra("listChoice"));
        ListChoiceActivity choice = Robolectric.buildActivity(ListChoiceActivity.class, intent).setup().get();
        Support.idle();
        ViewGroup list = (ViewGroup) choice.findViewById(R.id.listChoice);
        // A tap on the row has to finish ListChoiceActivity; its result intent is then delivered
        // to MainActivity as the answer to the request that started it.
        Support.tap(list, Support.row(list, position));
        assertTrue(choice.isFinishing());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
    }

    /**
     * Skips ListChoiceActivity: the button still starts it for a result, and an intent holding
     * only the result extra is sent straight back, so a value absent from the list, such as Apple,
     * can be chosen.
     */
    private void answer(Dialog search, int button, String result) {
        search.findViewById(button).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("result", result));
    }

    private Dialog searchDialog() {
        main.findViewById(R.id.fab).performClick();
        // ShadowDialog gives the dialog shown last, which is the one the fab just opened.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * count is the full list size, 4 in both catalogue files, and the fab must be visible again
     * after cancelling.
     */
    private void cancelSearch(int listId, int count) {
        main.findViewById(R.id.fabCancel).performClick();
        assertEquals(count, rows(listId).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void productSearchByBrandRangeOrBoth() throws Exception {
        openSection(3, "produits.json");
        // The rows keep the file's order: Galaxy A15 at 399 (on promotion, old price 459), Galaxy
        // S23 at 899, Nova 11i at 299 and P60 Pro at 849.
        assertEquals(List.of("399", "899", "299", "849"), column(R.id.listproduit, R.id.produit_price));
        assertEquals("459", ((TextView) rows(R.id.listproduit).getChildAt(0).findViewById(R.id.oldPrice)).getText().toString());

        Dialog search = searchDialog();
        search.findViewById(R.id.searshButton).performClick();
        // Searching with no criterion is refused with this toast, and the same dialog is then used
        // for a choice.
        assertEquals("Veuillez choisir au moins un critère de recherche ", ShadowToast.getTextOfLatestToast());
        choose(search, R.id.marqueButton, List.of("Samsung", "Huawei"), 0);
        search.findViewById(R.id.searshButton).performClick();
        assertEquals(List.of("Galaxy A15", "Galaxy S23"), column(R.id.listproduit, R.id.produit_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fabCancel).getVisibility());
        cancelSearch(R.id.listproduit, 4);

        search = searchDialog();
        // Entry 1, 500-1000 DT, keeps 899 and 849 and drops 399 and 299.
        choose(search, R.id.prixButton, List.of("200-500 DT", "500-1000 DT"), 1);
        search.findViewById(R.id.searshButton).performClick();
        assertEquals(List.of("Galaxy S23", "P60 Pro"), column(R.id.listproduit, R.id.produit_title));
        cancelSearch(R.id.listproduit, 4);

        search = searchDialog();
        answer(search, R.id.marqueButton, "Huawei");
        // Both criteria must hold: Huawei gives Nova 11i at 299 and P60 Pro at 849, and only 299
        // is within 200-500, while Galaxy A15 at 399 is in range but is not Huawei.
        answer(search, R.id.prixButton, "200-500 DT");
        search.findViewById(R.id.searshButton).performClick();
        assertEquals(List.of("Nova 11i"), column(R.id.listproduit, R.id.produit_title));
        cancelSearch(R.id.listproduit, 4);

        search = searchDialog();
        // A brand that no product has empties the list and shows no_product; cancelling hides it
        // again as INVISIBLE.
        answer(search, R.id.marqueButton, "Apple");
        search.findViewById(R.id.searshButton).performClick();
        assertEquals(0, rows(R.id.listproduit).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_product).getVisibility());
        cancelSearch(R.id.listproduit, 4);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.no_product).getVisibility());
        // with no search on, cancel keeps the list
        cancelSearch(R.id.listproduit, 4);
    }

    private DetailsProduitActivity openProduct(int position) {
        // The click goes to the cv card inside the row, not to the row itself.
        rows(R.id.listproduit).getChildAt(position).findViewById(R.id.cv).performClick();
        DetailsProduitActivity page = Robolectric.buildActivity(DetailsProduitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Support.idle();
        return page;
    }

    @Test
    public void productPageWithPromoOrPlainPriceAndAvailability() throws Exception {
        openSection(3, "produits.json");
        // The product on promotion shows its old price with its own power text, prefixes the merci
        // line with OU, and loads its description into the WebView as HTML inside body and p tags.
        DetailsProduitActivity promo = openProduct(0);
        assertEquals("Galaxy A15", text(promo, R.id.titleToolbar));
        assertEquals(View.VISIBLE, promo.findViewById(R.id.oldPrice).getVisibility());
        assertEquals(List.of("459", "D000", "399", "D000"), List.of(text(promo, R.id.oldPrice), text(promo, R.id.poweroldPrice), text(promo, R.id.produit_price), text(promo, R.id.power)));
        assertEquals(List.of("128 Go", "OU 4500 Merci", "Disponible"), List.of(text(promo, R.id.ziseGo), text(promo, R.id.merci), text(promo, R.id.dispo_text)));
        assertTrue(shadowOf((WebView) promo.findViewById(R.id.detailsProduit)).getLastLoadDataWithBaseURL().data.contains("<body><p>"));

        // Without an old price, oldPrice is hidden as INVISIBLE, the merci text is empty and the
        // product reads as not available.
        DetailsProduitActivity plain = openProduct(1);
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.oldPrice).getVisibility());
        assertEquals(List.of("899", "D900"), List.of(text(plain, R.id.produit_price), text(plain, R.id.power)));
        assertEquals(List.of("", "Non disponible"), List.of(text(plain, R.id.merci), text(plain, R.id.dispo_text)));
    }

    @Test
    public void shopSearchByGouvernorat() throws Exception {
        // The gouvernorat is required; choosing Sousse puts the choice on the dialog's button and
        // keeps the two Sousse shops in file order.
        openSection(4, "boutiques.json");
        Dialog search = searchDialog();
        search.findViewById(R.id.searshButton).performClick();
        assertEquals("veuillez choisir un gouvernorat", ShadowToast.getTextOfLatestToast());
        choose(search, R.id.gouvernoratButton, List.of("Tunis", "Sousse"), 1);
        assertEquals("Sousse", ((TextView) search.findViewById(R.id.gouvernoratButton)).getText().toString());
        search.findViewById(R.id.searshButton).performClick();
        assertEquals(List.of("Boutique Sousse Centre", "Boutique Sahloul"), column(R.id.listBoutique, R.id.designationBoutique));
        cancelSearch(R.id.listBoutique, 4);
    }

    /**
     * Pausing and resuming makes code that runs on resume see the permission and settings just
     * changed.
     */
    private void resume() {
        controller.pause().resume();
        Support.idle();
    }

    @Test
    public void shopsSortedByDistanceOnceLocationIsAllowed() throws Exception {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is off before the screen opens, so once the permission is granted, resuming has to
        // send the user to the location settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openSection(4, "boutiques.json");
        // The shops screen asks for the location permission with request code 90, the code
        // MainActivity.onRequestPermissionsResult checks.
        assertEquals(90, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow grants the permission first, then the callback is called directly with a
        // granted result.
        main.onRequestPermissionsResult(90, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        resume();

        // location settings off: the resolution opens them, the answer comes back through MainActivity
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("true", MainActivity.choiceUserForLocationSettings);
        resume();
        // Only after the settings answer and a further resume is exactly one location listener
        // registered.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());

        // a position during a search shows all the shops sorted; cancel then keeps them
        Dialog search = searchDialog();
        answer(search, R.id.gouvernoratButton, "Sousse");
        search.findViewById(R.id.searshButton).performClick();
        // A position at 35.83, 10.60 sorts all four shops nearest first even though a Sousse
        // search was on, with distances written to two decimals and followed by Km.
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(35.83);
        position.setLongitude(10.60);
        shadowOf(locationManager).simulateLocation(position);
        Support.idle();
        assertEquals(List.of("Boutique Sahloul", "Boutique Sousse Centre", "Boutique Habib Bourguiba", "Boutique Les Berges du Lac"),
                column(R.id.listBoutique, R.id.designationBoutique));
        assertEquals(List.of("0.92 Km", "3.36 Km", "114.09 Km", "116.56 Km"), column(R.id.listBoutique, R.id.distanceBoutique));
        // Cancelling after the position keeps the four sorted shops.
        cancelSearch(R.id.listBoutique, 4);

        // the shop's page opens the route from the position
        rows(R.id.listBoutique).getChildAt(0).findViewById(R.id.cv).performClick();
        // With a position known, the route puts it as saddr before the shop as daddr; the
        // longitude 10.60 is written as 10.6, while the shop's coordinates keep four decimals.
        assertEquals("https://maps.google.com/maps?saddr=35.83,10.6&daddr=35.8360,10.5930", route(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void aUserWhoRefusedTheLocationOnceIsAskedAgain() throws Exception {
        // Even when a rationale is due, the screen asks again with request 90.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        openSection(4, "boutiques.json");
        assertEquals(90, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withoutAPositionTheRouteHasOnlyTheShop() throws Exception {
        // No position ever arrives in this test, so the route has only daddr, the coordinates of
        // shop 2.
        openSection(4, "boutiques.json");
        rows(R.id.listBoutique).getChildAt(2).findViewById(R.id.cv).performClick();
        assertEquals("https://maps.google.com/maps?daddr=35.8256,10.6369", route(shadowOf(main).getNextStartedActivity()));
    }

    private String route(Intent intent) {
        DetailsBoutiqueActivity page = Robolectric.buildActivity(DetailsBoutiqueActivity.class, intent).setup().get();
        // The page shows the address of the Boutique passed in the boutique extra; the result is
        // the data of the ACTION_VIEW intent that the itineraire button starts.
        assertEquals(((TextView) page.findViewById(R.id.adresseBoutique)).getText().toString(), ((com.zenlavel.ooredoo4g.data.model.Boutique) intent.getSerializableExtra("boutique")).getBoutiqueAdresse());
        page.findViewById(R.id.itineraire).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }
}
