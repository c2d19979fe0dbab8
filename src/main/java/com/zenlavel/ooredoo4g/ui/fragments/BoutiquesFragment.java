/*
 * Shows a list of shops loaded from a local JSON file, lets the user narrow it to one governorate
 * chosen in a separate list activity, and reorders it by distance as the device location changes.
 * Once location permission is held, the Google API client, location request and settings request
 * are built in that order. Connecting leads to onConnected, then checkLocationSettings, then
 * onResult, then startLocationUpdates, and each fix reaches onLocationChanged, which recomputes
 * distances, sorts and refreshes the adapter. The shop list is shared with the adapter and sorted
 * in place, and the governorate list is derived from it. onResume reads static flags on
 * MainActivity to restart updates after a settings dialog or a late permission grant.
 */
package com.zenlavel.ooredoo4g.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Boutique;
import com.zenlavel.ooredoo4g.data.parsers.JsonParser;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.tools.shared.Const;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.ListChoiceActivity;
import com.zenlavel.ooredoo4g.ui.activitys.MainActivity;
import com.zenlavel.ooredoo4g.ui.adapter.BoutiqueAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BoutiquesFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,LocationListener,
        ResultCallback<LocationSettingsResult>, View.OnClickListener {

    private static final String TAG = "Location";
    private BoutiqueAdapter boutiqueAdapter;
    /**
     * Passed to the adapter as its data and sorted in place by updateListBoutique, so its order is
     * the displayed order after each location fix; it stays empty when the JSON file cannot be
     * read.
     */
    private ArrayList<Boutique> boutiqueArrayList = new ArrayList<>();
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Position of the most recent fix; null until onLocationChanged receives a non-null location.
     */
    private LatLng latLngOrigin;
    /**
     * Replaced on every showDialogSearch call; the search and cancel clicks dismiss whichever
     * dialog was shown last.
     */
    private Dialog dialog;
    /**
     * Button of the current search dialog; onActivityResult writes the chosen name on it, so it
     * must come from a dialog already shown.
     */
    private Button gouvernorat;
    /**
     * Distinct governorate names in first-seen order, sent to the choice activity.
     */
    private List<String> gouvernoratList = new ArrayList<>();
    /**
     * Empty string means nothing chosen; it is reset when the dialog opens and set only by a
     * successful choice result.
     */
    private String gouvernoratSelected = "";
    private AlertDialog alertErreurUnselect;
    private Utils utils;
    private FloatingActionButton fab, fabCancel;

    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onResume() {
        super.onResume();
        QuatGApplication.getInstance().trackScreenView("Nos Boutiques");
        // Both "true" and "false" restart updates once, after which the flag is reset so later
        // resumes do not restart them again until the flag is set anew.
        if (MainActivity.choiceUserForLocationSettings.equals("true")) {
            startLocationUpdates();
            MainActivity.choiceUserForLocationSettings="no thing";

        }
        if (MainActivity.choiceUserForLocationSettings.equals("false")) {
            startLocationUpdates();
            MainActivity.choiceUserForLocationSettings="no thing";
        }

        // The cast requires MainActivity as host; the null check keeps a client built in onCreate
        // from being rebuilt, so this branch only covers a permission granted after creation.
        if (((MainActivity) getActivity()).permessionGarented && mGoogleApiClient == null) {
            buildGoogleApiClient();
            createLocationRequest();
            buildLocationSettingsRequest();
        }


    }

    public static BoutiquesFragment newInstance(String param1, String param2) {
        return new BoutiquesFragment();
    }

    public BoutiquesFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreateView reads the shop file through it, and onCreateView runs
        // after onCreate.
        utils = new Utils(getActivity());
        /** permission android 6.0 or more*/
        if (!new Utils(getActivity()).isMarshmollawAndAbove()) {
            buildGoogleApiClient();
            createLocationRequest();
            buildLocationSettingsRequest();
        }
        else {
            marshmollaw();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_boutiques, container, false);
        RecyclerView boutiqueRecyclerView = (RecyclerView) rootView.findViewById(R.id.listBoutique);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fabCancel = (FloatingActionButton) rootView.findViewById(R.id.fabCancel);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        boutiqueRecyclerView.setLayoutManager(llm);
        // A null read leaves the empty list in place, so the adapter and governorate list start
        // empty instead of failing.
        if (utils.getStringFromFile("boutiques.json") != null) {
            boutiqueArrayList = new JsonParser().getListBoutique(utils.getStringFromFile("boutiques.json"));
        }
        boutiqueAdapter = new BoutiqueAdapter(getActivity(), boutiqueArrayList);
        boutiqueRecyclerView.setAdapter(boutiqueAdapter);
        // Runs after the list is loaded; because exist skips names already present, a recreated
        // view does not add duplicates.
        constructListGouvernorat();
        fab.setOnClickListener(this);
        fabCancel.setOnClickListener(this);
        return rootView;
    }
    private void marshmollaw () {
        /** Android M Permission check (Location) **/
        /*_______________permission android 6.0 and above________________________*/

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // The request is made through the activity, so its answer goes to the host activity
            // rather than this fragment; onResume later builds the client when MainActivity
            // reports the grant.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    90);

        } else {
            buildGoogleApiClient();
            createLocationRequest();
            buildLocationSettingsRequest();

        }


    }

    @Override
    public void onClick(View v) {
        // Every button here, including those inside the search dialog, routes to this one listener
        // and is told apart by view id.
        switch (v.getId()) {
            case R.id.fab:
                showDialogSearch();
                break;
            case R.id.fabCancel:
                // Undoes the filter through the adapter and swaps the two buttons back, so exactly
                // one of them is visible at a time.
                boutiqueAdapter.initialize();
                fab.setVisibility(View.VISIBLE);
                fabCancel.setVisibility(View.INVISIBLE);
                break;
            case R.id.gouvernoratButton:
                ActivityForSynchronize.iamInApp = true;
                Intent intent = new Intent (getActivity(), ListChoiceActivity.class);
                intent.putExtra("titleToolbar", "LiSTE DES GOUVERNORATS");
                // The cast holds because the field is always created as an ArrayList.
                intent.putStringArrayListExtra("listChoice", (ArrayList<String>) gouvernoratList);
                startActivityForResult(intent, Const.requestCodeGouvernorat);
                break;
            case R.id.searshButton:
                // Keeps the dialog open with a hint until a governorate has been returned by the
                // choice activity.
                if (gouvernoratSelected.equals(""))
                    Toast.makeText(getActivity(), "veuillez choisir un gouvernorat", Toast.LENGTH_SHORT).show();
                else {
                    boutiqueAdapter.filter(gouvernoratSelected);
                    dialog.dismiss();
                    fab.setVisibility(View.GONE);
                    fabCancel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cancelButton:
                dialog.dismiss();
                break;
        }
    }

    public void showDialogSearch() {
        // Cleared so a choice from an earlier dialog cannot be searched without being picked
        // again.
        gouvernoratSelected = "";
        dialog = new Dialog(getActivity(),R.style.DialogSlideAnim);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_boutique,null);
        dialog.setContentView(view);
        // Anchors the sheet at the bottom edge at full width, with height fitting its content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView titleDialog = (TextView) view.findViewById(R.id.choiceGouvernorat);
        gouvernorat = (Button) view.findViewById(R.id.gouvernoratButton);
        Button searshButton = (Button) view.findViewById(R.id.searshButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);
        /** set type face*/
        TypeFace.setOoredoo(titleDialog, 17, TypeStyle.BOLD);
        TypeFace.setOoredoo(gouvernorat, 15, TypeStyle.REGULAR);
        TypeFace.setOoredoo(searshButton, 15, TypeStyle.BOLD);
        TypeFace.setOoredoo(cancelButton, 15, TypeStyle.BOLD);
        cancelButton.setOnClickListener(this);
        searshButton.setOnClickListener(this);
        gouvernorat.setOnClickListener(this);
        searshButton.setOnClickListener(this);
        dialog.show();
    }

    public void constructListGouvernorat () {
        // Keeps the first occurrence of each name; for example designations Tunis, Sfax, Tunis
        // give the list Tunis, Sfax.
        for (int i =0; i<boutiqueArrayList.size(); i++) {
            if (!exist(boutiqueArrayList.get(i).getBoutiqueGouvernoratDesignation())) {
                gouvernoratList.add(boutiqueArrayList.get(i).getBoutiqueGouvernoratDesignation());
            }
        }
    }

    /**
     * Linear scan with equals, so the argument must not be null and each call costs one pass over
     * the list.
     */
    public boolean exist (String gouvernorat) {
        boolean exist = false;
        for (int i = 0; i < gouvernoratList.size(); i++) {
            if (gouvernorat.equals(gouvernoratList.get(i))) {
                exist = true;
                break;
            }
        }
        return exist;
    }
    /** ----------------- rapporte des autres activity ---------------------*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the governorate request is handled; a cancelled result leaves the earlier selection
        // and button text as they were.
        switch (requestCode) {
            case Const.requestCodeGouvernorat :
                if (resultCode == Activity.RESULT_OK) {
                    String result=data.getStringExtra("result");
                    gouvernorat.setText(result);
                    gouvernoratSelected = result;
                }
                break;
        }
    }

    // -------------------------   LOCATION  ---------------------------------- //

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        // connect is asynchronous, so the outcome arrives later through onConnected or
        // onConnectionFailed rather than on return.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Sets up the location request.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates.
        mLocationRequest.setInterval(Const.UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates.
        mLocationRequest.setFastestInterval(Const.FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setSmallestDisplacement(Const.UPDATE_SMALL_DISTANCE_IN_METERS);

        // High accuracy is set only when the client is already connected at this point; otherwise
        // the request keeps its default priority.
        if (mGoogleApiClient.isConnected()) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Uses a {@link com.google.android.gms.location.LocationSettingsRequest.Builder} to build
     * a {@link com.google.android.gms.location.LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    protected void buildLocationSettingsRequest() {
        Log.i("setiings", "setiings");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // Must follow createLocationRequest since it embeds mLocationRequest; setAlwaysShow makes
        // the system dialog appear without a never option.
        builder.addLocationRequest(mLocationRequest) .setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    public void startLocationUpdates() {
        Log.i("startLocationUpdates", "startLocationUpdates");
        // A fresh connect does not complete at once, so the isConnected check below can still be
        // false; updates then begin through the onConnected, onResult path instead.
        if (!mGoogleApiClient.isConnected())
            mGoogleApiClient.connect();
        // Either fine or coarse permission is enough to ask for updates, which are delivered to
        // onLocationChanged on this fragment.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED){
            if (mGoogleApiClient.isConnected())
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

    }

    //GoogleApiClient.ConnectionCallbacks
    @Override
    public void onConnected(Bundle bundle) {
        // Settings are checked on every connection, and only a successful check starts updates.
        checkLocationSettings();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    //LocationListener
    @Override
    public void onLocationChanged(Location location) {
        // Null locations are ignored, so the list keeps the order from the last real fix.
        if (location != null) {
            latLngOrigin = new LatLng(location.getLatitude(), location.getLongitude());
            updateListBoutique();
        }

    }

    //GoogleApiClient.OnConnectionFailedListener
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection is retried at once with no delay or limit.
        mGoogleApiClient.connect();
    }

    //ResultCallback<LocationSettingsResult>
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        // Only the three codes below are handled; any other code starts nothing.
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.i(TAG, "All location settings are satisfied.");
                startLocationUpdates();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to" +
                        "upgrade location settings ");

                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(getActivity(), Const.REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    Log.i(TAG, "PendingIntent unable to execute request.");
                }
                catch (NullPointerException e) {
                    Log.i(TAG, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // No updates are started in this case, so distances are never computed.
                Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog " +
                        "not created.");
                break;
        }
    }

    protected void checkLocationSettings() {
        // Needs mLocationSettingsRequest already built; the answer comes back asynchronously to
        // onResult.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient,
                        mLocationSettingsRequest
                );
        result.setResultCallback(this);

    }

    public void updateListBoutique () {

        // Each shop's latitude and longitude strings must parse as doubles, or parseDouble throws;
        // null entries are skipped and keep no distance.
        for (int i = 0; i < boutiqueArrayList.size(); i++) {
            Boutique boutique = boutiqueArrayList.get(i);
            if (boutique != null) {
                LatLng LatLngDestination = new LatLng(Double.parseDouble(boutique.getBoutiquLatitude()), Double.parseDouble(boutique.getBoutiqueLongitude()));
                // Distance is measured from latLngOrigin, which is set just before this method
                // runs in onLocationChanged.
                boutique.setDistance(new Utils(getActivity()).CalculationByDistance(latLngOrigin, LatLngDestination));
                Log.i("tag", boutique.getDistance() + boutique.getBoutiqueGouvernoratDesignation());
            }
        }
        // sort list

        Collections.sort(boutiqueArrayList, new Comparateur());
        boutiqueAdapter.update(boutiqueArrayList, latLngOrigin);
    }

    /**
     * Orders shops by ascending distance: distances 2.5 and 7.1 give -1, putting the nearer shop
     * first.
     */
    class Comparateur implements Comparator<Boutique> {
        @Override
        public int compare(Boutique lhs, Boutique rhs) {
            int result = 0;
            // If either side is null the result is 0, so nulls stay where they are relative to
            // their neighbours, because Collections.sort is stable.
            if ((lhs != null) && (rhs != null)) {
                if (lhs.getDistance() < rhs.getDistance())
                    result = -1;
                else if (lhs.getDistance() > rhs.getDistance())
                    result = 1;
            }
            return result;
        }
    }
}
