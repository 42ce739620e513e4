// Stand-in for the B4A Phone library (no registry serves it).
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneWakeState {
		private PowerManager.WakeLock partialLock;

		/** Holds a partial wake lock: the CPU keeps running with the screen off. */
		public void PartialLock(BA ba) {
			if (partialLock == null)
				partialLock = ((PowerManager) ba.context.getSystemService(Context.POWER_SERVICE))
						.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
			partialLock.acquire();
		}
	}
}
