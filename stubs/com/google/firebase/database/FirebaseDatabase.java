// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-process tree per process, no server.
// Test seeding entry: FirebaseDatabase.getInstance().getReference().child("ads_values")
// .setValue(Arrays.asList("id", "true", ...)) -- a List gives ordered children "0", "1", ...;
// strings/booleans/numbers are leaves; setValue(null) removes the node (on the root reference it
// empties the tree and drops all listeners). See DatabaseReference and README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** A node: a leaf value, or named children in insertion order. */
    private static final class Node {
        Object leaf;
        final Map<String, Node> children = new LinkedHashMap<String, Node>();
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final Node root = new Node();
    private final List<Registration> registrations = new ArrayList<Registration>();

    private FirebaseDatabase() {
    }

    /** The process's database. */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        registrations.add(new Registration(path, listener));
        deliver(listener, snapshot(path));
    }

    synchronized void setValue(String path, Object value) {
        if (path.isEmpty()) {
            root.leaf = null;
            root.children.clear();
            if (value == null) {
                registrations.clear();
                return;
            }
            fill(root, value);
        } else {
            String[] parts = path.split("/");
            Node parent = root;
            for (int i = 0; i < parts.length - 1; i++) {
                Node next = parent.children.get(parts[i]);
                if (next == null) {
                    if (value == null) {
                        return;
                    }
                    next = new Node();
                    parent.leaf = null;
                    parent.children.put(parts[i], next);
                }
                parent = next;
            }
            String last = parts[parts.length - 1];
            if (value == null) {
                parent.children.remove(last);
            } else {
                Node node = new Node();
                fill(node, value);
                parent.leaf = null;
                parent.children.put(last, node);
            }
        }
        // Every listener on this node, above it or below it sees a change.
        for (Registration r : registrations) {
            if (isSameOrBelow(r.path, path) || isSameOrBelow(path, r.path)) {
                deliver(r.listener, snapshot(r.path));
            }
        }
    }

    private static boolean isSameOrBelow(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    private static void fill(Node node, Object value) {
        if (value instanceof List) {
            int index = 0;
            for (Object item : (List<?>) value) {
                if (item != null) {
                    Node child = new Node();
                    fill(child, item);
                    node.children.put(String.valueOf(index), child);
                }
                index++;
            }
        } else {
            node.leaf = value;
        }
    }

    private DataSnapshot snapshot(String path) {
        Node node = root;
        String key = null;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                node = node == null ? null : node.children.get(part);
                key = part;
            }
        }
        return copy(key, node);
    }

    private static DataSnapshot copy(String key, Node node) {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (node == null) {
            return new DataSnapshot(key, null, children);
        }
        for (Map.Entry<String, Node> e : node.children.entrySet()) {
            children.add(copy(e.getKey(), e.getValue()));
        }
        return new DataSnapshot(key, node.leaf, children);
    }

    private static void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
