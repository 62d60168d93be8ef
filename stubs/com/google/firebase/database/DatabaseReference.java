// Stand-in for Firebase's DatabaseReference: a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the object's fields as a tree under this path, replacing what was there. */
    public void setValue(Object value) {
        String[] keys = path.split("/");
        JsonObject node = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!node.has(keys[i]) || !node.get(keys[i]).isJsonObject()) {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        node.add(keys[keys.length - 1], new Gson().toJsonTree(value));
    }

    /** Hands the value stored under this path, or null, to the listener at once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = database.root;
        for (String key : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }
}
