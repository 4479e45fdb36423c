/*
 * Fetches a Meteos result for a country code through WsApi.getMeteo and hands it to a registered
 * listener. execute stores the code in a shared field and constructs the inner WsApiAsync. Its
 * inBackground fills either data or the error fields, and its onResult reports them to OnGetData
 * or OnError. The chargementEnCours flag allows one request at a time and is cleared only in
 * onResult.
 */
package ovh.sauzanaprod.wrapper;

import android.util.Log;

import com.ravencorp.ravenesslibrary.divers.ExceptionBase;
import com.ravencorp.ravenesslibrary.divers.MyAsync;

import ovh.sauzanaprod.objet.Meteos;
import ovh.sauzanaprod.utils.WsApi;

public class WrapperGetMeteo {
    protected WsApi api;
    protected OnEventDataReceived     onEventData = null;
    /**
     * While this is true, execute ignores new calls, so a code passed in the meantime is dropped,
     * not queued.
     */
    boolean chargementEnCours = false;
    String code_pays;

    public WrapperGetMeteo(WsApi api) {
        this.api = api;
    }

    public void setOnEventListenerCall(OnEventDataReceived eventData) {
        onEventData = eventData;
    }

    public void execute(String code_pays) {
        if (!chargementEnCours) {
            chargementEnCours = true;
            this.code_pays = code_pays;
            new WsApiAsync();
        }
    }
    public interface OnEventDataReceived {
        void OnGetData(Meteos data);
        void OnError(String message, int type);
    }

    private class WsApiAsync extends MyAsync {
        boolean error=false;
        int errorCode=0;
        String errorMessage="";
        Meteos data;

        protected void inBackground() {
            try {
                data= api.getMeteo(code_pays);
            } catch (ExceptionBase ex) {
                errorMessage = ex.getMessage();
                error=true;
                // Only ExceptionBase carries codeCustom; any other exception leaves errorCode at
                // 0.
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
                    if (onEventData != null) onEventData.OnGetData(data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("POST_EXECUTE", getClass().getName() + ":" + ex.getMessage());
            }
            // This is reset after the catch, so a listener that throws still frees the wrapper for
            // the next execute.
            chargementEnCours = false;
        }
    }
}
