// Stand-in for Google Play services' ConnectionResult (not served here): carries nothing.
package com.google.android.gms.common;

public class ConnectionResult {
}
