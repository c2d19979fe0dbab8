/*
 * Shows one product's details from a Produit passed in the launching intent: toolbar title, image,
 * capacity, loyalty points, availability, price and an HTML description in a WebView. onCreate
 * reads the product and the shared image loader, then intViews fills every view from them. The
 * WebView built there is later resumed and paused with the activity's own lifecycle.
 */
package com.zenlavel.ooredoo4g.ui.activitys;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Produit;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.cache.ImageCacheManager;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;

public class DetailsProduitActivity extends ActivityForSynchronize {
    /**
     * Read once in onCreate from the "produit" extra; every view is filled from it.
     */
    Produit produit;
    ImageLoader imageLoader;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra must be present, or the getDesignation call below fails with a
        // NullPointerException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_produit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleToolbar = (TextView) findViewById(R.id.titleToolbar);
        produit = (Produit) getIntent().getSerializableExtra("produit");
        titleToolbar.setText(produit.getDesignation());
        imageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        // Must precede getSupportActionBar, which returns the toolbar installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TypeFace.setOoredoo(titleToolbar, 17, TypeStyle.BOLD);
        // Runs after imageLoader is set, because the product image is fetched through it.
        intViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up closes this screen and returns to the previous activity in the stack.
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }


    private void intViews() {
        TextView produit_title = (TextView) findViewById(R.id.produit_title);
        TextView ziseGo = (TextView) findViewById(R.id.ziseGo);
        TextView merci = (TextView) findViewById(R.id.merci);
        ImageView dispo_icon = (ImageView) findViewById(R.id.dispo_icon);
        TextView produit_price = (TextView) findViewById(R.id.produit_price);
        TextView dispo_text = (TextView) findViewById(R.id.dispo_text);
        TextView produitOldPrice = (TextView) findViewById(R.id.oldPrice);
        TextView powerOldPrice = (TextView) findViewById(R.id.poweroldPrice);
        // Both old-price views are drawn struck through, so the normal price reads as crossed out
        // during a promotion.
        powerOldPrice.setPaintFlags(produitOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView powerPrice = (TextView) findViewById(R.id.power);
        produitOldPrice.setPaintFlags(produitOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        NetworkImageView produit_img = (NetworkImageView) findViewById(R.id.produit_img);
        // Shown until the network image loads, and kept if it never does.
        produit_img.setDefaultImageResId(R.drawable.photo_vide_produit);

        TypeFace.setOoredoo(produit_title, 16, TypeStyle.BOLD);
        TypeFace.setOoredoo(produit_price, 18, TypeStyle.BOLD);
        TypeFace.setOoredoo(powerPrice, 13, TypeStyle.BOLD);
        TypeFace.setOoredoo(produitOldPrice,15,TypeStyle.BOLD);
        TypeFace.setOoredoo(powerOldPrice,12,TypeStyle.BOLD);
        TypeFace.setOoredoo(ziseGo, 15, TypeStyle.REGULAR);
        TypeFace.setOoredoo(merci, 15, TypeStyle.REGULAR);
        TypeFace.setOoredoo(dispo_text, 15, TypeStyle.REGULAR);
        // An empty point count leaves the layout's own text; a null value would throw here.
        if(!produit.getPointMerci().equals(""))
            merci.setText("OU " + produit.getPointMerci() + " Merci");
        produit_img.setImageUrl(produit.getImageUrl(), imageLoader);
        ziseGo.setText(produit.getCapacite());
        produit_title.setText(produit.getDesignation());

        // prices look like "<units>D<decimals>"; the decimals are shown as a superscript
        String[] separatedNormalPrice = produit.getPrixNormal().split("D");
        String firstPortionNormalPrice = separatedNormalPrice[0];
        // Both prices need a part after "D": "12D500" gives "12" and superscript "D500", but "12"
        // or "12D" leaves one element and index 1 throws. The promo price is split even when no
        // promotion applies, so it must match too.
        String secondPortionNormalPrice =separatedNormalPrice[1];
        String[] separatedPromoPrice = produit.getPrixPromo().split("D");
        String firstPortionPromoPrice = separatedPromoPrice[0];
        String secondPortionPromoPrice =separatedPromoPrice[1];
        // Only the string "1" counts as a promotion.
        if (produit.getPromo().equals("1")) {
            produitOldPrice.setVisibility(View.VISIBLE);
            produitOldPrice.setText(firstPortionNormalPrice);
            powerOldPrice.setText(Html.fromHtml("<sup>"+"D"+secondPortionNormalPrice + "</sup>"));
            produit_price.setText(firstPortionPromoPrice);
            powerPrice.setText(Html.fromHtml("<sup>"+"D"+secondPortionPromoPrice+"</sup>"));
        }
        else {
            // INVISIBLE rather than GONE keeps the layout space, so the current price does not
            // shift.
            produitOldPrice.setVisibility(View.INVISIBLE);
            produit_price.setText(firstPortionNormalPrice);
            powerPrice.setText(Html.fromHtml("<sup>"+"D"+secondPortionNormalPrice+"</sup>"));
        }

        // Only availability sets an icon; otherwise the layout's default image stays.
        if (produit.getEtatDisponible().equals("1")) {
            dispo_icon.setImageResource(R.drawable.dispo_oui);
            dispo_text.setText(R.string.disponible_text);
        } else
            dispo_text.setText(R.string.non_disponible_text);

        webView = (WebView) findViewById(R.id.detailsProduit);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings()
                .setJavaScriptEnabled(true);

        webView.getSettings()
                .setAllowFileAccess(true);

        webView.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        StringBuilder htmlContent = new StringBuilder();
        htmlContent.append("<HTML><HEAD><LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>");
        htmlContent.append(produit.getDetailHtml());
        htmlContent.append("</body></HTML>");
        String htmlSrc = htmlContent.toString();
        // The base URL makes the relative "styles.css" link resolve inside the app's FR assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/FR/.", htmlSrc, "text/html", "UTF-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from other screens.
        QuatGApplication.getInstance().trackScreenView("Détails Produits");
        // Safe to call here because onCreate has already created the WebView through intViews.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the activity is not in the foreground.
        webView.onPause();
    }
}
