// Stand-in for Firebase Realtime Database's DatabaseReference (Google's Maven, not reachable
// here): the root reference, whose text is the database address.
package com.google.firebase.database;

public class DatabaseReference {
	
	private final String url;
	
	DatabaseReference(String url) {
		this.url = url;
	}
	
	@Override
	public String toString() {
		return url;
	}
}
