/*
 * Sends two kinds of form POST for a master configuration entry through ServiceRequestTask. It
 * relays the start signal, the raw response text and the error code of each to the
 * ExamTimerListener given at construction.
 */
package app.api2;

import android.util.Log;

import java.util.LinkedHashMap;

import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import app.callback.ExamTimerListener;
import datasource.MasterDataSource;

public class MasterDataRemoteSource implements MasterDataSource {
    private ExamTimerListener view ;
    public MasterDataRemoteSource(ExamTimerListener view) {
        this.view =  view;
    }

    /**
     * Posts only the id, as decimal text, to configUrl; masterId 12 gives the single entry id with
     * the value 12.
     */
    @Override
    public void deleteMasterValue(int masterId) {
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("id", Integer.toString(masterId));
        new ServiceRequestTask(serviceUrl.configUrl(),postMap,null,"POST",new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
                view.onMessage(response);
            }

            @Override
            public void onError(short code, String response) {
                view.onStatusCode(code,response);
            }
        }).execute(new String[0]);

    }

    @Override
    public void postConfig(int mId, String value) {
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so id is handed over before value.
        postMap.put("id", Integer.toString(mId));
        postMap.put("value",value);
        // The concatenation logs a null value as null followed by a space instead of throwing; the
        // map still receives the null itself.
        Log.e("Master Value",value+" ");
        new ServiceRequestTask(serviceUrl.configureV2Url(),postMap,null,"POST",new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
                view.onMessage(response);
            }

            @Override
            public void onError(short code, String response) {
                view.onStatusCode(code,response);
            }
        }).execute(new String[0]);
    }
}
