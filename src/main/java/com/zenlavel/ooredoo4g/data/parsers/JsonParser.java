/*
 * Turns JSON response strings into lists of the app's model objects, with one public method per
 * payload type. Each method builds a JSONObject from the whole string, takes one top-level array
 * by a fixed key and maps every element into a model instance through its setters. The forfait
 * method goes down several levels and picks which keys to read from a "1" flag at two of those
 * levels. The parser keeps no state between calls, so the methods can be called in any order and
 * each call returns a new list.
 */
package com.zenlavel.ooredoo4g.data.parsers;

import android.util.Log;

import com.zenlavel.ooredoo4g.data.model.Boutique;
import com.zenlavel.ooredoo4g.data.model.DetailsSubSousForfait;
import com.zenlavel.ooredoo4g.data.model.Forfait;
import com.zenlavel.ooredoo4g.data.model.Presentation;
import com.zenlavel.ooredoo4g.data.model.Produit;
import com.zenlavel.ooredoo4g.data.model.Services;
import com.zenlavel.ooredoo4g.data.model.SousForfait;
import com.zenlavel.ooredoo4g.data.model.SubSousForfait;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can be shared by callers or a new one made for each response.
 */
public class JsonParser {

    /**
     * Nothing to set up, since every method works only on the string it is given.
     */
    public JsonParser() {

    }

    /**
     * Expects a JSON object whose "Produits" array holds objects with twelve string fields each,
     * and returns one Produit per element in array order.
     */
    public ArrayList<Produit> getListProduits(String response) {
        ArrayList<Produit> listProduits = new ArrayList<>();

        try {
            // Throws if the text is not a JSON object or the "Produits" key is missing or not an
            // array, which jumps straight to the catch and returns an empty list.
            JSONArray _produits = new JSONObject(response).getJSONArray("Produits");
            for (int i = 0; i < _produits.length(); i++) {
                JSONObject _jsonObject = _produits.getJSONObject(i);

                // getString throws when a key is absent and turns numbers or booleans into text,
                // so an element must have all twelve keys to be kept.
                Produit produit = new Produit();
                produit.setId(_jsonObject.getString("Produit_ID"));
                produit.setDesignation(_jsonObject.getString("Produit_Designation"));
                produit.setImageUrl(_jsonObject.getString("Produit_Image_Url"));
                produit.setDetailHtml(_jsonObject.getString("Produit_Details_Html"));
                produit.setMarqueDesignation(_jsonObject.getString("Produit_Model_Desgination"));
                produit.setPromo(_jsonObject.getString("Produit_Promo"));
                produit.setPrixNormal(_jsonObject.getString("Produit_Prix_Normal"));
                produit.setPrixPromo(_jsonObject.getString("Produit_Prix_Promo"));
                produit.setEtatDisponible(_jsonObject.getString("Produit_Etat_Disponible"));
                produit.setCapacite(_jsonObject.getString("Produit_Capacite"));
                produit.setPointMerci(_jsonObject.getString("Produit_Point_Merci"));
                produit.setProduitIntervalle(_jsonObject.getString("Produit_interval"));
                // An item is added only after all its fields are set, so when an element fails
                // part way, the products before it are still returned and that element and all
                // later ones are lost.
                listProduits.add(produit);
            }
        } catch (Exception e) {
            // Any Exception is caught here, not just JSONException, so the method never throws and
            // hands back whatever list was built up to the failure.
            Log.e("errrrrrr", "eeeee");
        }
        // Runs on both success and failure, so the logged count is also the only sign of how far a
        // failed parse got.
        Log.d("size", String.valueOf(listProduits.size()));
        return listProduits;
    }

