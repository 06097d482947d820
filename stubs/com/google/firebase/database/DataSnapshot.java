// Stand-in for the Firebase Realtime Database client, not served by Maven Central: one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).opt(key);
            } else if (node instanceof JSONArray && key.matches("\\d+")) {
                node = ((JSONArray) node).opt(Integer.parseInt(key));
            } else {
                node = null;
            }
        }
        return new DataSnapshot(node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                children.add(new DataSnapshot(((JSONArray) value).opt(i)));
            }
        } else if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(child(keys.next()));
            }
        }
        return children;
    }

    /**
     * Firebase maps a node onto a given bean class, but this stub only casts the raw JSON value,
     * so asking for a model class throws ClassCastException.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value instanceof Number && valueType == Integer.class) {
            return valueType.cast(((Number) value).intValue());
        }
        return value == null ? null : valueType.cast(value);
    }
}
