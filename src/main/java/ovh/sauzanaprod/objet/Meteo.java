/*
 * Reads one town's weather from a JSON object with the keys ville, temperature and ciel; a missing
 * key throws JSONException. toString gives, for example, "Bruxelles : 10°, pluvieux".
 */
package ovh.sauzanaprod.objet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The weather of one town.
 */
public class Meteo {
    public String ville;
    public int temperature;
    public String ciel;

    public Meteo(JSONObject json) throws JSONException {
        ville = json.getString("ville");
        temperature = json.getInt("temperature");
        ciel = json.getString("ciel");
    }

    @Override
    public String toString() {
        return ville + " : " + temperature + "°, " + ciel;
    }
}
