// Stand-in for Firebase Realtime Database's FirebaseDatabase (obfuscated name `f_2`): one in-process tree per process,
// no server. Test seeding entry: f_2.c().a().a("ads_values").setValue(Arrays.asList("id", "true", ...)) -- a List
// gives ordered children "0", "1", ...; strings/booleans/numbers are leaves; setValue(null) removes the node
// (on the root reference it empties the tree and drops all listeners). See Reference and README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    /** A node: a leaf value, or named children in insertion order. */
    private static final class Node {
        Object leaf;
        final Map<String, Node> children = new LinkedHashMap<String, Node>();
    }

    private static final class Registration {
        final String path;
        final l listener;

        Registration(String path, l listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final Node root = new Node();
    private final List<Registration> registrations = new ArrayList<Registration>();

    private f_2() {
    }

    /** The process's database. */
    public static f_2 c() {
        return INSTANCE;
    }

    /** The root reference. */
    public Reference a() {
        return new Reference(this, "");
    }

    synchronized void addListener(String path, l listener) {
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

    private a_2 snapshot(String path) {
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

    private static a_2 copy(String key, Node node) {
        List<a_2> children = new ArrayList<a_2>();
        if (node == null) {
            return new a_2(key, null, children);
        }
        for (Map.Entry<String, Node> e : node.children.entrySet()) {
            children.add(copy(e.getKey(), e.getValue()));
        }
        return new a_2(key, node.leaf, children);
    }

    private static void deliver(final l listener, final a_2 snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(snapshot);
            }
        });
    }
}
