/*
 * Holds fixed strings shared across the app: one device-registration endpoint, five JSON document
 * URLs on the same host, and five local file names.
 */
package com.zenlavel.ooredoo4g.tools.shared;

public class Communication {

	public static final String URL_TOKEN        = "https://203.0.113.10/4G/v1.5/web/notification/add_device";
	
	/**
	 * Each of these URLs ends in the same string as its matching FILE_NAME constant below, but the
	 * two are written out separately, so editing one does not change the other.
	 */
	public static final String URL_PRESENTATION = "http://203.0.113.10/4G/v1.5/web/json/presentation.json";
	public static final String URL_FORFAIT      = "http://203.0.113.10/4G/v1.5/web/json/forfaits.json";
	public static final String URL_SERVICES     = "http://203.0.113.10/4G/v1.5/web/json/services.json";
	public static final String URL_PRODUITS     = "http://203.0.113.10/4G/v1.5/web/json/produits.json";
	public static final String URL_BOUTIQUES    = "http://203.0.113.10/4G/v1.5/web/json/boutiques.json";
	
	public static final String FILE_NAME_PRESENTATION = "presentation.json";
	public static final String FILE_NAME_FORFAIT = "forfaits.json";
	public static final String FILE_NAME_SERVICES = "services.json";
	public static final String FILE_NAME_PRODUITS = "produits.json";
	public static final String FILE_NAME_BOUTIQUES = "boutiques.json";
	
	
	
	
}
