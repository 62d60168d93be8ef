// Stand-in for Firebase's DataSnapshot: the value read from the in-memory tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return value == null || value.isJsonNull() ? null : new Gson().fromJson(value, type);
    }
}
