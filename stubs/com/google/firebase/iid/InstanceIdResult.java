// Stand-in for Firebase Instance ID's InstanceIdResult (Google's Maven, not reachable here).
package com.google.firebase.iid;

public interface InstanceIdResult {
	String getToken();
}
