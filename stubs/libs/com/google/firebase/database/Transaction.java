// Stand-in for Firebase Realtime Database's Transaction: the handler runs once against the
// current value, and a successful result is written at once.
package com.google.firebase.database;

public class Transaction {

    private Transaction() {
    }

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {

        final boolean committed;
        final MutableData data;

        private Result(boolean committed, MutableData data) {
            this.committed = committed;
            this.data = data;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(true, resultData);
    }
}
