// Stand-in for the B4A runtime's NotificationWrapper (no registry serves it): builds an
// android.app.Notification on a channel of the given importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private Notification.Builder builder;
	private int defaults;
	private boolean insistent;

	public void Initialize2(int importance) {
		Context context = BA.applicationContext;
		String channel = "channel_" + importance;
		NotificationChannel nc = new NotificationChannel(channel, context.getApplicationInfo().loadLabel(context.getPackageManager()), importance);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(nc);
		builder = new Notification.Builder(context, channel);
	}

	/** The small icon, by drawable name. */
	public void setIcon(String name) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName));
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
	}

	public void setSound(boolean on) {
		setDefault(Notification.DEFAULT_SOUND, on);
	}

	public void setVibrate(boolean on) {
		setDefault(Notification.DEFAULT_VIBRATE, on);
	}

	public void setLight(boolean on) {
		setDefault(Notification.DEFAULT_LIGHTS, on);
	}

	public void setInsistent(boolean on) {
		insistent = on;
	}

	public void setAutoCancel(boolean on) {
		builder.setAutoCancel(on);
	}

	/** Title and text; a tap opens the given activity class. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity);
		builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(ba.context, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public Notification getObject() {
		Notification n = builder.setDefaults(defaults).build();
		if (insistent)
			n.flags |= Notification.FLAG_INSISTENT;
		return n;
	}
}
