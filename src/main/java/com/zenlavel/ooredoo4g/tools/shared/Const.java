/*
 * Holds app-wide constants: shared-preference file and key names, section ids, language codes,
 * location update settings, and request and result codes.
 */
package com.zenlavel.ooredoo4g.tools.shared;

public class Const {
	
	/**
	 * Unlike the other fields it is not final, so code can reassign the preference file name at
	 * run time.
	 */
	public static String PREF_NAME = "renault";
	public static final String PREF_IS_REGISTRED_IN_SERVER = "isTokenRegistredInserver";
	public static final String PREF_LANGUAGE = "language";
	public static final String PREF_TOKEN = "token";
	public static final String PREF_CURRENT_USER = "current_user";
	
	/**
	 * Section ids run consecutively from 1 to 5, each distinct.
	 */
	public static final int idPresentation = 1;
	public static final int idForfait = 2;
	public static final int idServices = 3;
	public static final int idProduits = 4;
	public static final int idBoutique = 5;
	
	public static final int RADIUS = 6371;
	

	
	public static final int zero = -1;
	
	//TERMS
	public static final String AR = "AR";
	public static final String FR = "FR";

	//GPS
	public static final int ZOOM_MAP = 15;

	/**
	 * Request codes 1 and 4 here and 2, 6, 7 and 8 below are all distinct, so a returned code maps
	 * back to exactly one request.
	 */
	public static final int REQUEST_CHECK_SETTINGS = 1;

	/**
	 * Location updates every 5000 ms; the fastest interval, derived below by halving, comes to
	 * 2500 ms.
	 */
	public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000; // Update
																		// frequency
																		// in
																		// milliseconds

	public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS
			/ 2;
	public static final float UPDATE_SMALL_DISTANCE_IN_METERS = 10;
	public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 4;
	
	public static final int menuRequestCode = 2;
	/**
	 * Result codes run consecutively from 20 to 30, one per menu outcome, so no two collide.
	 */
	public static final int menuResultCodeOk = 20;
	public static final int menuResultCodeKo = 21;
	public static final int menuResultGeoloc = 22;
	public static final int menuResultActu = 23;
	public static final int menuResultConseil = 24;
	public static final int menuResultSuivi = 25;
	public static final int menuResultAlerte = 26;
	public static final int menuResultRDV = 27;
	public static final int menuResultSOS = 28;
	public static final int menuResultConexion = 29;
	public static final int menuResultPROFIL = 30;

	//SEARCH
	public static final int requestCodeMarque = 6;
	public static final int requestCodePrix = 7;
	public static final int requestCodeGouvernorat = 8;

	
}
