/*
 * Keeps a sticky foreground service alive that shows today's date in a notification and opens the
 * act_azan screen at times read from a per-town text file. On create, today's Persian date from
 * _ir becomes a zero-based day index through _dateprocess. _process then reads that day's row and
 * stores three of its times in _mo, _no and _ni, and a receiver registered for TIME_TICK calls
 * _pn_onreceive each minute. Each start posts the notification built by _createnotification as
 * foreground notification 1 and schedules another start an hour later. The static fields are
 * shared by these methods, so _dateprocess must run before _process, which reads the row at
 * _todayint.
 */
package com.zensanor;

import BelsaTec.PNBrodcastReceiver;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.preferences.PreferenceManagerWrapper;

import ir.anamsoftware.persiandateultimate.ManamPDUltimate;

public class noti extends  android.app.Service{
	/**
	 * Receiver that hands any broadcast it gets to the noti service; the received intent travels
	 * inside the start intent under the "b4a_internal_intent" extra, and the service is started
	 * through the helper rather than directly.
	 */
	public static class noti_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (noti) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, noti.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set to the running instance in onCreate and cleared in onDestroy; the static methods reach
     * the ServiceHelper and the other modules through it, so they need a live instance.
     */
    static noti mostCurrent;
	/**
	 * Shared by every instance in the process; created on the first onCreate only and kept after
	 * onDestroy.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return noti.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only for the first service created in the process: it builds the
        // BA, runs the app's global initialisation by reflection and loads the event-sub table
        // that handleStart later looks up.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.zensanor", "com.zensanor.noti");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // A failure here is rethrown unchecked, so service creation fails rather than
                // going on with uninitialised globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zensanor.noti", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // When the helper returns false, service_create is not raised here; onStartCommand then
        // queues it together with the first start.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (noti) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
                
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The legacy start callback goes through onStartCommand so both paths share one start
        // logic; the flags and id passed are zero.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper returns false, the create event and the start are queued to run together
    	// after layout, in that order, so service_create has loaded the data before service_start
    	// posts the notification.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (noti) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY asks the system to recreate the service after it is killed.
		return android.app.Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (noti) Start **");
        // The table filled by loadHtSubs in onCreate maps event names to methods; with no
        // service_start entry no event is raised.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The intent is wrapped only when the sub declares a parameter, as _service_start does
            // with its IntentWrapper.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (noti) Destroy **");
		// The destroy event is raised while processBA.service is still set; the references are
		// cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}

public Common __c = null;
public main _main = null;
public home _home = null;
public codemodule _codemodule = null;
public dialogs _dialogs = null;
public firebasemessaging _firebasemessaging = null;
public act_azan _act_azan = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * _lock holds the partial wake lock taken in service_create; _pn is the TIME_TICK receiver whose
 * "pn" prefix routes broadcasts to _pn_onreceive.
 */
public static Phone.PhoneWakeState _lock = null;
public static PNBrodcastReceiver _pn = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public static db _d1 = null;
public static ManamPDUltimate _ir = null;
/**
 * Date state filled by _dateprocess: the split parts of the last date and the zero-based day index
 * of that date in the year, which _process uses as a row number.
 */
public static String[] _datesplit = null;
public static String _persiandate = "";
public static int _todayint = 0;
public static PreferenceManagerWrapper _city = null;
/**
 * Rows are read from the internal directory under _extractpath, from a file that _process names
 * after the town's ids.
 */
public static String _extractpath = "";
public static anywheresoftware.b4a.objects.collections.List _listdata = null;
public static String _filename = "";
/**
 * Columns 1, 3 and 5 of today's row after any daylight-saving shift; _pn_onreceive compares them
 * with the clock and copies them into act_azan.
 */
public static String _mo = "";
public static String _no = "";
public static String _ni = "";
/**
 * Builds a quiet, auto-cancelling low-importance notification for today and stores it in _n as
 * well as returning it. The icon is a drawable named from the Persian day, e.g. day 7 gives
 * "date_7". The title joins day name, day, month string and year; the text joins the Gregorian and
 * Islamic day, month string and year; _en2fa turns all their digits into Persian ones. Tapping it
 * opens main.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _createnotification() throws Exception{
ManamPDUltimate _today = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_today = new ManamPDUltimate();
_n.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_n.setIcon(("date_"+BA.NumberToString(_today.getPersianDay())));
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_en2fa((_today.getPersianDayName()+" "+BA.NumberToString(_today.getPersianDay())+" "+_gereftanmahshamsi(_today.getPersianShortDate())+" "+BA.NumberToString(_today.getPersianYear())))),BA.ObjectToCharSequence(_en2fa((BA.NumberToString(_today.getGregorianDay())+" "+_gereftanmahmiladi(_today.getGregorianDate())+" "+BA.NumberToString(_today.getGregorianYear())+" , "+BA.NumberToString(_today.getIslamicDay())+" "+_gereftanmahghamari(_today.getIslamicShortDate())+" "+BA.NumberToString(_today.getIslamicYear())))),mostCurrent._main.getObject());
return _n;
}
/**
 * Turns a "year/month/day" string into _todayint and returns true. It returns false when the month
 * is above 12, the day above 31, or a part is missing or not a number, and _todayint is then 0.
 * Example: "1402/3/10" adds 31 for months 1 and 2, then 10-1, giving 71; month 7 day 1 gives 6*31
 * = 186.
 */
public static boolean  _dateprocess(String _sdate) throws Exception{
boolean _b = false;
int _i = 0;
_b = anywheresoftware.b4a.keywords.Common.True;
_datesplit = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_sdate);
try { _todayint = 0;
if (Double.parseDouble(_datesplit[1])>12d || Double.parseDouble(_datesplit[2])>31d) { 
_b = anywheresoftware.b4a.keywords.Common.False;
 }else {
 // zero-based day of the Persian year: the first six months have 31 days, the rest 30
{
final int step5 = 1;
final int limit5 = (int) (Double.parseDouble(_datesplit[1])-1);
_i = 1 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_i<7) { 
_todayint = _todayint+31;
 }else {
_todayint = _todayint+30;
 };
 }
};
_todayint = (int) (_todayint+Double.parseDouble(_datesplit[2])-1);
 };
 } 
       catch (Exception e29) {
			processBA.setLastException(e29); _b = anywheresoftware.b4a.keywords.Common.False;
 };
