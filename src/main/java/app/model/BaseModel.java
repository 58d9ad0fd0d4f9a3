/*
 * Gives subclasses a toString that serializes their fields to JSON with Gson.
 */
package app.model;

import com.google.gson.Gson;

public class BaseModel {
    @Override
    public String toString() {
        return (new Gson()).toJson(this);
    }
}
