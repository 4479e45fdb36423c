/*
 * Turns a JSON array into Meteo objects in array order; one bad element throws and no list is
 * built.
 */
package ovh.sauzanaprod.objet;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class Meteos extends ArrayList<Meteo> {

    public Meteos(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) add(new Meteo(json.getJSONObject(i)));
    }
}
