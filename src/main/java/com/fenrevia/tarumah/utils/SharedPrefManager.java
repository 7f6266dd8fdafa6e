/*
 * Process-wide singleton that stores and reads one salary string in the private preferences file
 * named by SHARED_PREF_NAME. Callers get the instance from getInstance, then use putSalary and
 * getKeySalary.
 */
package com.fenrevia.tarumah.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "tarumah";
    /**
     * The application context of the first context passed to getInstance is kept; later calls
     * ignore their argument.
     */
    private static SharedPrefManager mInstance;
    private static Context mCtx;
    private static final String KEY_SALARY = "";

    private SharedPrefManager(Context context) {
        mCtx = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }


    public  boolean putSalary(String salary) {
        // A null salary leaves the stored value unchanged; apply() writes to disk in the
        // background, yet a later read in the same process already sees the new value.
        if (salary != null) {
            SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(KEY_SALARY, salary);
            editor.apply();
        }
        return true;
    }

    public String getKeySalary() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns null until a salary has been stored.
        return sharedPreferences.getString(KEY_SALARY, null);
    }
}
