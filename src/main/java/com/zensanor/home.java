package com.zensanor;

import de.amberhome.preferences.PreferenceManagerWrapper;

/**
 * Holds the town settings that db writes to.
 */
public class home {
public static PreferenceManagerWrapper _city = null;
public static String  _process_globals() throws Exception{
// _city stays null until this runs. main.initializeProcessGlobals calls it once per process.
_city = new PreferenceManagerWrapper();
return "";
}
}
