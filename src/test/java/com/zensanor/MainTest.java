/*
 * Tests the app's first screen and the compass view. The first test resolves the launcher activity
 * as a launcher would, prints each top-level view's bounds and the notification noti posts, and
 * checks the compass and panel bounds and the asset copy. The second draws the compass into a
 * canvas that records the Qibla-coloured line, to read the mark's angle for given places and
 * bearings.
 */
package com.zensanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;

import com.BrimeBex.BrimeBex;
import com.galnelia.persiancalendar.view.QiblaCompassView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/** Starts the app as the launcher does, and prints what a person would see. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startShowsCompassAndStartsNoti() throws Exception {
		// Resets process statics so main treats this as a fresh process and copies the assets.
		NotiTest.resetProcess();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo ri = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
		main m = Robolectric.buildActivity(main.class, launch.setClassName(app, ri.activityInfo.name)).setup().get();
		// Idling runs main's posted activity_create, which loads the layout; sizes are read only
		// after it.
		shadowOf(Looper.getMainLooper()).idle();

		int w = m.layout.getWidth(), h = m.layout.getHeight();
		System.out.println("== " + ri.activityInfo.name + ", " + w + "x" + h + ":");
		for (int i = 0; i < m.layout.getChildCount(); i++) {
			View v = m.layout.getChildAt(i);
			System.out.println(app.getResources().getResourceEntryName(v.getId()) + " (" + v.getClass().getSimpleName() + ") left "
					+ v.getLeft() + " top " + v.getTop() + " width " + v.getWidth() + " height " + v.getHeight());
		}
		View c1 = m.findViewById(R.id.c1), panel11 = m.findViewById(R.id.panel11);
		assertTrue(c1 instanceof QiblaCompassView);
		// The layout puts c1 at the top left, 84% of the width by 40% of the height.
		assertEquals(new Rect(0, 0, (int) (0.84 * w), (int) (0.4 * h)), bounds(c1));
		assertEquals(new Rect(0, 0, w, h), bounds(panel11));
		// The first-create copy has put town 11's file in internal storage.
		assertTrue(new File(app.getFilesDir(), "txtFiles/1-11.txt").exists());

		// main started noti; the service is built from the captured intent so its foreground
		// notification can be read.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(noti.class.getName(), started.getComponent().getClassName());
		ServiceController<noti> service = Robolectric.buildService(noti.class, started).create().startCommand(0, 1);
		Notification n = shadowOf(service.get()).getLastForegroundNotification();
		System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\n"
				+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	private static Rect bounds(View v) {
		return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	}

	@Test
	public void compassMarksQiblaAndTurnsWithBearing() {
		Application app = RuntimeEnvironment.getApplication();
		BrimeBex compass = new BrimeBex();
		compass.Initialize(new BA(app, null, null, "com.zensanor", "com.zensanor.main"), "c1");
		QiblaCompassView v = compass.getObject();
		// A 400 by 400 layout gives a dial radius of 200 minus the text height.
		v.layout(0, 0, 400, 400);
		compass.setLatitude(35.6892);
		compass.setLongitude(51.3890);
		// Tehran's Qibla is about 218.4 degrees from north; half a degree of slack allows for the
		// float end point.
		assertEquals(218.4, qiblaMark(v, app.getColor(R.color.qibla_color)), 0.5);
		compass.setBearing(90);
		// Bearing 90 turns every mark 90 degrees anticlockwise on screen: 218.4 − 90 = 128.4.
		assertEquals(128.4, qiblaMark(v, app.getColor(R.color.qibla_color)), 0.5);
		compass.setBearing(0);
		compass.setLatitude(51.5074);
		compass.setLongitude(-0.1278);
		// London's Qibla is about 119 degrees.
		assertEquals(119.0, qiblaMark(v, app.getColor(R.color.qibla_color)), 0.5);
	}

	/** Degrees clockwise from the top of the line that the view draws in the Qibla colour. */
	private static double qiblaMark(QiblaCompassView v, int color) {
		double[] angle = {Double.NaN};
		// Only drawLine is overridden; every other drawing call reaches the bitmap as usual.
		v.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawLine(float x0, float y0, float x1, float y1, Paint p) {
				// atan2(dx, −dy) gives degrees clockwise from screen up, the inverse of how onDraw
				// places the end point with sin and −cos.
				if (p.getColor() == color)
					angle[0] = (Math.toDegrees(Math.atan2(x1 - x0, y0 - y1)) + 360) % 360;
			}
		});
		// Stays NaN if no line in that colour was drawn.
		return angle[0];
	}
}
