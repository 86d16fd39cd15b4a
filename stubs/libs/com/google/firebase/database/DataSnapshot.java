// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of one location of
// the in-memory tree, read as plain values or mapped onto the app's classes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    /** A String, Long, Double or Boolean, a HashMap for a location with children, or null. */
    public Object getValue() {
        return MemoryTree.toPlain(node);
    }

    /** Maps the value onto the class (no-argument constructor, then setters or public fields). */
    public <T> T getValue(Class<T> valueType) {
        return MemoryTree.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        Object child = node;
        String childKey = key;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            child = child instanceof SortedMap ? ((SortedMap<?, ?>) child).get(segment) : null;
            childKey = segment;
        }
        return new DataSnapshot(childKey, child);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof SortedMap) {
            for (Map.Entry<?, ?> e : ((SortedMap<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
