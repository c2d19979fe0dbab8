/*
 * Lazily created singleton that keeps the push token and a server-registration flag in the private
 * SharedPreferences file named Const.PREF_NAME. Each method reopens the preferences from the
 * context it is given, so no setup call is needed before use.
 */
package com.zenlavel.ooredoo4g.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlavel.ooredoo4g.tools.shared.Const;

public class SessionManager {
    private static SessionManager ourInstance;
    private Context _context;
    private SharedPreferences.Editor editor;
    private double longitude;
    private SharedPreferences pref ;


    public static SessionManager getInstance() {
        if (ourInstance==null)
        ourInstance = new SessionManager();
        return ourInstance;
    }

    public void setToken(Context context,String token)
    {
        pref =context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString("token", token);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    public String getToken(Context context)
    {
        pref =context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no token has been saved.
        return pref.getString("token", "");
    }
    public Boolean isTokenInServer(Context context)
    {
        pref =context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Checks only that the key exists, so a stored empty token still counts as present.
        return pref.contains("token");
    }
    public Boolean isRegistredInServer(Context context)
    {
        pref =context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // This is a presence check, so it returns true even after setIsRegistredInServer(context,
        // false). Use getIsRegistredInServer to read the actual value.
        return pref.contains("isTokenRegistredInserver");
    }
    public void setIsRegistredInServer(Context context, boolean isRegistred)
    {
        pref =context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("isTokenRegistredInserver", isRegistred);
        editor.commit();
    }
    public boolean getIsRegistredInServer(Context context)
    {
        pref =context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to false when the flag was never written.
        return pref.getBoolean("isTokenRegistredInserver", false);
    }

}
