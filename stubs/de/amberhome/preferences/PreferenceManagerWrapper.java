// Stand-in for the B4A Preferences library (no registry serves it): the app's default shared preferences.
package de.amberhome.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anywheresoftware.b4a.BA;

public class PreferenceManagerWrapper {
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public String GetString(String key) {
		return prefs().getString(key, "");
	}

	public boolean GetBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	public int GetInt(String key) {
		return prefs().getInt(key, 0);
	}

	public void SetString(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}
}
