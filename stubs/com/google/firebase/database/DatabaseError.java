// Stand-in for Firebase Realtime Database's DatabaseError. The local store never refuses a read or cancels a
// listener, so it makes none; the type is there for ValueEventListener.onCancelled, and create() turns a server's
// error status and its details into one for the callers that receive such a status.
package com.google.firebase.database;

public final class DatabaseError {
    private final String code;
    private final String details;

    private DatabaseError(String code, String details) {
        this.code = code;
        this.details = details;
    }

    public static DatabaseError create(String code, String details) {
        return new DatabaseError(code, details);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + code + (details != null ? " (" + details + ")" : "");
    }
}
