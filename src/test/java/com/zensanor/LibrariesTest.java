/*
 * Tests the third-party libraries and helper modules the app uses: a number picker, a broadcast
 * receiver wrapper, the codes and codemodule helpers, audio focus and sensor checks. The test
 * class itself is loaded as the module, so events the libraries raise call its public static
 * _name_event subs, which append to the shared events list. moduleBA clears that list, so each
 * test step that builds a BA through it starts with no recorded events.
 */
package com.zensanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import BelsaTec.PNBrodcastReceiver;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import ir.seldaria.numberpicker.Seldaria_numberpickerWrapper;
import ir.telvovio.mn.iraudiofocus;
import ir.telvovio.mn.irhardware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {
	/**
	 * Static because the event subs are static; shared by every test and cleared only in moduleBA.
	 */
	private static final List<Object> events = new ArrayList<Object>();
	private final Application app = RuntimeEnvironment.getApplication();

	/** This class is the module whose subs the libraries' events call. */
	private BA moduleBA() {
		events.clear();
		BA ba = new BA(app, null, null, "com.zensanor", LibrariesTest.class.getName());
		// Subs are matched by lowercased event name, so the name NP reaches _np_onvaluechange,
		// while a name with no matching sub raises nothing.
		ba.loadHtSubs(LibrariesTest.class);
		return ba;
	}

	public static void _np_onvaluechange(int oldValue, int newValue) {
		events.add("value " + oldValue + ">" + newValue);
	}

	public static void _np_onscroll(int state) {
		events.add("scroll " + state);
	}

	/**
	 * Adds two entries per broadcast: the keys array, then the extra names actually in the
	 * delivered intent.
	 */
	public static void _pn_onreceive(String action, String[] keys, Object data) {
		events.add(keys);
		android.os.Bundle extras = ((Intent) data).getExtras();
		events.add(extras == null ? java.util.Set.of() : extras.keySet());
	}

	/** A picker placed from a layout's base panel, dragged up by a row. */
	private Seldaria_numberpickerWrapper dragPicker(String eventName) {
		BA ba = moduleBA();
		Seldaria_numberpickerWrapper np = new Seldaria_numberpickerWrapper();
		np._initialize(ba, null, eventName);
		np.setMinValue(1);
		np.setMaxValue(10);
		np.setValue(5);
		BALayout parent = new BALayout(app);
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		parent.addView(base.getObject(), new BALayout.LayoutParams(10, 20, 200, 400));
		// The picker takes the base panel's place in its parent, which is why it ends up as the
		// only child with the panel's top of 20.
		np.DesignerCreateView(base, null, null);
		parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 300, 500);
		View v = np.getObject();
		assertEquals(v, parent.getChildAt(0));
		assertEquals(1, parent.getChildCount());
		assertEquals(20, v.getTop());
		long t = SystemClock.uptimeMillis();
		// Down at y 300, then moves to 200 and 100: a 200-pixel upward drag that must move the
		// value exactly one step, 5 to 6.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
		return np;
	}

	@Test
	public void numberPickerRaisesItsEventsWhereSubsExist() {
		Seldaria_numberpickerWrapper np = dragPicker("NP");
		assertEquals(6, np.getValue());
		// Scroll state 1 is reported before the value change; with event name other no subs match,
		// so nothing is recorded.
		assertEquals(List.of("scroll 1", "value 5>6"), events);
		dragPicker("other");
		assertTrue(events.isEmpty());
	}

	@Test
	public void broadcastReceiverReportsEachBroadcastsOwnExtras() {
		PNBrodcastReceiver pn = new PNBrodcastReceiver();
		pn.Initialize(moduleBA(), "PN");
		pn.AddAction("com.zensanor.TEST");
		pn.RegisterReceiver();
		app.sendBroadcast(new Intent("com.zensanor.TEST").putExtra("a", 1));
		app.sendBroadcast(new Intent("com.zensanor.TEST").putExtra("b", "x"));
		// A third broadcast that carries no extras of its own.
		pn.sendBroadcast("com.zensanor.TEST");
		shadowOf(Looper.getMainLooper()).idle();
		// The keys array starts with an empty string before the extra names; entries 0 and 1
		// belong to the first broadcast, 2 and 3 to the second, 4 to the third.
		assertArrayEquals(new String[] {"", "a"}, (String[]) events.get(0));
		assertArrayEquals(new String[] {"", "b"}, (String[]) events.get(2));
		// Each broadcast's extras are reported alone, so the second sees only b, never a.
		assertEquals(java.util.Set.of("b"), events.get(3));
		assertArrayEquals(new String[] {""}, (String[]) events.get(4));
		pn.UnRegisterReceiver();

		PNBrodcastReceiver unhandled = new PNBrodcastReceiver();
		unhandled.Initialize(moduleBA(), "nosub");
		unhandled.AddAction("com.zensanor.TEST");
		unhandled.RegisterReceiver();
		unhandled.sendBroadcast("com.zensanor.TEST");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(events.isEmpty());
		// A missing sub is logged under the B4A tag with its full name instead of raising an
		// error.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("nosub_onreceive")));
	}

	@Test
	public void codesHelpers() throws Exception {
		// Clears the process statics so main runs its globals and first-create work again.
		NotiTest.resetProcess();
		main m = Robolectric.buildActivity(main.class).setup().get();
		codes c = new codes();
		c._initialize(m.activityBA);
		assertEquals(15, c._squer(10, 2, 3));
		// Persian digits are expected back as ASCII digits.
		assertEquals("1405", c._tabdil("\u06f1\u06f4\u06f0\u06f5"));
		// Month lookup is case-sensitive: lowercase English names map to Persian, while March
		// gives an empty string.
		assertEquals("\u0622\u0648\u0631\u06cc\u0644", c._adtofamount("april"));
		assertEquals("\u0645\u0627\u0631\u0633", c._adtofamount("march"));
		assertEquals("", c._adtofamount("March"));
		assertArrayEquals(new int[] {20, 10}, c._setcaretgradient("10.7/20").getObject().getColors());
		// With the last argument true the two colours come back reversed.
		assertArrayEquals(new int[] {Color.BLUE, Color.RED}, c._setcaretgradient2(Color.RED, Color.BLUE, "TOP_BOTTOM", true).getObject().getColors());

		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(m.activityBA, "lbl");
		// With false the colours keep their order, and the label also gets white text and a
		// typeface.
		c._setcaretgradient3(lbl, Color.RED, Color.BLUE, "LEFT_RIGHT", false);
		assertEquals(Color.WHITE, lbl.getObject().getCurrentTextColor());
		assertTrue(lbl.getObject().getTypeface() != null);
		assertArrayEquals(new int[] {Color.RED, Color.BLUE}, ((android.graphics.drawable.GradientDrawable) lbl.getObject().getBackground()).getColors());

		ProgressBarWrapper pb = new ProgressBarWrapper();
		pb.Initialize(m.activityBA, "pb");
		c._changeprogresscolor(pb, Color.RED);
		assertEquals(Color.RED, pb.getObject().getIndeterminateTintList().getDefaultColor());

		c._settranslucentstatustrue();
		assertTrue((m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);

		ScrollViewWrapper sv = new ScrollViewWrapper();
		sv.Initialize(m.activityBA, "sv");
		PanelWrapper pan = new PanelWrapper();
		pan.Initialize(m.activityBA, "pan");
		c._txtcolor(pan, Color.RED, Color.BLUE, sv, 30, 40);
		// The panel's tag holds both colours as decimal numbers joined by a slash.
		assertEquals(BA.NumberToString(Color.RED) + "/" + BA.NumberToString(Color.BLUE), pan.getObject().getTag());
		assertEquals(pan.getObject(), sv.getPanel().getObject().getChildAt(0));
		assertEquals(40, pan.getLeft());
		// The panel is expected at left 40 and one fifth of the activity layout's width.
		assertEquals(m.layout.getWidth() / 5, pan.getWidth());
	}

	@Test
	public void codemoduleConnectionAndAdIds() throws Exception {
		BA ba = moduleBA();
		assertTrue(codemodule._check_connection(ba));
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network the check turns false.
		assertFalse(codemodule._check_connection(ba));

		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("app_api", "pub").putString("banner", "ban").commit();
		// Ad ids are read from default preferences when the globals run; a key that was never
		// written gives an empty string.
		codemodule._process_globals();
		assertEquals("pub", codemodule._publisher_id);
		assertEquals("ban", codemodule._ad_unit_id_banner);
		assertEquals("", codemodule._ad_unit_id_interstitial);
	}

	@Test
	public void audioFocusAndSensors() {
		AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		iraudiofocus focus = new iraudiofocus();
		// true requests focus on the system stream and false on the music stream; a failed request
		// returns false.
		assertTrue(focus.requestAudioFocus(app, true));
		assertEquals(AudioManager.STREAM_SYSTEM, shadowOf(am).getLastAudioFocusRequest().streamType);
		shadowOf(am).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
		assertFalse(focus.requestAudioFocus(app, false));
		assertEquals(AudioManager.STREAM_MUSIC, shadowOf(am).getLastAudioFocusRequest().streamType);
		focus.abandonAudioFocus(app);
		// Abandoning uses the same listener the last request registered.
		assertEquals(shadowOf(am).getLastAudioFocusRequest().listener, shadowOf(am).getLastAbandonedAudioFocusListener());

		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
		assertTrue(new irhardware().hasSensor(app, Sensor.TYPE_MAGNETIC_FIELD));
		// hasSensor is true only for sensor types the manager lists.
		assertFalse(new irhardware().hasSensor(app, Sensor.TYPE_PRESSURE));
	}
}
