/*
 * Loads produits.json into Produit records, shows them in a RecyclerView through ProduitAdapter,
 * and builds distinct brand and price-range lists from them for filtering. The fab opens a bottom
 * dialog. Its brand and price buttons launch ListChoiceActivity for a result with the matching
 * list, and onActivityResult stores the picked value in marque or prix and shows it on the button.
 * Search calls filterListProduct, which asks the adapter to filter and shows the no-product text
 * if nothing matches. fabCancel calls the adapter's initialize and swaps the buttons back. marque
 * and prix are shared state: showDialog clears them, onActivityResult sets them, and the filter
 * reads them.
 */
package com.zenlavel.ooredoo4g.ui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlavel.ooredoo4g.R;
import com.zenlavel.ooredoo4g.data.model.Produit;
import com.zenlavel.ooredoo4g.data.parsers.JsonParser;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.QuatGApplication;
import com.zenlavel.ooredoo4g.tools.Utils;
import com.zenlavel.ooredoo4g.tools.shared.Const;
import com.zenlavel.ooredoo4g.tools.style.TypeFace;
import com.zenlavel.ooredoo4g.tools.style.TypeStyle;
import com.zenlavel.ooredoo4g.ui.activitys.ActivityForSynchronize;
import com.zenlavel.ooredoo4g.ui.activitys.ListChoiceActivity;
import com.zenlavel.ooredoo4g.ui.activitys.MainActivity;
import com.zenlavel.ooredoo4g.ui.adapter.ProduitAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProduitFragment extends Fragment implements View.OnClickListener {


    private RecyclerView conseilsListView;
    private TextView title_;
    private Toolbar tToolbar;
    private FloatingActionButton fab;
    private ProduitAdapter produitAdapter;
    private ArrayList<Produit> listOfProduit = new ArrayList<>();

    Button marqueButton, prixButton, searshButton, cancelButton;
    private Dialog dialog;
    private FloatingActionButton fabCancel;
    /**
     * Hold each brand and each price range once, in the order first seen in listOfProduit.
     */
    private List<String> listMarque = new ArrayList<>();
    private List<String> listPrice = new ArrayList<>();
    /**
     * An empty string means no criterion has been chosen; the search is allowed only when at least
     * one of marque and prix is non-empty.
     */
    private String marque = "";
    private String prix = "";
    private TextView nooProductText;
    AlertDialog alertErreurUnselect;

    public ProduitFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_produit, container, false);
        conseilsListView = (RecyclerView) rootView.findViewById(R.id.listproduit);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        conseilsListView.setLayoutManager(llm);

        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fabCancel = (FloatingActionButton) rootView.findViewById(R.id.fabCancel);
        nooProductText = (TextView) rootView.findViewById(R.id.no_product);
        TypeFace.setOoredoo(nooProductText, 15, TypeStyle.REGULAR);
        Utils utils = new Utils(getActivity());

        // The adapter is created only when the file text is non-null; otherwise produitAdapter
        // stays null and the list stays empty.
        if (utils.getStringFromFile("produits.json") != null) {
            listOfProduit = new JsonParser().getListProduits(utils.getStringFromFile("produits.json"));
            Log.d("", listOfProduit.size() + "");
            produitAdapter = new ProduitAdapter(getActivity(), listOfProduit);
            conseilsListView.setAdapter(produitAdapter);
        }

        // With no products, the message is shown and the fab is hidden with INVISIBLE, which keeps
        // its space in the layout.
        if (listOfProduit.size() == 0) {
            nooProductText.setVisibility(View.VISIBLE);
            fab.setVisibility(View.INVISIBLE);
        }

        // These must run after listOfProduit is loaded, since both read it to build the choice
        // lists.
        constructListMarque();
        constructListPrice();


        fab.setOnClickListener(this);
        fabCancel.setOnClickListener(this);

        ((MainActivity) getActivity())
                .getSupportActionBar().setHomeButtonEnabled(true);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        QuatGApplication.getInstance().trackScreenView("Nos Produits");
    }


    /**
     * Clears both criteria and builds a new Dialog each time. The button fields are then pointed
     * at this dialog's buttons, which onActivityResult later relabels.
     */
    public void showDialog() {
        marque = "";
        prix = "";

        dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);


        View v = getActivity().getLayoutInflater().inflate(R.layout.popup_searsh_telephone_layout, null);
        dialog.setContentView(v);
        // The dialog window is anchored to the bottom, full width, with its height wrapping the
        // content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        TextView titleDialog = (TextView) v.findViewById(R.id.title_popup);
        marqueButton = (Button) v.findViewById(R.id.marqueButton);
        prixButton = (Button) v.findViewById(R.id.prixButton);
        searshButton = (Button) v.findViewById(R.id.searshButton);
        cancelButton = (Button) v.findViewById(R.id.cancelButton);

        TypeFace.setOoredoo(titleDialog, 17, TypeStyle.BOLD);
        TypeFace.setOoredoo(marqueButton, 15, TypeStyle.REGULAR);
        TypeFace.setOoredoo(prixButton, 15, TypeStyle.REGULAR);
        TypeFace.setOoredoo(searshButton, 15, TypeStyle.BOLD);
        TypeFace.setOoredoo(cancelButton, 15, TypeStyle.BOLD);

        cancelButton.setOnClickListener(this);
        searshButton.setOnClickListener(this);
        marqueButton.setOnClickListener(this);
        prixButton.setOnClickListener(this);
        searshButton.setOnClickListener(this);


        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // One listener serves the two fabs and the four dialog buttons, which are told apart by
        // view id.
        switch (v.getId()) {
            case R.id.fab:
                showDialog();
                break;
            case R.id.fabCancel:
                Log.i("cancel", "cancel");
                // After the adapter's initialize, the fab comes back, fabCancel hides, and the
                // no-product text is hidden, so a new search can begin.
                produitAdapter.initialize();

                fab.setVisibility(View.VISIBLE);
                fabCancel.setVisibility(View.INVISIBLE);
                nooProductText.setVisibility(View.INVISIBLE);
                break;
            case R.id.searshButton:

                // With both criteria empty, a toast is shown and the dialog stays open. Otherwise
                // the list is filtered, the fab is removed with GONE, and fabCancel appears.
                if (marque.equals("") && prix.equals(""))
                    Toast.makeText(getActivity(), "Veuillez choisir au moins un critère de recherche ", Toast.LENGTH_SHORT).show();
                else {
                    filterListProduct();
                    dialog.dismiss();
                    fab.setVisibility(View.GONE);
                    fabCancel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cancelButton:
                dialog.dismiss();
                break;

            case R.id.marqueButton:
                // The request code tells onActivityResult which criterion the result belongs to.
                // The cast to ArrayList holds because listMarque is created as an ArrayList.
                ActivityForSynchronize.iamInApp=true;
                Intent intent1 = new Intent(getActivity(), ListChoiceActivity.class);
                intent1.putExtra("titleToolbar", "MARQUE");
                intent1.putStringArrayListExtra("listChoice", (ArrayList<String>) listMarque);
                startActivityForResult(intent1, Const.requestCodeMarque);

                break;
            case R.id.prixButton:
                ActivityForSynchronize.iamInApp=true;
                Intent intent2 = new Intent(getActivity(), ListChoiceActivity.class);
                intent2.putExtra("titleToolbar", "PRIX");
                intent2.putStringArrayListExtra("listChoice", (ArrayList<String>) listPrice);
                startActivityForResult(intent2, Const.requestCodePrix);
                break;

            default:
                break;
        }

    }


    /**
     * Adds each brand only if exist has not found it yet. For example, products with brands A, B,
     * A give listMarque = [A, B]; each check scans the list so far.
     */
    public void constructListMarque() {
        for (int i = 0; i < listOfProduit.size(); i++)
            if (!exist(listOfProduit.get(i).getMarqueDesignation()))
                listMarque.add(listOfProduit.get(i).getMarqueDesignation());
    }


    /**
     * Returns true on the first entry equal to marque; equals makes the match exact and
     * case-sensitive.
     */
    public boolean exist(String marque) {
        boolean find = false;
        for (int i = 0; i < listMarque.size(); i++)
            if (marque.equals(listMarque.get(i))) {
                find = true;
                break;
            }
        return find;
    }

    /**
     * Builds price ranges the same way: ranges X, Y, X give listPrice = [X, Y].
     */
    public void constructListPrice() {
        for (int i = 0; i < listOfProduit.size(); i++)
            if (!existPrice(listOfProduit.get(i).getProduitIntervalle()))
                listPrice.add(listOfProduit.get(i).getProduitIntervalle());
    }


    /**
     * Same linear, exact-match scan as exist, applied to listPrice.
     */
    public boolean existPrice(String price) {
        boolean find = false;
        for (int i = 0; i < listPrice.size(); i++)
            if (price.equals(listPrice.get(i))) {
                find = true;
                break;
            }
        return find;
    }

    /**
     * Either criterion may be empty when passed to the adapter. If the adapter's arrayList is
     * empty after filtering, the no-product text is shown; in this file only the fabCancel branch
     * hides it again.
     */
    public void filterListProduct() {
        if (marque.equals("") && prix.equals(""))
            Toast.makeText(getActivity(), "Veuilez choisir un critère de recherche", Toast.LENGTH_SHORT).show();
        else {
            produitAdapter.filter(marque, prix);
            dialog.dismiss();

            if (produitAdapter.arrayList.size() == 0)
                nooProductText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only RESULT_OK updates a criterion, so backing out of the choice screen keeps the earlier
     * value. The chosen string from the "result" extra becomes both the filter value and the
     * button label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("OnactivtyResult", "Actsjs");
        switch (requestCode) {
            case Const.requestCodeMarque:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("result");
                    marque = result;
                    marqueButton.setText(result);
                }

                break;
            case Const.requestCodePrix:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("result");
                    prix = result;
                    prixButton.setText(result);
                }
                break;
        }

    }
}
