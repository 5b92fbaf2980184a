/*
 * Copies the fields it needs out of a JSON object once, at construction, and exposes them
 * read-only.
 */
package com.dalvitix.greetingswishes.model;

import org.json.JSONObject;

/**
 * One category or festival as the database holds it: its name, its image and, for festivals, its
 * date as dd-MM-yyyy (null when the entry has none).
 */
public final class Item {
    private final String name;
    private final String image;
    private final String date;

    public Item(JSONObject json) {
        // optString gives an empty string, not null, when name or image is absent.
        this.name = json.optString("name");
        this.image = json.optString("image");
        // Here null is passed as the fallback, so a missing date stays null rather than becoming
        // empty.
        this.date = json.optString("date", null);
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }
}