return _b;
}
public static String  _en2fa(String _text) throws Exception{
// Digits are mapped to the Persian digits U+06F0 to U+06F9, the ones that _fa2en reverses.
_text = _text.replace("0","\u06f0");
_text = _text.replace("1","\u06f1");
_text = _text.replace("2","\u06f2");
_text = _text.replace("3","\u06f3");
_text = _text.replace("4","\u06f4");
_text = _text.replace("5","\u06f5");
_text = _text.replace("6","\u06f6");
_text = _text.replace("7","\u06f7");
_text = _text.replace("8","\u06f8");
_text = _text.replace("9","\u06f9");
return _text;
}
/**
 * Reverses _en2fa: the Persian digit at position i of _s is replaced by the ASCII digit i, so
 * "۱۲:۰۵" becomes "12:05"; other characters pass through unchanged.
 */
public static String  _fa2en(String _text) throws Exception{
String _s = "";
String _n = "";
int _i = 0;
_s = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9";
{
final int step5 = 1;
final int limit5 = 9;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_n = _s.substring(_i,_i+1);
_text = _text.replace(_n,BA.NumberToString(_i));
 }
};
return _text;
}
/**
 * Takes the second "/"-separated field of a date as its month, drops one leading Persian zero,
 * converts Persian digits to ASCII and maps 1 to 12 onto fixed strings. A missing field or a
 * non-numeric month throws out of the method. _createnotification uses it on the Islamic short
 * date.
 */
public static String  _gereftanmahghamari(String _sdate) throws Exception{
String _mghamari = _sdate;
 // unknown month numbers return the input unchanged
switch ((int) (Double.parseDouble(_fa2en(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_sdate)[1].replaceFirst("^\u06f0",""))))) {
case 1: {
_mghamari = "\u0645\u062d\u0631\u0645";
 break; }
case 2: {
_mghamari = "\u0635\u0641\u0631";
 break; }
case 3: {
_mghamari = "\u0631\u0628\u06cc\u0639 \u0627\u0644\u0627\u0648\u0644";
 break; }
case 4: {
_mghamari = "\u0631\u0628\u06cc\u0639 \u0627\u0644\u062b\u0627\u0646\u06cc";
 break; }
case 5: {
_mghamari = "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u0627\u0648\u0644";
 break; }
case 6: {
_mghamari = "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u062b\u0627\u0646\u06cc";
 break; }
case 7: {
_mghamari = "\u0631\u062c\u0628";
 break; }
case 8: {
_mghamari = "\u0634\u0639\u0628\u0627\u0646";
 break; }
case 9: {
_mghamari = "\u0631\u0645\u0636\u0627\u0646";
 break; }
case 10: {
_mghamari = "\u0634\u0648\u0627\u0644";
 break; }
case 11: {
_mghamari = "\u0630\u06cc\u0642\u0639\u062f\u0647";
 break; }
case 12: {
_mghamari = "\u0630\u06cc\u062d\u062c\u0647";
 break; }
}
;
return _mghamari;
}
/**
 * Same lookup as _gereftanmahghamari, applied to the Gregorian date; a month outside 1 to 12
 * returns the whole input.
 */
