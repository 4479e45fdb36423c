/*
 * Reads a town from a JSON object with the keys nom, code_pays, latitude and longitude; a missing
 * key throws JSONException. toString shows only the name and country, for example "Paris (FR)",
 * and this is the form the screen lists.
 */
package ovh.sauzanaprod.objet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A town as the web service lists it.
 */
public class Ville {
    public String nom;
    public String code_pays;
    public double latitude;
    public double longitude;

    public Ville(JSONObject json) throws JSONException {
        nom = json.getString("nom");
        code_pays = json.getString("code_pays");
        latitude = json.getDouble("latitude");
        longitude = json.getDouble("longitude");
    }

    @Override
    public String toString() {
        return nom + " (" + code_pays + ")";
    }
}