    /**
     * Same pattern as getListProduits for the "Services" array, but each service also carries its
     * own nested list of Presentation entries.
     */
    public ArrayList<Services> getListServices(String response) {
        ArrayList<Services> ServicesArrayList = new ArrayList<>();
        try {

            // If the response or the top-level key is bad, the catch is reached before any service
            // is built and an empty list comes back.
            JSONArray _services = new JSONObject(response).getJSONArray("Services");
            for (int i = 0; i < _services.length(); i++) {
                JSONObject _jsonObject = _services.getJSONObject(i);

                Services services = new Services();
                services.setServiceId(_jsonObject.getString("Service_ID"));
                services.setServicesDesig(_jsonObject.getString("Service_Desigantion"));
                services.setServiceDescription(_jsonObject.getString("Service_Discription"));
                services.setServicesImageName(_jsonObject.getString("Service_Image_Nom"));
                services.setServicesImageUrl(_jsonObject.getString("Service_Image_Url"));
                services.setServiceIconUrl(_jsonObject.getString("Service_Icon_Url"));
                services.setServicesLienPartage(_jsonObject.getString("Service_Lien_Pratge"));

                // "Tableau_details" is required on every service, and an empty array gives an
                // empty presentation list, not a failure.
                JSONArray _jsonArray = _jsonObject.getJSONArray("Tableau_details");
                ArrayList<Presentation> presentationArrayList = new ArrayList<>();
                for (int j = 0; j < _jsonArray.length(); j++) {
                    JSONObject _jsonObject1 = _jsonArray.getJSONObject(j);

                    // These nested entries get no Presentation_ID, unlike the ones built in
                    // getListPresentation, so their id stays at whatever Presentation starts with.
                    Presentation presentation = new Presentation();
                    presentation.setPresentation_type_champ(_jsonObject1.getString("Type_Champ"));
                    presentation.setPresentation_url_champ_image(_jsonObject1.getString("Url_Champ_Image"));
                    presentation.setPresentation_nom_champ_image(_jsonObject1.getString("Nom_Image_Champ"));
                    presentation.setPresentation_url_champ_type(_jsonObject1.getString("Url_Champ_Type"));
                    presentation.setPresentation_text_champ(_jsonObject1.getString("Text_Champ"));
                    presentationArrayList.add(presentation);
                }
                // The nested list is attached before the service is added, so a bad detail row
                // drops the whole service and every later one.
                services.setPresentationArrayList(presentationArrayList);
                ServicesArrayList.add(services);
            }
        } catch (Exception e) {
            // Catches every Exception, so a malformed payload gives a shorter or empty list and
            // never an error for the caller.
            Log.e("errrrrrr", "eeeee");
        }
        // The log tag says services, but the value is the size of the list this method returns.
        Log.i("subservicesSize", "" + ServicesArrayList.size());
        return ServicesArrayList;
    }

    /**
     * Reads the "Boutiques" array and maps seven string fields per shop, keeping latitude and
     * longitude as text exactly as getString returns them.
     */
    public ArrayList<Boutique> getListBoutique(String response) {
        ArrayList<Boutique> boutiquesArrayList = new ArrayList<>();
        try {

            // The whole response must be a JSON object; a top-level array or plain text fails here
            // and returns an empty list.
            JSONArray _boutiques = new JSONObject(response).getJSONArray("Boutiques");
            for (int i = 0; i < _boutiques.length(); i++) {
                JSONObject _jsonObject = _boutiques.getJSONObject(i);

                Boutique boutique = new Boutique();
                boutique.setBoutiqueId(_jsonObject.getString("Boutique_ID"));
                boutique.setBoutiqueDesignation(_jsonObject.getString("Boutique_Desigantion"));
                boutique.setBoutiquLatitude(_jsonObject.getString("Boutique_Lat"));
                boutique.setBoutiqueLongitude(_jsonObject.getString("Boutique_Long"));
                boutique.setBoutiqueAdresse(_jsonObject.getString("Boutique_Adresse"));
                boutique.setBoutiqueGouvernoratId(_jsonObject.getString("Boutique_Gouvernorat_ID"));
                boutique.setBoutiqueGouvernoratDesignation(_jsonObject.getString("Boutique_Gouvernorat_Desigantion"));
                // Shops are kept in response order, and the list stops at the first element that
                // lacks any of the seven keys.
                boutiquesArrayList.add(boutique);
            }
        } catch (Exception e) {
            // Catches every Exception and returns the shops parsed so far.
            Log.e("errrrrrr", "eeeee");
        }
        Log.i("subservicesSize", "" + boutiquesArrayList.size());
        return boutiquesArrayList;
    }


