/*
 * Launcher activity that loads the main layout, copies the bundled prayer-time files to internal
 * storage on the first create and starts the noti service. onCreate runs every module's
 * _process_globals once per process, then posts activity_create so it fires after layout.
 * processGlobalsRun and isFirst are statics, so they persist across activity instances for the
 * life of the process.
 */
package com.zensanor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class main extends android.app.Activity{
public static main mostCurrent;
/**
 * Guards initializeProcessGlobals so module globals are reset once per process, not on each
 * recreate.
 */
static boolean processGlobalsRun = false;
/**
 * True only for the first activity_create in the process; later instances pass false and skip the
 * asset copy.
 */
static boolean isFirst = true;
BA activityBA;
BALayout layout;
public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, null, "com.zensanor", "com.zensanor.main");
		activityBA.loadHtSubs(this.getClass());
		initializeProcessGlobals();
		_activity = new anywheresoftware.b4a.objects.PanelWrapper();
		_activity.setObject(layout);
		// Activity_Create runs once the content view has its size, which the designer script needs.
		layout.post(new Runnable() {
			@Override
			public void run() {
				BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
				activityBA.raiseEvent2(null, true, "activity_create", false, isFirst);
				isFirst = false;
			}
		});
	}
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				home._process_globals();
				codemodule._process_globals();
				noti._process_globals();
				act_azan._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _activity = null;
public noti _noti = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
String _f = "";
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// The bundled prayer-time files are copied to internal storage once, where noti reads them.
if (_firsttime) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),noti._extractpath);
// A file is copied only when the same relative path is missing internally, so files already there
// are kept as they are.
for (Object _o : anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets()+"/"+noti._extractpath)) {
_f = noti._extractpath+"/"+BA.ObjectToString(_o);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_f)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_f,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_f);
 };
 }
 };
// Runs on every create, not only the first, so noti is started again each time.
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,mostCurrent._noti.getObject());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
