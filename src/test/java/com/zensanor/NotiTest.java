/*
 * Tests the noti service: its foreground date notification and hourly alarm, the prayer alert that
 * opens act_azan, the daylight-saving shift, the midnight refresh, the boot start and the date and
 * digit helpers. setUp writes town 11's file with one line repeated for each day and picks a time
 * zone that puts the current moment early in the local morning, so the current minute is fajr.
 * Each test then starts noti after resetProcess.
 */
package com.zensanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotiTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final TimeZone zone = TimeZone.getDefault();
	/**
	 * The current local time as H:mm, written as fajr for every day.
	 */
	private String fajr;

	/** A new process: the modules' statics start over. */
	static void resetProcess() {
		// Resets the statics that main and noti keep across instances, as a process restart would.
		noti.processBA = null;
		main.processGlobalsRun = false;
		main.isFirst = true;
	}

	/** Town 11's file gives every day the same times, fajr now; the zone puts now before 10:00. */
	@Before
	public void setUp() throws Exception {
		resetProcess();
		// Past second 50 it waits 11 seconds, so the minute cannot roll over between writing fajr
		// and the tick that must match it.
		if (System.currentTimeMillis() / 1000 % 60 > 50)
			Thread.sleep(11000);
		long now = System.currentTimeMillis();
		// Offset is 5 minus the current UTC hour; at 14:xx UTC that gives GMT−09:00 and a local
		// time of 05:xx.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 5 - (int) (now / 3600000 % 24))));
		fajr = new java.text.SimpleDateFormat("H:mm").format(new Date(now));
		File dir = new File(app.getFilesDir(), "txtFiles");
		dir.mkdirs();
		// Each line holds a leading field and six times; the alert test expects fields 1, 3 and 5
		// (fajr, 12:05, 17:50) as the three shown.
		Files.write(new File(dir, "1-11.txt").toPath(), Collections.nCopies(365, "0#" + fajr + "#6:40#12:05#17:30#17:50#23:10"));
		// city 11 selects 1-11.txt, and sob turns on the fajr alert.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("city", 11).putBoolean("sob", true).commit();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	private noti startNoti() {
		return Robolectric.buildService(noti.class).create().startCommand(0, 1).get();
	}

	private Intent tick() {
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		// Returns the activity the tick started, or null if none was.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void dateNotificationInForegroundAndBookedAnHourAhead() throws Exception {
		long now = System.currentTimeMillis();
		noti service = startNoti();
		// The date notification is expected to use id 1.
		assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
		Notification n = shadowOf(service).getLastForegroundNotification();
		ULocale fa = new ULocale("fa_IR@calendar=persian");
		Calendar p = Calendar.getInstance(fa);
		p.setTimeInMillis(now);
		// Expected title: weekday, Persian day, month name and year, later converted to Persian
		// digits.
		String title = new SimpleDateFormat("EEEE", fa).format(new Date(now)) + " " + p.get(Calendar.DAY_OF_MONTH) + " "
				+ noti._gereftanmahshamsi("y/" + (p.get(Calendar.MONTH) + 1)) + " " + p.get(Calendar.YEAR);
		assertEquals(noti._en2fa(title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		java.time.LocalDate g = java.time.LocalDate.now();
		assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(noti._en2fa(
				g.getDayOfMonth() + " " + noti._gereftanmahmiladi("y/" + g.getMonthValue()) + " " + g.getYear() + " , ")));
		// The small icon is the drawable for the day of the Persian month.
		assertEquals(app.getResources().getIdentifier("date_" + p.get(Calendar.DAY_OF_MONTH), "drawable", "com.zensanor"),
				n.getSmallIcon().getResId());
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The next alarm must fall one hour from now, within a minute.
		assertEquals(now + 3600000, alarm.getTriggerAtMs(), 60000);
		assertEquals(noti.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void prayerAlertStartsAzanAtFajrOnlyWhenSet() throws Exception {
		startNoti();
		Intent azan = tick();
		assertEquals(act_azan.class.getName(), azan.getComponent().getClassName());
		// The tick at the fajr minute copies the day's three times into act_azan before starting
		// it.
		assertEquals(fajr, act_azan._mor);
		assertEquals("12:05", act_azan._noo);
		assertEquals("17:50", act_azan._nig);
		act_azan shown = Robolectric.buildActivity(act_azan.class, azan).setup().get();
		assertEquals(noti._en2fa(fajr + "\n12:05\n17:50"), shown._lbltimes.getObject().getText().toString());

		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sob", false).commit();
		// With sob off, the same tick starts nothing.
		assertNull(tick());
	}

	@Test
	public void daylightSavingShiftsFirstHalfOfYear() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sun", true).commit();
		startNoti();
		String[] f = fajr.split(":");
		// Day index 10 is in the shifted part of the year, so every time moves an hour later, fajr
		// 5:xx to 6:xx and 12:05 to 13:05; day 200 keeps the file's times.
		noti._todayint = 10;
		noti._process();
		assertEquals((Integer.parseInt(f[0]) + 1) + ":" + f[1], noti._mo);
		assertEquals("13:05", noti._no);
		assertEquals("18:50", noti._ni);
		noti._todayint = 200;
		noti._process();
		assertEquals(fajr, noti._mo);
	}

	@Test
	public void newDayAtTenPastMidnightRecomputesAndPostsNotification() throws Exception {
		// Minutes from now to 00:10 local, folded into −720..720; at 23:50 UTC this is 20, so
		// GMT+00:20 puts local time at 00:10.
		int offset = Math.floorMod(10 - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
		offset = offset > 720 ? offset - 1440 : offset;
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
		noti service = startNoti();
		int today = noti._todayint;
		Notification first = shadowOf(service).getLastForegroundNotification();
		// A stale day index and an empty fajr make the refresh visible: both must be recomputed by
		// the tick.
		noti._todayint = -1;
		noti._mo = "";
		// No prayer time is 00:10, so no azan starts.
		assertNull(tick());
		assertEquals(today, noti._todayint);
		assertEquals(fajr, noti._mo);
		// A new notification object shows the date was posted again.
		assertNotSame(first, shadowOf(service).getLastForegroundNotification());
	}

	@Test
	public void bootStartsNoti() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(noti.class.getName(), started.getComponent().getClassName());
		// The boot intent reaches noti wrapped under the extra b4a_internal_intent.
		assertEquals(Intent.ACTION_BOOT_COMPLETED, ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
	}

	@Test
	public void datesMonthsAndDigits() throws Exception {
		startNoti();
		// Day index is zero-based from the first of the year: 3/5 is 31+31+4 = 66, and 12/29 is
		// 6×31 + 5×30 + 28 = 364.
		assertTrue(noti._dateprocess("1405/1/1"));
		assertEquals(0, noti._todayint);
		assertTrue(noti._dateprocess("1405/3/5"));
		assertEquals(66, noti._todayint);
		assertTrue(noti._dateprocess("1405/12/29"));
		assertEquals(364, noti._todayint);
		// Month 13 and dash separators are rejected with false.
		assertFalse(noti._dateprocess("1405/13/1"));
		assertFalse(noti._dateprocess("1405-3-5"));

		assertEquals("\u0627\u0630\u0631", noti._gereftanmahshamsi("1405/09/21"));
		assertEquals("\u062f\u0633\u0627\u0645\u0628\u0631", noti._gereftanmahmiladi("2026/12/12"));
		assertEquals("\u0631\u062c\u0628", noti._gereftanmahghamari("1448/07/02"));
		// An out-of-range month returns the input unchanged.
		assertEquals("1405/13/01", noti._gereftanmahshamsi("1405/13/01"));
		// Input in Persian digits is expected to resolve the same as ASCII.
		assertEquals("\u062f\u06cc", noti._gereftanmahshamsi(noti._en2fa("1405/10/01")));
		assertEquals("\u0627\u06a9\u062a\u0628\u0631", noti._gereftanmahmiladi(noti._en2fa("2026/10/01")));
		assertEquals("\u0634\u0648\u0627\u0644", noti._gereftanmahghamari(noti._en2fa("1448/10/01")));

		assertEquals("\u06f1\u06f4\u06f0\u06f5", noti._en2fa("1405"));
		// _fa2en undoes _en2fa for all ten digits.
		assertEquals("0123456789", noti._fa2en(noti._en2fa("0123456789")));
	}
}
