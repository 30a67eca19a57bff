// Stand-in for the Firebase client: a value read from the database, as its JSON.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    public DataSnapshot child(String path) {
        // Takes the path as a single key, unlike the SDK, which follows slash-separated paths.
        return new DataSnapshot(value.isJsonObject() ? value.getAsJsonObject().get(path) : null);
    }

    /** In the JSON's order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        } else if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                children.add(new DataSnapshot(element));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        if (value.isJsonObject()) {
            return value.getAsJsonObject().size();
        }
        return value.isJsonArray() ? value.getAsJsonArray().size() : 0;
    }

    /** Whole numbers as Long and other numbers as Double, as the database client gives them. */
    public Object getValue() {
        if (value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            // Inside maps and lists, Gson gives every number as Double, whereas the SDK gives
            // whole numbers as Long.
            return new Gson().fromJson(value, Object.class);
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }

    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(value, valueType);
    }
}
