// Stand-in for Firebase Realtime Database's Query: a location in the in-memory tree, optionally
// limited to its last children, that value listeners attach to.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final MemoryTree tree;
    final List<String> path;
    final int limitLast;

    Query(MemoryTree tree, List<String> path, int limitLast) {
        this.tree = tree;
        this.path = path;
        this.limitLast = limitLast;
    }

    /** The listener gets the current value at once (on the main thread), then every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.addListener(path, limitLast, listener);
        return listener;
    }

    /** Detaches the listener from this location, whatever limit it was added with. */
    public void removeEventListener(ValueEventListener listener) {
        tree.removeListener(path, listener);
    }

    public Query limitToLast(int limit) {
        return new Query(tree, path, limit);
    }

    /** Nothing to do: the whole tree is always held in memory. */
    public void keepSynced(boolean keepSynced) {
    }
}
