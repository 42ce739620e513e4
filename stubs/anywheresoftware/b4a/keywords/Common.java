// Stand-in for the B4A runtime's keywords (no registry serves them), written from this project's
// callers on Android's own APIs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;

	/** A view class that the layout loader creates from its name, in place of a base panel. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String EventName);
		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static class Colors {
		public static final int White = 0xFFFFFFFF;
	}

	public static class Gravity {
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String file) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static class DateTime {
		private static String timeFormat = "HH:mm:ss";

		public static void setTimeFormat(String format) {
			timeFormat = format;
		}

		public static String Time(long ticks) {
			return new java.text.SimpleDateFormat(timeFormat).format(new java.util.Date(ticks));
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	/** Files: DirInternal is the app's files folder, DirAssets (and folders under it) its assets. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static String getDirAssets() {
			return ASSETS;
		}

		private static String assetPath(String dir, String name) {
			return (dir.substring(ASSETS.length()) + "/" + name).replaceAll("^/+|/+$", "");
		}

		/**
		 * A DirAssets folder is looked up here as a path on disk, not among the app's assets,
		 * unlike B4A, where File.Exists finds asset files.
		 */
		public static boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}

		public static List ListFiles(String dir) throws IOException {
			List l = new List();
			l.Initialize();
			for (String name : dir.startsWith(ASSETS) ? BA.applicationContext.getAssets().list(assetPath(dir, ""))
					: new java.io.File(dir).list())
				l.Add(name);
			return l;
		}

		private static InputStream open(String dir, String name) throws IOException {
			return dir.startsWith(ASSETS) ? BA.applicationContext.getAssets().open(assetPath(dir, name))
					: new FileInputStream(new java.io.File(dir, name));
		}

		public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
			try (InputStream in = open(dir1, file1); OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; )
					out.write(buffer, 0, n);
			}
		}

		public static List ReadList(String dir, String file) throws IOException {
			List l = new List();
			l.Initialize();
			try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, file), StandardCharsets.UTF_8))) {
				for (String line; (line = r.readLine()) != null; )
					l.Add(line);
			}
			return l;
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	/** Percent of the width of the layout that the activity's BA fills. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	/** A module's class, or its name; the empty name stands for the calling module. */
	private static Intent moduleIntent(BA ba, Object module) throws ClassNotFoundException {
		Class<?> cls = module instanceof Class ? (Class<?>) module
				: Class.forName(module.toString().length() == 0 ? ba.className : BA.packageName + "." + module.toString().toLowerCase(BA.cul));
		return new Intent(ba.context, cls);
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = moduleIntent(ba, activity);
		if (!(ba.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(moduleIntent(ba, service));
	}

	/** Books an exact alarm that starts the service at time. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		PendingIntent pi = PendingIntent.getService(ba.context, 1, moduleIntent(ba, service),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.setExactAndAllowWhileIdle(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}
}
