package com.galnelia.persiancalendar.view;

public class R {
    public static final class dimen {
			public static int textPaint_size =anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("textPaint_size", "dimen", anywheresoftware.b4a.BA.packageName);
    }
	
    public static final class string {
			public static int North_text =anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("North_text", "string", anywheresoftware.b4a.BA.packageName);
			public static int East_text =anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("East_text", "string", anywheresoftware.b4a.BA.packageName);
			public static int South_text =anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("South_text", "string", anywheresoftware.b4a.BA.packageName);
			public static int West_text =anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("West_text", "string", anywheresoftware.b4a.BA.packageName);
    }
	
	public static final class drawable {
			public static int kaaba =anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("kaaba", "drawable", anywheresoftware.b4a.BA.packageName);
    }
    
    public static final class color {
			public static int qibla_color =anywheresoftware.b4a.BA.applicationContext.getResources().getIdentifier("qibla_color", "color", anywheresoftware.b4a.BA.packageName);
    }
    
}