    /**
     * Builds a tree of up to five levels: Forfait, SousForfait, SubSousForfait, an optional inner
     * SubSousForfait list, and DetailsSubSousForfait name and value pairs. Which keys are read at
     * the third level depends on the string flags read one level above.
     */
    public ArrayList<Forfait> getListForfait(String response) {

        ArrayList<Forfait> listForfaits = new ArrayList<>();

        try {

            // Unlike the three methods above, only JSONException is caught below, so any other
            // runtime exception thrown while parsing goes up to the caller.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray _forfaits = jsonObject.getJSONArray("Forfaits");
            for (int i = 0; i < _forfaits.length(); i++) {
                JSONObject _jsonObject = _forfaits.getJSONObject(i);
                Forfait forfait = new Forfait();

                // le type d'un forfait (Mobile, internet, ...)
                forfait.setTypeForfaitID(_jsonObject.getString("TypeForafait_ID"));
                forfait.setTypeForfaitDesignation(_jsonObject.getString("TypeForfait_Desigantion"));

                // Each entry of "TypeForfait_ListeImages" must be an object with an "Image_Url"
                // key, not a bare string, and only that URL is kept.
                JSONArray listImagesForfaits = _jsonObject.getJSONArray("TypeForfait_ListeImages");
                List<String> listImages = new ArrayList<>();
                for (int j = 0; j < listImagesForfaits.length(); j++) {
                    JSONObject _listImageForfaitsJsonObject = listImagesForfaits.getJSONObject(j);
                    listImages.add(_listImageForfaitsJsonObject.getString("Image_Url"));
                }
                forfait.setTypeForfaitListImages(listImages);

                // les sous-forfaits du forfait
                JSONArray _listSousForfaits = _jsonObject.getJSONArray("TableauForfait");
                // The same key "TableauForfait" is read again one level down, so the sub-forfait
                // objects are nested inside these sub-forfait objects.
                List<SousForfait> sousForfaitList = new ArrayList<>();
                for (int k = 0; k < _listSousForfaits.length(); k++) {
                    JSONObject _listSousForfaitsJsonObject = _listSousForfaits.getJSONObject(k);
                    SousForfait sousForfait = new SousForfait();

                    // les informations de base d'un sous-forfait (désignation, détails, image)
                    sousForfait.setSousForfaitDesignation(_listSousForfaitsJsonObject.getString("Forfait_Designation"));
                    sousForfait.setSousForfaitDetails(_listSousForfaitsJsonObject.getString("Forfait_Details"));
                    sousForfait.setSousForfaitsImagePresentative(_listSousForfaitsJsonObject.getString("Forfait_Image_Url"));

                    // la liste des images du sous forfait

                    JSONArray _listSousForfaitImages = _listSousForfaitsJsonObject.getJSONArray("Forfait_Liste_Images");
                    List<String> listSousForfaitsImages = new ArrayList<>();
                    for (int l = 0; l < _listSousForfaitImages.length(); l++) {
                        JSONObject _listSousForfaitImagesJSonObject = _listSousForfaitImages.getJSONObject(l);
                        listSousForfaitsImages.add(_listSousForfaitImagesJSonObject.getString("Image_Url"));
                    }

                    sousForfait.setSousForfaitListImages(listSousForfaitsImages);

                    // Le sous-sous-forfait

                    JSONArray _listSubSousForfait = _listSousForfaitsJsonObject.getJSONArray("TableauForfait");
                    // Entries here take one of two shapes, chosen by the flag just stored with
                    // setSousForfaitDetails: only the exact string "1" picks the full shape, and
                    // any other value, such as "0" or "2", picks the short one.
                    List<SubSousForfait> subSousForfaitList = new ArrayList<>();
                    for (int m = 0; m < _listSubSousForfait.length(); m++) {
                        JSONObject _listSubSousForfaitJsonObject = _listSubSousForfait.getJSONObject(m);
                        SubSousForfait subSousForfait = new SubSousForfait();

                        // here we find (designation, details, image presentative) if sousForfaitDetails == 1
                        // or (designation, list of details) otherwise

                        if (sousForfait.getSousForfaitDetails().equals("1")) {

                            // Full shape: designation, a second "1" flag in SousForfait_Details,
                            // an image URL and an image list, all of which must be present or the
                            // parse stops.
                            subSousForfait.setDesgnationSubSouForfait(
                                    _listSubSousForfaitJsonObject.getString("SousForfaitDetails_Desigantion"));
                            subSousForfait.setDetailsSubSouForfait(
                                    _listSubSousForfaitJsonObject.getString("SousForfait_Details"));
                            subSousForfait.setUrlSubSouForfait(
                                    _listSubSousForfaitJsonObject.getString("SousForfaitDetails_Image_Url"));

                            // here we find (list of images)

                            JSONArray _listSubSousForfaitImages = _listSubSousForfaitJsonObject.getJSONArray("SousForfait_Liste_Images");
                            List<String> listSubSousForfaitsImages = new ArrayList<>();
                            // The loop variable l reuses the name of the outer image loop's index,
                            // which is legal only because that loop has already ended here.
                            for (int l = 0; l < _listSubSousForfaitImages.length(); l++) {
                                JSONObject _listSubSousForfaitImagesJSonObject = _listSubSousForfaitImages.getJSONObject(l);
                                listSubSousForfaitsImages.add(_listSubSousForfaitImagesJSonObject.getString("Image_Url"));
                            }
                            subSousForfait.setSubSousForfaitListImage(listSubSousForfaitsImages);

                            // here we find (list of sousSousForfaits) if detailsSubSouForfait == 1
                            // or (list of details) otherwise

                            if (subSousForfait.getDetailsSubSouForfait().equals("1")) {

                                // With SousForfait_Details equal to "1", the entry holds another
                                // level of SubSousForfait objects under "TableauSousForfait", each
                                // with its own designation, details and
                                // "SousSousForfait_TableauDetails" pairs.
                                JSONArray _listSubSubSousForfait = _listSubSousForfaitJsonObject.getJSONArray("TableauSousForfait");
                                List<SubSousForfait> subSousForfaits = new ArrayList<>();
                                for (int x = 0; x < _listSubSubSousForfait.length(); x++) {
                                    JSONObject _listSubSubSousForfaitJsonObject = _listSubSubSousForfait.getJSONObject(x);
                                    SubSousForfait subSousForfait1 = new SubSousForfait();

                                    // These inner objects get no image URL or image list; only
                                    // designation, details and detail pairs are set.
                                    subSousForfait1.setDesgnationSubSouForfait(
                                            _listSubSubSousForfaitJsonObject.getString("SousSousForfaitDetails_Desigantion"));
                                    subSousForfait1.setDetailsSubSouForfait(
                                            _listSubSubSousForfaitJsonObject.getString("SousSousForfait_Details"));

                                    JSONArray _listSubSouForfaitDetails = _listSubSubSousForfaitJsonObject.getJSONArray("SousSousForfait_TableauDetails");
                                    List<DetailsSubSousForfait> detailsSubSousForfaitList = new ArrayList<>();
                                    for (int n = 0; n < _listSubSouForfaitDetails.length(); n++) {
                                        JSONObject _listDetailsSubSousForfaitsJsonObject = _listSubSouForfaitDetails.getJSONObject(n);
                                        DetailsSubSousForfait detailsSubSousForfait = new DetailsSubSousForfait();

                                        detailsSubSousForfait.setChampName(_listDetailsSubSousForfaitsJsonObject.getString("Details_Titre"));
                                        detailsSubSousForfait.setChampValue(_listDetailsSubSousForfaitsJsonObject.getString("Details_Value"));
                                        detailsSubSousForfaitList.add(detailsSubSousForfait);
                                    }
                                    subSousForfait1.setDetailsSousForfaitList(detailsSubSousForfaitList);
                                    subSousForfaits.add(subSousForfait1);
                                }
                                // In this branch setDetailsSousForfaitList is not called on the
                                // outer entry, so its details come only through the inner list.
                                subSousForfait.setSubSousForfaitList(subSousForfaits);
                            } else {

                                // Here we find details of subSousForfait
                                JSONArray _listSubSouForfaitDetails = _listSubSousForfaitJsonObject.getJSONArray("SousForfait_TableauDetails");
                                // Example: flags "1" and then "0" give an entry with designation,
                                // details, image URL, images and the flat
                                // "SousForfait_TableauDetails" pairs, but no inner list.
                                List<DetailsSubSousForfait> detailsSubSousForfaitList = new ArrayList<>();
                                for (int n = 0; n < _listSubSouForfaitDetails.length(); n++) {
                                    JSONObject _listDetailsSubSousForfaitsJsonObject = _listSubSouForfaitDetails.getJSONObject(n);
                                    DetailsSubSousForfait detailsSubSousForfait = new DetailsSubSousForfait();

                                    detailsSubSousForfait.setChampName(_listDetailsSubSousForfaitsJsonObject.getString("Details_Titre"));
                                    detailsSubSousForfait.setChampValue(_listDetailsSubSousForfaitsJsonObject.getString("Details_Value"));
                                    detailsSubSousForfaitList.add(detailsSubSousForfait);
                                }

                                subSousForfait.setDetailsSousForfaitList(detailsSubSousForfaitList);
                            }
                        } else {
                            // Here we find details of subSousForfait
                            subSousForfait.setDesgnationSubSouForfait(
                                    _listSubSousForfaitJsonObject.getString("SousForfaitDetails_Desigantion"));

                            // Short shape: only designation and detail pairs are read, so an entry
                            // in this shape may omit the image and details keys that the full
                            // shape needs.
                            JSONArray _listSubSouForfaitDetails = _listSubSousForfaitJsonObject.getJSONArray("SousForfait_TableauDetails");
                            List<DetailsSubSousForfait> detailsSubSousForfaitList = new ArrayList<>();
                            for (int n = 0; n < _listSubSouForfaitDetails.length(); n++) {
                                JSONObject _listDetailsSubSousForfaitsJsonObject = _listSubSouForfaitDetails.getJSONObject(n);
                                DetailsSubSousForfait detailsSubSousForfait = new DetailsSubSousForfait();

                                detailsSubSousForfait.setChampName(_listDetailsSubSousForfaitsJsonObject.getString("Details_Titre"));
                                detailsSubSousForfait.setChampValue(_listDetailsSubSousForfaitsJsonObject.getString("Details_Value"));
                                detailsSubSousForfaitList.add(detailsSubSousForfait);
                            }

                            subSousForfait.setDetailsSousForfaitList(detailsSubSousForfaitList);
                        }

                        // Every entry is added whichever branch built it, so a list can hold
                        // objects in different shapes, and readers must check the same flags to
                        // know which fields are set.
                        subSousForfaitList.add(subSousForfait);
                    }

                    sousForfait.setSubSousForfaitList(subSousForfaitList);
                    sousForfaitList.add(sousForfait);
                }
                // Lists are attached only once fully built, so a missing key deep in the tree
                // drops that whole forfait and all later ones, while earlier forfaits stay in the
                // result.
                forfait.setSousForfaitList(sousForfaitList);
                listForfaits.add(forfait);
            }
        } catch (JSONException e) {
            // The tag is "size" even though an error message is logged here, and the partial list
            // is still returned below.
            Log.e("size", e.getMessage());
        }
        Log.d("size", String.valueOf(listForfaits.size()));
        return listForfaits;
    }

