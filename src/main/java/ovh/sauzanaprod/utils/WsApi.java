package ovh.sauzanaprod.utils;

import com.ravencorp.ravenesslibrary.divers.ExceptionBase;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import ovh.sauzanaprod.objet.Meteos;
import ovh.sauzanaprod.objet.UrlMaps;
import ovh.sauzanaprod.objet.Villes;

/**
 * The web service's calls; each one blocks, so the wrappers run them in the background.
 */
public class WsApi {
    private final String url;

    /**
     * @param url the web service's base address, ending with a slash
     */
    public WsApi(String url) {
        this.url = url;
    }

    public Villes getVillesFromName(String ville) throws Exception {
        return new Villes(get("villes?nom=" + encode(ville)));
    }

    public Villes getVillesFromLatLong(String lat, String lng) throws Exception {
        return new Villes(get("villes?lat=" + encode(lat) + "&lng=" + encode(lng)));
    }

    public Meteos getMeteo(String code_pays) throws Exception {
        return new Meteos(get("meteo?code_pays=" + encode(code_pays)));
    }

    public UrlMaps getUrlMaps(String code_pays, String unit_temp, String unit_vent) throws Exception {
        return new UrlMaps(get("cartes?code_pays=" + encode(code_pays) + "&unit_temp=" + encode(unit_temp)
                + "&unit_vent=" + encode(unit_vent)));
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    /**
     * Returns the JSON array answered to a GET of {@code path}; any status but 200 is thrown as an
     * ExceptionBase holding the answer and the status.
     */
    private JSONArray get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        try {
            int status = connection.getResponseCode();
            InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            if (status != HttpURLConnection.HTTP_OK) throw new ExceptionBase(body.toString("UTF-8"), status);
            return new JSONArray(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
