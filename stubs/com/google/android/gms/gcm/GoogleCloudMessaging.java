// Stand-in for Google's GCM client (no registry serves it): a plain stand-in of the push service.
// It hands incoming intents to zzf on the main looper through a Messenger, as the client does, and
// makes no requests of its own.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Messenger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GoogleCloudMessaging {
	/** Registration results, for whoever waits on them. */
	final BlockingQueue<Intent> zzai = new LinkedBlockingQueue<Intent>();
	final Context zzl;
	/** Where incoming intents are sent, as Message.obj. */
	final Messenger messenger;

	private GoogleCloudMessaging(Context context) {
		zzl = context.getApplicationContext();
		messenger = new Messenger(new zzf(this, Looper.getMainLooper()));
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	/** Whether intent answers a request of this client's; it makes none, so none does. */
	static boolean access$2700(GoogleCloudMessaging gcm, Intent intent) {
		return false;
	}
}
