/*
 * Background task that gets an instance ID token and registers it with the server. On a non-empty
 * token it posts the token and the device's ANDROID_ID to the add_device endpoint. A successful
 * response records the registration through SessionManager. The token fetch is retried up to ten
 * times while no token has been received, and setContext must be called before execute.
 */
package com.zenlavel.ooredoo4g.tools;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.JsonRequestHelper;
import com.zenlavel.ooredoo4g.tools.ZenlavelNetworkingLib.ResponseCompleteInterface;

import java.io.IOException;
import java.util.HashMap;

public class RegisterInGcm extends AsyncTask<Void, Void, String> {
    private Context context;
    private GoogleCloudMessaging gcm;
    private String msg;
    private String token;

    /**
     * Must be called before execute(); doInBackground uses the context without a null check.
     */
    public void setContext(Context context) {
        this.context = context;

    }



    @Override
    protected String doInBackground(Void... params) {

        // Counts attempts so that the loop ends after 10 tries even if no token arrives.
        int compteur=0;
        String msg;
        do
        {
            // Created once and then reused across retries.
            if (gcm == null) {
                gcm = GoogleCloudMessaging.getInstance(context);
            }

            try {

                // getToken blocks on the network, which is why it runs here. An IOException leaves
                // token unchanged, so a null token triggers another attempt.
                token = InstanceID.getInstance(context).getToken("YOUR_GCM_SENDER_ID",
                            GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                Log.e("TAG","token received");

                if (!token.equals("")) {

                    String android_id = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    HashMap<String, String> hmap = new HashMap<String, String>();

                    // The iPhone token key is sent empty, and the Android token and ID fill the
                    // other two keys.
                    hmap.put("token_iphone", "");
                    hmap.put("token_android", token);
                    hmap.put("token_android_id",android_id);
                    JsonRequestHelper stringRequest= new JsonRequestHelper(context);
                    stringRequest.makeStringRequestPost("https://203.0.113.10/4G/v1.5/web/notification/add_device",hmap,null,new ResponseCompleteInterface() {
                        @Override
                        public void onResponseComplete(String response) {
                            Log.d("reponseToken",response);
                            // The flag is only set on success; the error callback does nothing, so
                            // a failed post leaves the device unregistered.
                            SessionManager.getInstance().setIsRegistredInServer(context,true);
                        }

                        @Override
                        public void onResponseError(String response) {

                        }
                    });



                }

            } catch (IOException ex) {

                ex.printStackTrace();

            }
            // The result is the last token, or null if all 10 attempts failed. The post is
            // asynchronous, so a returned token does not mean registration has finished.
            msg = token;
            compteur++;
            if (token!=null )
            Log.d("token here","token obtained");
        }while (token==null && compteur<10);

        return msg;
    }

}
