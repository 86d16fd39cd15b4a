// Stand-in for Firebase Realtime Database's DatabaseError. The in-memory tree has no rules or
// network that could fail, so none is ever raised.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
