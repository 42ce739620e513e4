/*
 * Shared static helpers and ad settings for the app. _process_globals loads three ad identifiers
 * from preferences into static fields, and _check_connection asks Android's ConnectivityManager,
 * through reflection, whether a network is active.
 */
package com.zensanor;

import anywheresoftware.b4a.keywords.Common;

import de.amberhome.preferences.PreferenceManagerWrapper;

public class codemodule {
private static codemodule mostCurrent = new codemodule();
public static PreferenceManagerWrapper _pre = null;
public static String _publisher_id = "";
public static String _ad_unit_id_banner = "";
public static String _ad_unit_id_interstitial = "";
public Common __c = null;
public com.zensanor.main _main = null;
public com.zensanor.home _home = null;
public com.zensanor.dialogs _dialogs = null;
public com.zensanor.firebasemessaging _firebasemessaging = null;
public com.zensanor.act_azan _act_azan = null;
public com.zensanor.noti _noti = null;
public com.zensanor.starter _starter = null;
public com.zensanor.httputils2service _httputils2service = null;
/**
 * This module is used only through its static members, so asking for an object throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
// true when the device reports an active network
public static boolean _check_connection(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// An activity's BA carries a processBA, and using it gets the process context; otherwise the given
// BA is used.
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod2("getSystemService","connectivity","java.lang.String");
_r.Target = _r.RunMethod("getActiveNetworkInfo");
// Only the presence of a NetworkInfo is tested, not its state.
return _r.Target!= null;
}
public static String _process_globals() throws Exception{
// The values read here stay in the static fields until _process_globals runs again.
_pre = new PreferenceManagerWrapper();
_publisher_id = _pre.GetString("app_api");
_ad_unit_id_banner = _pre.GetString("banner");
_ad_unit_id_interstitial = _pre.GetString("screen");
return "";
}
}
