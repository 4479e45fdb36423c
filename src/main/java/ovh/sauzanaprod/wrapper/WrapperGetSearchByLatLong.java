/*
 * Looks up Villes near a device Location through WsApi.getVillesFromLatLong and delivers them to a
 * registered listener. execute keeps the location in a field that the inner WsApiAsync reads. Its
 * inBackground sets data or the error fields, and onResult passes them to OnGetData or OnError.
 * chargementEnCours limits the wrapper to one lookup at a time.
 */
package ovh.sauzanaprod.wrapper;

import android.location.Location;
import android.util.Log;

import com.ravencorp.ravenesslibrary.divers.ExceptionBase;
import com.ravencorp.ravenesslibrary.divers.MyAsync;

import ovh.sauzanaprod.objet.Villes;
import ovh.sauzanaprod.utils.WsApi;

public class WrapperGetSearchByLatLong {
    protected WsApi api;
    boolean  chargementEnCours=false;
    protected OnEventDataReceived     onEventData = null;
    Location location;

    public WrapperGetSearchByLatLong(WsApi api) {
        this.api=api;
    }

    public void setOnEventListenerCall(OnEventDataReceived eventData) {
        onEventData = eventData;
    }

    public void execute(Location location) {
        if (!chargementEnCours) {
            chargementEnCours = true;
            this.location = location;
            new WsApiAsync();
        }
    }
    public interface OnEventDataReceived {
        void OnGetData(Villes data);
        void OnError(String message, int type);
    }

    private class WsApiAsync extends MyAsync {
        boolean error=false;
        int errorCode=0;
        String errorMessage="";
        Villes data;

        protected void inBackground() {
            try {
                // Coordinates are sent as decimal strings through String.valueOf, so a latitude of
                // 48.5 becomes "48.5". A null location throws here and is reported as an error
                // with code 0.
                data= api.getVillesFromLatLong(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            } catch (ExceptionBase ex) {
                errorMessage = ex.getMessage();
                error=true;
                errorCode=ex.codeCustom;
            }catch (Exception ex){
                ex.printStackTrace();
                errorMessage = ex.getMessage();
                error=true;
            }
        }
        public void onResult() {
            try {
                // getMessage can return null, so this ensures OnError always receives a non-null
                // string.
                if (errorMessage == null) errorMessage = "";
                if (error){
                    onEventData.OnError(errorMessage,errorCode);
                }else{
                    if (onEventData != null) onEventData.OnGetData(data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("POST_EXECUTE", getClass().getName() + ":" + ex.getMessage());
            }
            chargementEnCours = false;
        }
    }
}
