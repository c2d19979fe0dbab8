/*
 * Shows a shop passed as a Serializable extra: its name, address and governorate appear in styled
 * views, with a route button below. The user's position arrives as two optional double extras,
 * where 0.0 means absent. The click handler builds a Google Maps route link from the shop and that
 * position and hands it to any app that can view it. Every resume logs a screen view.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Boutique;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;

public class DetailsBoutiqueActivity extends ActivityForSynchronize implements View.OnClickListener {
    private Boutique boutique;
    /**
     * Both are 0.0 when the caller gave no position.
     */
    private double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_boutique);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) findViewById(R.id.titleToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Callers must pass a Boutique under "boutique"; it is used below without a check.
        boutique = (Boutique) getIntent().getSerializableExtra("boutique");
        latitude = getIntent().getDoubleExtra("Lat", 0.0);
        longitude = getIntent().getDoubleExtra("Long", 0.0);

        titleToolbar.setText(boutique.getBoutiqueDesignation());
        TypeFace.setOoredoo(titleToolbar, 17, TypeStyle.BOLD);
        TextView adresse = (TextView) findViewById(R.id.adresseBoutique);
        adresse.setText(boutique.getBoutiqueAdresse());
        TypeFace.setOoredoo(adresse, 15, TypeStyle.REGULAR);
        TextView gouvernorat = (TextView) findViewById(R.id.gouvernoratBoutique);
        gouvernorat.setText(boutique.getBoutiqueGouvernoratDesignation());
        TypeFace.setOoredoo(gouvernorat, 15, TypeStyle.REGULAR);
        Button itineraire = (Button) findViewById(R.id.itineraire);
        TypeFace.setOoredoo(itineraire, 15, TypeStyle.BOLD);
        // The activity is the click listener, and only this button is registered, so onClick does
        // not check which view was clicked.
        itineraire.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuatGApplication.getInstance().trackScreenView("Détails Boutiques");
    }

    /**
     * opens the route to the shop in a maps app, from the user's position when there is one
     */
    @Override
    public void onClick(View v) {
        String destination = boutique.getBoutiquLatitude() + "," + boutique.getBoutiqueLongitude();
        String url = "https://maps.google.com/maps?daddr=" + destination;
        // The position is used unless both coordinates are exactly zero; for example, (36.8, 0.0)
        // is kept and gives saddr=36.8,0.0. Without a position, the link names only the
        // destination.
        if (latitude != 0.0 || longitude != 0.0)
            url = "https://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + destination;
        // This is set before leaving, so the onStop of ActivityForSynchronize does not stop the
        // synchronisation while the maps app is in front.
        iamInApp = true;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
