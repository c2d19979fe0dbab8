/*
 * Main screen with a navigation drawer whose rows come from R.array.menu_items. A tap on a row
 * stores its position in the static selectedGroupSelected, then showSelectedSection swaps the
 * matching fragment into the container, sets the toolbar title and closes the drawer. Because the
 * choice is static, it outlives the activity: a recreated screen and a screen built later both
 * open on it. The activity also records the answer to the location settings request and to
 * permission request 90 in public fields that other code can read.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.ItemMenu;
import com.zenlavel.ooredoo4g.tools.shared.Const;
import com.zenlavel.ooredoo4g.tools.shared.RecyclerViewClick;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.adapter.MenuRecyclerViewAdapter;
import com.zenlavel.ooredoo4g.ui.fragments.BoutiquesFragment;
import com.zenlavel.ooredoo4g.ui.fragments.ForfaitFragment;
import com.zenlavel.ooredoo4g.ui.fragments.PresentationFragment;
import com.zenlavel.ooredoo4g.ui.fragments.ProduitFragment;
import com.zenlavel.ooredoo4g.ui.fragments.ServicesFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ActivityForSynchronize {
    /**
     * the section shown: 0 Présentation, 1 Forfaits, 2 Services, 3 Produits, 4 Boutiques
     */
    public static int selectedGroupSelected = 0;
    /**
     * "true" or "false" once the user answered the location settings (request 1) for BoutiquesFragment
     */
    public static String choiceUserForLocationSettings = "no thing";
    /**
     * Set to true only when request 90 returns with its first result granted; nothing here sets it
     * back to false.
     */
    public boolean permessionGarented = false;
    private DrawerLayout drawerLayout;
    private TextView titleToolbar;
    private MenuRecyclerViewAdapter menuRecyclerViewAdapter;
    /**
     * Filled once in onCreate; a row's position is the section number, and selectedGroupSelected
     * indexes this list for the toolbar title.
     */
    private List<ItemMenu> itemMenus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleToolbar = (TextView) findViewById(R.id.titleToolbar);
        TypeFace.setOoredoo(titleToolbar, 17, TypeStyle.BOLD);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // One menu item per array string, in array order, so an entry's place in the array decides
        // which fragment it opens.
        for (String title : getResources().getStringArray(R.array.menu_items))
            itemMenus.add(new ItemMenu(title));
        RecyclerView menuRecyclerView = (RecyclerView) findViewById(R.id.menuRecyclerView);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuRecyclerViewAdapter = new MenuRecyclerViewAdapter(this, itemMenus);
        menuRecyclerView.setAdapter(menuRecyclerViewAdapter);
        menuRecyclerView.addOnItemTouchListener(new RecyclerViewClick.RecyclerTouchListener(this, menuRecyclerView, new RecyclerViewClick.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Stored before showSelectedSection, which reads it for both the fragment and the
                // title.
                selectedGroupSelected = position;
                showSelectedSection();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Opens whatever section selectedGroupSelected already holds: 0 on a first start, the last
        // choice when the screen is built again.
        showSelectedSection();
    }

    private void showSelectedSection() {
        // Every menu row is bound again each time a section is shown, including the first time
        // from onCreate.
        menuRecyclerViewAdapter.notifyDataSetChanged();
        Fragment fragment;
        // Any value other than 1 to 4, 0 included, shows PresentationFragment.
        switch (selectedGroupSelected) {
            case 1:
                fragment = new ForfaitFragment();
                break;
            case 2:
                fragment = new ServicesFragment();
                break;
            case 3:
                fragment = new ProduitFragment();
                break;
            case 4:
                fragment = new BoutiquesFragment();
                break;
            default:
                fragment = new PresentationFragment();
                break;
        }
        // replace removes the previous section's fragment, and commit schedules the change rather
        // than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        titleToolbar.setText(itemMenus.get(selectedGroupSelected).getTitle());
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Here the home button opens or closes the drawer instead of finishing the screen, as
            // ActivityForSynchronize would.
            if (drawerLayout.isDrawerOpen(Gravity.START))
                drawerLayout.closeDrawer(Gravity.START);
            else
                drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves through the default behaviour only once the
        // drawer is shut.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, a cancel included, stores "false"; the field keeps "no
        // thing" until this request returns.
        if (requestCode == Const.REQUEST_CHECK_SETTINGS)
            choiceUserForLocationSettings = resultCode == RESULT_OK ? "true" : "false";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; a denial or an empty result leaves the flag as it was.
        if (requestCode == 90 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            permessionGarented = true;
    }
}
