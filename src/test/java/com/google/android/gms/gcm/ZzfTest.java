/*
 * Checks how the GoogleCloudMessaging messenger sorts what it receives: a registration intent is
 * queued on zzai, a receive intent is rebroadcast to the app's own package, and a message whose
 * object is not an intent is dropped.
 */
package com.google.android.gms.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzfTest {
	@Test
	public void registrationsQueuedOthersBroadcastStrayMessagesDropped() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(app);
		Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		gcm.messenger.send(Message.obtain(null, 0, registration));
		gcm.messenger.send(Message.obtain(null, 0, new Intent("com.google.android.c2dm.intent.RECEIVE")));
		gcm.messenger.send(Message.obtain(null, 0, "not an intent"));
		// Messages are handled on the main looper, so it must be idled before the queue and
		// broadcasts are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(registration, gcm.zzai.poll());
		// Only the registration was queued, so one poll empties it.
		assertTrue(gcm.zzai.isEmpty());
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.google.android.c2dm.intent.RECEIVE", sent.getAction());
		assertEquals(app.getPackageName(), sent.getPackage());
	}
}
