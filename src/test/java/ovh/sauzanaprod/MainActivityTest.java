/*
 * Runs MainActivity under Robolectric against a local HTTP server opened by
 * WebServiceStandIn.start, on the port named in the url_ws resource. Each test types into the
 * field, clicks a button, and then idles the main looper until resultat changes. This is needed
 * because the calls finish on another thread and post their result back to the main looper. All
 * tests share one server, which is stopped after the class.
 */
package ovh.sauzanaprod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import ovh.sauzanaprod.ws.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static HttpServer server;
    MainActivity activity;

    @Before
    public void openScreen() throws Exception {
        if (server == null) {
            // The cartes test expects port 8719 in the map addresses, so url_ws has to name that
            // port explicitly.
            server = WebServiceStandIn.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.url_ws)).getPort());
        }
        // setup() takes the activity through onCreate, so the wrappers and listeners are in place
        // before any click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @AfterClass
    public static void stopWebService() {
        server.stop(0);
    }

    private void click(int button, String saisie) {
        ((EditText) activity.findViewById(R.id.saisie)).setText(saisie);
        activity.findViewById(button).performClick();
    }

    /** Idles the main looper until the result differs from {@code before}, for five seconds at most. */
    private String resultAfter(String before) throws InterruptedException {
        TextView resultat = activity.findViewById(R.id.resultat);
        // 100 rounds of 50 ms put a five-second limit on the wait. Each round runs whatever was
        // posted to the main looper. If the text never changes, the old text is returned and the
        // assertion fails showing it.
        for (int i = 0; i < 100 && resultat.getText().toString().equals(before); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return resultat.getText().toString();
    }

    private String result(int button, String saisie) throws InterruptedException {
        // If a result is the same text as the one before it, this waits the full five seconds
        // before returning it.
        String before = ((TextView) activity.findViewById(R.id.resultat)).getText().toString();
        click(button, saisie);
        return resultAfter(before);
    }

    @Test
    public void searchByNameListsTheMatchingTowns() throws Exception {
        // Among the server's towns, only Paris contains "par" when case is ignored.
        assertEquals("Paris (FR)", result(R.id.chercher, "par"));
    }

    @Test
    public void aroundMyPositionAsksForThePermissionThenListsTheNearestTownFirst() throws Exception {
        // With the permission not yet granted, this click should only record a permission request.
        click(R.id.autour, "");
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(45.7);
        location.setLongitude(4.9);
        // Makes 45.7, 4.9 the last known network location. Its squared distance to Lyon is about
        // 0.064² + 0.064², far less than to any other town. The server sends the three nearest
        // towns, so Lyon comes first and is followed by a newline.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
        assertTrue(result(R.id.autour, "").startsWith("Lyon (FR)\n"));
    }

    @Test
    public void meteoListsTheCountrysTownsAndAnUnknownCountryShows404() throws Exception {
        // Belgian towns come in the order of the server's table.
        assertEquals("Bruxelles : 10°, pluvieux\nNamur : 9°, couvert", result(R.id.meteo, "BE"));
        // No town has code XX, so the server answers 404 with a plain-text message, which reaches
        // the screen through OnError.
        assertEquals("Erreur 404 : Pays inconnu : XX", result(R.id.meteo, "XX"));
    }

    @Test
    public void cartesCarryTheChosenUnitsAndAnUnknownCountryShows404() throws Exception {
        ((Spinner) activity.findViewById(R.id.unite_temp)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.unite_vent)).setSelection(2);
        // These expected names mean that position 1 of unite_temp reads F and position 2 of
        // unite_vent reads kt.
        assertEquals("http://127.0.0.1:8719/cartes/CH/temperature_F.png\nhttp://127.0.0.1:8719/cartes/CH/vent_kt.png",
                result(R.id.cartes, "CH"));
        assertEquals("Erreur 404 : Pays inconnu : XX", result(R.id.cartes, "XX"));
    }

    @Test
    public void aSearchWhileOneIsLoadingIsDroppedAndTheNextOneRuns() throws Exception {
        // The second click comes while the first search is still loading and is expected to be
        // dropped.
        click(R.id.chercher, "par");
        click(R.id.chercher, "lyon");
        // Waiting from the empty start text, the first result to appear should be Paris, which
        // shows that the lyon search never replaced it.
        assertEquals("Paris (FR)", resultAfter(""));
        // Once nothing is loading, the same search runs normally.
        assertEquals("Lyon (FR)", result(R.id.chercher, "lyon"));
    }
}
