/*
 * Turns a map, nested maps included, into a JSONObject for the page.
 */
package application.ctl_1_21.utils;

import java.util.HashMap;

import org.json.JSONObject;

public class ctl_utils {
    public static JSONObject createJSON(HashMap<String, Object> oMap) { return new JSONObject(oMap); }
}
