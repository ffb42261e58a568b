// Stand-in for Firebase's FirebaseApp (Google's Maven, not reachable here). The project ships
// no Firebase settings, so there is nothing to read or set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static final FirebaseApp instance = new FirebaseApp();
	
	public static FirebaseApp initializeApp(Context context) {
		return instance;
	}
}
