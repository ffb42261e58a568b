/*
 * Asks ConnectivityManager for the capabilities of the active network and reports true only if
 * they include the VPN transport. With no active network the capabilities are null, and the answer
 * is false.
 */
package com.tn.ff.tour;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Tells whether the active network runs through a VPN.
 */
public class VpnDetection {
	
	public static boolean IsVpnConnected(Context _context) {
		ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
		return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
	}
}
