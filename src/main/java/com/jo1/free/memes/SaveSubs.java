/*
 * Keeps a count, a long date value and a subscription flag in the app's default shared
 * preferences. Getters return 0, 0 and false when nothing has been stored. Each setter writes at
 * once with commit, which blocks until the write ends.
 */
package com.jo1.free.memes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SaveSubs {

    private SharedPreferences prefs;
    private static final String quantity = "com.memes.quantity";
    private static final String dateSubs = "com.typing.datesubs";
    private static final String SubscriptionActive = "com.seven7.free.memes.subscription_active";


    public SaveSubs(Context context) {
        // The application context lets a long-lived instance avoid holding an activity.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public int getQuantity() {
        return this.prefs.getInt(quantity, 0);
    }

    public void setQuantity(int data) {
        this.prefs.edit().putInt(quantity, data).commit();
    }

    public long getDateSubs() {
        return this.prefs.getLong(dateSubs, 0);
    }

    public void setDateSubs(long data) {
        this.prefs.edit().putLong(dateSubs, data).commit();
    }

    public boolean getSubscriptionActive() {
        return this.prefs.getBoolean(SubscriptionActive, false);
    }

    public void setSubscriptionActive(boolean data) {
        this.prefs.edit().putBoolean(SubscriptionActive, data).commit();
    }

}
