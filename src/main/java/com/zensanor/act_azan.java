/*
 * Activity that shows three prayer times in a centred label, Persian digits, one per line. The
 * statics _mor, _noo and _nig must be filled before it starts, since onCreate raises
 * activity_create at once and that sub reads them; _process_globals empties them.
 */
package com.zensanor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * Shown by noti at a prayer time, with the day's times that noti copies into it.
 */
public class act_azan extends android.app.Activity{
public static act_azan mostCurrent;
BA activityBA;
public static Class<?> getObject() {
		return act_azan.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before activity_create runs, because the static sub reaches the panel and label only
		// through mostCurrent.
		mostCurrent = this;
		BALayout layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, null, "com.zensanor", "com.zensanor.act_azan");
		activityBA.loadHtSubs(this.getClass());
		_activity = new anywheresoftware.b4a.objects.PanelWrapper();
		_activity.setObject(layout);
		// The last argument is true only when there is no saved state, that is on a fresh start
		// rather than a restore.
		activityBA.raiseEvent2(null, true, "activity_create", false, savedInstanceState == null);
	}

public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _activity = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimes = null;
public static String _mor = "";
public static String _noo = "";
public static String _nig = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lbltimes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimes.Initialize(mostCurrent.activityBA,"lbltimes");
mostCurrent._lbltimes.setTextSize(24);
mostCurrent._lbltimes.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// Morning, noon and night times, one a line.
mostCurrent._lbltimes.setText(BA.ObjectToCharSequence(noti._en2fa(_mor+"\n"+_noo+"\n"+_nig)));
// Placed at the left edge, 40 dip from the top, 320 dip wide and 160 dip tall.
mostCurrent._activity.AddView(mostCurrent._lbltimes.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(160));
return "";
}
public static String  _process_globals() throws Exception{
_mor = "";
_noo = "";
_nig = "";
return "";
}
}
