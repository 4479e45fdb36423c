/*
 * Searches Villes by city name through WsApi.getVillesFromName and reports the outcome to a
 * registered listener. execute saves the name in the ville field and constructs WsApiAsync. Its
 * inBackground fills data or the error fields, which onResult then routes to OnGetData or OnError.
 * While chargementEnCours is set, further execute calls are ignored.
 */
package ovh.sauzanaprod.wrapper;

import android.util.Log;

import com.ravencorp.ravenesslibrary.divers.ExceptionBase;
import com.ravencorp.ravenesslibrary.divers.MyAsync;

import ovh.sauzanaprod.objet.Villes;
import ovh.sauzanaprod.utils.WsApi;

public class WrapperGetSearchByName {
    protected WsApi api;
    boolean chargementEnCours =false;
    String ville;
    protected OnEventDataReceived onEventData = null;


    public WrapperGetSearchByName(WsApi api) {
        this.api=api;
    }
    public void setOnEventListenerCall(OnEventDataReceived eventData) {
        onEventData = eventData;
    }
    public void execute(String ville) {
        if (!chargementEnCours) {
            chargementEnCours = true;
            this.ville=ville;
            // Constructing WsApiAsync is the only step that starts the request; nothing else is
            // called on it.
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
                data= api.getVillesFromName(ville);
            } catch (ExceptionBase ex) {
                errorMessage = ex.getMessage();
                error=true;
                errorCode=ex.codeCustom;
            }catch (Exception ex){
                // Failures other than ExceptionBase are printed and reported with errorCode left
                // at 0.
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
                    if (onEventData != null) onEventData.OnGetData(data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("POST_EXECUTE", getClass().getName() + ":" + ex.getMessage());
            }
            // This is cleared even when the listener throws, because the catch above absorbs the
            // exception, so the next search is accepted.
            chargementEnCours = false;
        }
    }
}
