package ovh.sauzanaprod.objet;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The addresses of a country's map images.
 */
public class UrlMaps extends ArrayList<String> {

    public UrlMaps(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) add(json.getString(i));
    }
}
