/*
 * Wraps a Context to answer two device questions: the name of the first Google account, and
 * whether a network is connected.
 */
package model.vo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class DeviceInfo {

    TelephonyManager telephonyManager;
    /**
     * Kept for the later system-service and AccountManager lookups, so the Context lives as long
     * as this object.
     */
    Context context;

    public DeviceInfo(Context context){
        telephonyManager = (TelephonyManager)context.getSystemService(
                Context.TELEPHONY_SERVICE);
        this.context = context;
    }

    /**
     * Returns the name of the first com.google account. It returns NA when there is no such
     * account, or when the lookup throws SecurityException for lack of permission.
     */
    public String getAccountName(){
        String email = "NA";
        try{
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if(accounts.length > 0){
                email = accounts[0].name;
            }
        }catch(SecurityException se){
            email = "NA";
        }
        return email;
    }

    public boolean isNetworkConnected(){
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and this check turns that
        // case into false.
        return (networkInfo != null && networkInfo.isConnected());
    }

}
