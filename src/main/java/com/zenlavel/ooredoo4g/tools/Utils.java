/*
 * Gathers helpers that each depend on the Context given at construction: reading a private app
 * file as UTF-8 text, checking for a connected network and the SDK level, computing the distance
 * between two map points, and showing a forfait's details in a dialog. The methods share no state
 * beyond that Context and can be called in any order. getStringFromFile can read back files that
 * JsonRequestHelper saves with openFileOutput.
 */
package com.zenlavel.ooredoo4g.tools;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.DetailsSubSousForfait;
import com.zenlavel.ooredoo4g.tools.shared.Const;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.adapter.ListDetailsSubSousForfaitAdapter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class Utils {
    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /**
     * @return the text of the private file fileName, null when there is none
     */
    public String getStringFromFile(String fileName) {
        // A missing file makes openFileInput throw FileNotFoundException, which is an IOException,
        // so it ends in the null return below, as a read error does.
        try (FileInputStream inputStream = context.openFileInput(fileName)) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            // Reads in 8 KB chunks; n is how many bytes the last read filled, so only those bytes
            // are copied.
            byte[] buffer = new byte[8192];
            for (int n; (n = inputStream.read(buffer)) != -1; )
                content.write(buffer, 0, n);
            // The bytes are decoded only after all of them are read, so a multi-byte UTF-8
            // character split across two chunks still decodes whole.
            return content.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public boolean getNetworkstate() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isMarshmollawAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * @return the great-circle distance in km between the two points, rounded to two decimals
     */
    public double CalculationByDistance(LatLng StartP, LatLng EndP) {
        // This is the haversine formula: a is the squared half-chord between the points and c is
        // the central angle in radians.
        double dLat = Math.toRadians(EndP.latitude - StartP.latitude);
        double dLon = Math.toRadians(EndP.longitude - StartP.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(StartP.latitude)) * Math.cos(Math.toRadians(EndP.latitude))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        // Multiplying by 100, rounding and dividing by 100.0 keeps two decimals; for example
        // 12.3456 becomes 1234.56, then 1235, then 12.35. The unit is that of Const.RADIUS.
        return Math.round(Const.RADIUS * c * 100) / 100.0;
    }

    /**
     * shows the details (name, value) of a forfait in a dialog
     */
    public void showDialog(String title, List<DetailsSubSousForfait> detailsSubSousForfaitList) {
        final Dialog dialog = new Dialog(context);
        // The views below are looked up in the dialog's own layout, so setContentView must run
        // first.
        dialog.setContentView(R.layout.dialog_details_forfait);
        TextView titleDialog = (TextView) dialog.findViewById(R.id.title_dialog);
        TypeFace.setOoredoo(titleDialog, 17, TypeStyle.BOLD);
        titleDialog.setText(title);
        ListView listDetails = (ListView) dialog.findViewById(R.id.list_details);
        listDetails.setAdapter(new ListDetailsSubSousForfaitAdapter(context, detailsSubSousForfaitList));
        // Only this view dismisses the dialog explicitly, but a Dialog is cancelable by default,
        // so the back button also closes it.
        dialog.findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
