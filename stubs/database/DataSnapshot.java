// Stand-in for Firebase's DataSnapshot: a value of the JSON document.
package database;

import org.json.JSONObject;

public class DataSnapshot {
    public final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public Object getValue() {
        return value == JSONObject.NULL ? null : value;
    }
}
