/*
 * Shared pieces for building the gateway request URL and its query string.
 */
package com.quarara.vmmapp.ccavenue.utility;

public class Constants {

	/**
	 * Read once, when the class is initialised. The vmmapp.server property, if set, replaces the
	 * default base, and the path is appended directly, so the property value must end with a
	 * slash.
	 */
	public static final String TRANS_URL = System.getProperty("vmmapp.server", "https://secure.ccavenue.com/") + "transaction/initTrans";
	public static final String PARAMETER_SEP = "&";
	public static final String PARAMETER_EQUALS = "=";

}