public static String  _gereftanmahmiladi(String _sdate) throws Exception{
String _mmiladi = _sdate;
switch ((int) (Double.parseDouble(_fa2en(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_sdate)[1].replaceFirst("^\u06f0",""))))) {
case 1: {
_mmiladi = "\u0698\u0627\u0646\u0648\u06cc\u0647";
 break; }
case 2: {
_mmiladi = "\u0641\u0648\u0631\u06cc\u0647";
 break; }
case 3: {
_mmiladi = "\u0645\u0627\u0631\u0633";
 break; }
case 4: {
_mmiladi = "\u0622\u0648\u0631\u06cc\u0644";
 break; }
case 5: {
_mmiladi = "\u0645\u0647";
 break; }
case 6: {
_mmiladi = "\u0698\u0648\u0650\u0626\u0646";
 break; }
case 7: {
_mmiladi = "\u0698\u0648\u0626\u06cc\u0647";
 break; }
case 8: {
_mmiladi = "\u0627\u0648\u062a";
 break; }
case 9: {
_mmiladi = "\u0633\u067e\u062a\u0627\u0645\u0628\u0631";
 break; }
case 10: {
_mmiladi = "\u0627\u06a9\u062a\u0628\u0631";
 break; }
case 11: {
_mmiladi = "\u0646\u0648\u0627\u0645\u0628\u0631";
 break; }
case 12: {
_mmiladi = "\u062f\u0633\u0627\u0645\u0628\u0631";
 break; }
}
;
return _mmiladi;
}
/**
 * Same lookup again, applied to the Persian short date for the notification title.
 */
public static String  _gereftanmahshamsi(String _sdate) throws Exception{
String _mshamsi = _sdate;
switch ((int) (Double.parseDouble(_fa2en(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_sdate)[1].replaceFirst("^\u06f0",""))))) {
case 1: {
_mshamsi = "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646";
 break; }
case 2: {
_mshamsi = "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a";
 break; }
case 3: {
_mshamsi = "\u062e\u0631\u062f\u0627\u062f";
 break; }
case 4: {
_mshamsi = "\u062a\u06cc\u0631";
 break; }
case 5: {
_mshamsi = "\u0645\u0631\u062f\u0627\u062f";
 break; }
case 6: {
_mshamsi = "\u0634\u0647\u0631\u06cc\u0648\u0631";
 break; }
case 7: {
_mshamsi = "\u0645\u0647\u0631";
 break; }
case 8: {
_mshamsi = "\u0627\u0628\u0627\u0646";
 break; }
case 9: {
_mshamsi = "\u0627\u0630\u0631";
 break; }
case 10: {
_mshamsi = "\u062f\u06cc";
 break; }
case 11: {
_mshamsi = "\u0628\u0647\u0645\u0646";
 break; }
case 12: {
_mshamsi = "\u0627\u0633\u0641\u0646\u062f";
 break; }
}
;
return _mshamsi;
}
/**
 * Event handler for the "pn" receiver, which service_create registers for TIME_TICK, a
 * once-a-minute broadcast. The clock is read as HH:mm with ASCII digits so it compares with the
 * stored times; the three times are pushed into act_azan on every call, even when nothing starts.
 */
public static String  _pn_onreceive(String _action,String[] _keys,Object _data) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
String _nowtime = _fa2en(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._act_azan._mor = _mo;
mostCurrent._act_azan._noo = _no;
mostCurrent._act_azan._nig = _ni;
if ((_action).equals("android.intent.action.TIME_TICK")) { 
// At 00:10 the day's index and times are worked out again, and the rebuilt notification replaces
// the foreground one so that the date in the icon and the text advances.
if ((_nowtime).equals("00:10")) { 
_persiandate = BA.NumberToString(_ir.getPersianYear())+"/"+BA.NumberToString(_ir.getPersianMonth())+"/"+BA.NumberToString(_ir.getPersianDay());
_dateprocess(_persiandate);
_process();
mostCurrent._service.StartForeground(1,_createnotification().getObject());
 };
// A "0" is prefixed only to _mo, so it matches when _mo has a one-digit hour, e.g. "4:50" becomes
// "04:50"; _no and _ni must already be in HH:mm form. Each time fires only if its preference key
// ("sob", "zohr", "asr") is true, and at most one activity start happens per tick.
if ((("0"+_mo)).equals(_nowtime) && _city.GetBoolean("sob")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._act_azan.getObject());
 }else if((_no).equals(_nowtime) && _city.GetBoolean("zohr")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._act_azan.getObject());
 }else if((_ni).equals(_nowtime) && _city.GetBoolean("asr")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._act_azan.getObject());
 };
 };
