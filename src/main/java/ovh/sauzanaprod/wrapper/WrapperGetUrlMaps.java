/*
 * Requests UrlMaps for a country code, with temperature and wind units, through WsApi.getUrlMaps
 * and passes the answer to a registered listener. execute copies the three arguments into fields
 * read by the inner WsApiAsync. inBackground sets data or the error fields, and onResult sends
 * them to OnGetData or OnError before clearing chargementEnCours. Only one request runs at a time,
 * and calls made in between are dropped along with their arguments.
 */
package ovh.sauzanaprod.wrapper;

import android.util.Log;

import com.ravencorp.ravenesslibrary.divers.ExceptionBase;
import com.ravencorp.ravenesslibrary.divers.MyAsync;

import ovh.sauzanaprod.objet.UrlMaps;
import ovh.sauzanaprod.utils.WsApi;

public class WrapperGetUrlMaps {
    protected WsApi api;
    /**
     * Set by execute and reset at the end of onResult; while it is true, the stored arguments stay
     * unchanged for the running request.
     */
    boolean chargementEnCours =false;
    protected OnEventDataReceived onEventData = null;
    String code_pays;
    String unit_temp;
    String unit_vent;

    public WrapperGetUrlMaps(WsApi api) {
        this.api=api;
    }
    public void setOnEventListenerCall(OnEventDataReceived eventData) {
        onEventData = eventData;
    }
    public void execute(String code_pays,String unit_temp,String unit_vent) {
        if (!chargementEnCours) {
            chargementEnCours = true;
            this.code_pays = code_pays;
            this.unit_temp=unit_temp;
            this.unit_vent=unit_vent;
            new WsApiAsync();
        }
    }
    public interface OnEventDataReceived {
        void OnGetData(UrlMaps data);
        void OnError(String message, int type);
    }

    private class WsApiAsync extends MyAsync {
        boolean error=false;
        int errorCode=0;
        String errorMessage="";
        UrlMaps data;

        protected void inBackground() {
            try {
                data= api.getUrlMaps(code_pays,unit_temp,unit_vent);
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
                if (errorMessage == null) errorMessage = "";
                if (error){
                    onEventData.OnError(errorMessage,errorCode);
                }else{
                    // With no listener set, a successful result is discarded.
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