    /**
     * Reads the top-level "Presentation" array into the same Presentation model used inside
     * services, and this time also sets the id.
     */
    public ArrayList<Presentation> getListPresentation(String response) {
        ArrayList<Presentation> presentationArrayList = new ArrayList<>();
        try {
            // The key is the singular "Presentation" and is case-sensitive, so any other spelling
            // ends up in the catch with an empty list.
            JSONArray _presentations = new JSONObject(response).getJSONArray("Presentation");
            for (int i = 0; i < _presentations.length(); i++) {
                JSONObject _jsonObject = _presentations.getJSONObject(i);

                Presentation presentation = new Presentation();
                // Six string keys are read, one more than in the service detail rows, and a row
                // missing any of them ends the parse at that row.
                presentation.setPresentation_id(_jsonObject.getString("Presentation_ID"));
                presentation.setPresentation_type_champ(_jsonObject.getString("Type_Champ"));
                presentation.setPresentation_url_champ_image(_jsonObject.getString("Url_Champ_Image"));
                presentation.setPresentation_nom_champ_image(_jsonObject.getString("Nom_Image_Champ"));
                presentation.setPresentation_url_champ_type(_jsonObject.getString("Url_Champ_Type"));
                presentation.setPresentation_text_champ(_jsonObject.getString("Text_Champ"));
                presentationArrayList.add(presentation);
            }
        } catch (JSONException e) {
            // Only JSONException is handled here; parsing stops at the failing row and the rows
            // already read are kept.
            Log.e("parse error", e.getMessage());
        }
        // Logs the number of presentations actually returned, which is zero when the top-level
        // array could not be read.
        Log.d("size", String.valueOf(presentationArrayList.size()));
        return presentationArrayList;
    }
}