return "";
}
/**
 * Looks up the town saved under the "city" preference and reads its file "cId-id.txt" as a list of
 * lines; ids 3 and 12 give "3-12.txt". It then splits line _todayint on "#": field 0 is a weekday
 * number 0 to 6, replaced by a fixed string, and fields 1 to 6 are "hour:minute" times. Any
 * failure, such as a missing file or a row index past the end, is logged and leaves _mo, _no and
 * _ni at their previous values.
 */
public static String  _process() throws Exception{
db._tvalue _t1 = null;
String[] _spc = null;
String[] _spc1 = null;
int _i = 0;
try { _t1 = _d1._gettowneinformation(_city.GetInt("city"));
_filename = BA.NumberToString(_t1.cId)+"-"+BA.NumberToString(_t1.id)+".txt";
_listdata = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_extractpath+"/"+_filename);
_spc = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_listdata.Get(_todayint)));
switch (BA.switchObjectToInt(_spc[0],BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
_spc[0] = "\u0634\u0646\u0628\u0647";
 break; }
case 1: {
_spc[0] = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
 break; }
case 2: {
_spc[0] = "\u062f\u0648\u0634\u0646\u0628\u0647";
 break; }
case 3: {
_spc[0] = "\u0633\u0647 \u0634\u0646\u0628\u0647";
 break; }
case 4: {
_spc[0] = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
 break; }
case 5: {
_spc[0] = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
 break; }
case 6: {
_spc[0] = "\u062c\u0645\u0639\u0647";
 break; }
}
;
 // daylight saving: shift the times of the first half of the year by one hour
if (_city.GetBoolean("sun")==anywheresoftware.b4a.keywords.Common.True) { 
// Only indexes 1 to 184 are shifted, so the first day of the year, index 0, keeps its stored
// times.
if (_todayint>0 && _todayint<185) { 
{
final int step21 = 1;
final int limit21 = 6;
for (_i = 1 ;_i <= limit21 ;_i = _i + step21 ) {
_spc1 = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_spc[_i]);
// Fields 1 to 5 get one hour added, e.g. hour 4 becomes 5 with the minutes kept. Field 6 is not
// incremented: its hour is set to 0 for indexes below 184 and kept as stored on index 184.
if (_i==6) { 
if (_todayint<184) { 
_spc1[0] = BA.NumberToString(0);
 };
 }else {
_spc1[0] = BA.NumberToString(Double.parseDouble(_spc1[0])+1);
 };
// Only the first two ":" parts are rebuilt, so anything after a second colon is dropped.
_spc[_i] = _spc1[0]+":"+_spc1[1];
 }
};
 };
 };
_mo = _spc[1];
_no = _spc[3];
_ni = _spc[5];
 } 
       catch (Exception e68) {
			processBA.setLastException(e68); anywheresoftware.b4a.keywords.Common.LogImpl("08781879",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Resets all static state; "txtFiles" is the subfolder of the internal directory that _process
 * reads.
 */
public static String  _process_globals() throws Exception{
_lock = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_pn = new PNBrodcastReceiver();
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_d1 = new db();
_ir = new ManamPDUltimate();
_datesplit = new String[0];
java.util.Arrays.fill(_datesplit,"");
_persiandate = "";
_todayint = 0;
_city = new PreferenceManagerWrapper();
_extractpath = "txtFiles";
_listdata = new anywheresoftware.b4a.objects.collections.List();
_filename = "";
_mo = "";
_no = "";
_ni = "";
return "";
}
/**
 * Order matters: the database must be initialised before _process queries it, and _dateprocess
 * must set _todayint before _process picks the row. The receiver is registered only after the
 * times are loaded, so the first tick already compares against them. A partial wake lock is then
 * taken through _lock.
 */
public static String  _service_create() throws Exception{
_d1._initialize(processBA);
_persiandate = BA.NumberToString(_ir.getPersianYear())+"/"+BA.NumberToString(_ir.getPersianMonth())+"/"+BA.NumberToString(_ir.getPersianDay());
_dateprocess(_persiandate);
_process();
_pn.Initialize(processBA,"pn");
_pn.AddAction("android.intent.action.TIME_TICK");
_pn.RegisterReceiver();
mostCurrent._service.AutomaticForegroundMode = 3;
_lock.PartialLock(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.keywords.Common.StartService(processBA,"");
return "";
}
/**
 * Each start replaces foreground notification 1 with a fresh one and schedules this service to
 * start again an hour from now. The last call rebuilds _n without posting it.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StartForeground(1,_createnotification().getObject());
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+android.text.format.DateUtils.HOUR_IN_MILLIS,anywheresoftware.b4a.keywords.Common.True);
_createnotification();
return "";
}
}
