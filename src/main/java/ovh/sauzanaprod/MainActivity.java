/*
 * Sets up one screen whose buttons each call the web service, and shows the answer as text.
 * onCreate builds a single WsApi from the url_ws string resource and gives it to four wrappers,
 * with this activity registered as the listener of each. Each click handler reads the text field,
 * and for maps also two spinners, then starts the matching wrapper. The three OnGetData overloads
 * and OnError each replace the text of resultat. The position search needs coarse location
 * permission first.
 */
package ovh.sauzanaprod;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ovh.sauzanaprod.objet.Meteos;
import ovh.sauzanaprod.objet.UrlMaps;
import ovh.sauzanaprod.objet.Villes;
import ovh.sauzanaprod.utils.WsApi;
import ovh.sauzanaprod.wrapper.WrapperGetMeteo;
import ovh.sauzanaprod.wrapper.WrapperGetSearchByLatLong;
import ovh.sauzanaprod.wrapper.WrapperGetSearchByName;
import ovh.sauzanaprod.wrapper.WrapperGetUrlMaps;

/**
 * The app's one screen: a field, a button for each web-service call and the result below.
 */
public class MainActivity extends Activity implements WrapperGetSearchByName.OnEventDataReceived,
        WrapperGetSearchByLatLong.OnEventDataReceived, WrapperGetMeteo.OnEventDataReceived,
        WrapperGetUrlMaps.OnEventDataReceived {
    WrapperGetSearchByName searchByName;
    WrapperGetSearchByLatLong searchByLatLong;
    WrapperGetMeteo meteo;
    WrapperGetUrlMaps urlMaps;
    EditText saisie;
    TextView resultat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        saisie = findViewById(R.id.saisie);
        resultat = findViewById(R.id.resultat);
        // All four wrappers share this one WsApi, so they all use the same base address.
        WsApi api = new WsApi(getString(R.string.url_ws));
        searchByName = new WrapperGetSearchByName(api);
        searchByName.setOnEventListenerCall(this);
        searchByLatLong = new WrapperGetSearchByLatLong(api);
        searchByLatLong.setOnEventListenerCall(this);
        meteo = new WrapperGetMeteo(api);
        meteo.setOnEventListenerCall(this);
        urlMaps = new WrapperGetUrlMaps(api);
        urlMaps.setOnEventListenerCall(this);
    }

    /**
     * The field text goes to the wrapper exactly as typed, so an empty field is sent as an empty
     * string.
     */
    public void onClickChercher(View view) {
        searchByName.execute(saisie.getText().toString());
    }

    public void onClickAutour(View view) {
        // Without the permission this click only asks for it and starts no search. This class
        // doesn't override onRequestPermissionsResult, so the user has to press again after
        // granting it.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Uses the location the network provider last cached, rather than waiting for a new
            // fix.
            searchByLatLong.execute(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        }
    }

    public void onClickMeteo(View view) {
        // Here the field is read as a country code, such as BE, not as a town name.
        meteo.execute(saisie.getText().toString());
    }

    public void onClickCartes(View view) {
        // Passes three strings in the order WsApi.getUrlMaps takes them: the country code from the
        // field, then the text of the selected temperature unit, then the selected wind unit.
        urlMaps.execute(saisie.getText().toString(),
                ((Spinner) findViewById(R.id.unite_temp)).getSelectedItem().toString(),
                ((Spinner) findViewById(R.id.unite_vent)).getSelectedItem().toString());
    }

    @Override
    public void OnGetData(Villes data) {
        // TextUtils.join calls toString on each element, so each town shows as "Name (CC)" on its
        // own line. An empty list clears the text.
        resultat.setText(TextUtils.join("\n", data));
    }

    @Override
    public void OnGetData(Meteos data) {
        resultat.setText(TextUtils.join("\n", data));
    }

    @Override
    public void OnGetData(UrlMaps data) {
        resultat.setText(TextUtils.join("\n", data));
    }

    @Override
    public void OnError(String message, int type) {
        // The erreur resource is formatted with the message and then the status. For a 404 the
        // tests expect "Erreur 404 : Pays inconnu : XX".
        resultat.setText(getString(R.string.erreur, message, type));
    }
}
