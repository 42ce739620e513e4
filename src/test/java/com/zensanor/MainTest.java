package com.zensanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
		NotiTest.resetProcess();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo ri = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
		Class<? extends main> cls = Class.forName(ri.activityInfo.name).asSubclass(main.class);
		main m = Robolectric.buildActivity(cls, launch.setClassName(app, ri.activityInfo.name)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup content = m.layout;
		System.out.println("== main: " + content.getWidth() + "x" + content.getHeight());
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			System.out.println(app.getResources().getResourceEntryName(v.getId())
					+ " " + v.getClass().getSimpleName() + " [" + v.getLeft() + "," + v.getTop() + "," + v.getRight() + "," + v.getBottom() + "]");
		}
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(noti.class.getName(), started.getComponent().getClassName());
		assertTrue(new File(app.getFilesDir(), "txtFiles/1-11.txt").exists());

		ServiceController<noti> service = Robolectric.buildService(noti.class, started).create().startCommand(0, 1);
		Notification n = shadowOf(service.get()).getLastForegroundNotification();
		System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}
}
