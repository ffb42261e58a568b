// Stand-in for Firebase Realtime Database (Google's Maven, not reachable here). The database
// server is not rebuilt. Like Firebase's own client, it fails when no database address is set;
// the project sets none, and only a test's own call to setDatabaseUrl gives it one.
package com.google.firebase.database;

public class FirebaseDatabase {
	
	private static String databaseUrl;
	
	private final String url;
	
	private FirebaseDatabase(String url) {
		this.url = url;
	}
	
	public static synchronized void setDatabaseUrl(String url) {
		databaseUrl = url;
	}
	
	public static synchronized FirebaseDatabase getInstance() {
		if (databaseUrl == null) {
			// Firebase throws DatabaseException here, and this stub throws IllegalStateException.
			throw new IllegalStateException("No database address is set");
		}
		return new FirebaseDatabase(databaseUrl);
	}
	
	public DatabaseReference getReference() {
		return new DatabaseReference(url);
	}
}
