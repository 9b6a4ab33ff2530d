/*
 * Reports whether the device has a connected active network, using the ConnectivityManager from
 * the context given at construction.
 */
package com.evtanor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {
    private Context mContext;

    public NetworkConnection(Context context) {
        this.mContext = context;
    }

    /**
     * A missing service, no active network, or one still connecting all give false.
     */
    public Boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        }
        return false;
    }
}
