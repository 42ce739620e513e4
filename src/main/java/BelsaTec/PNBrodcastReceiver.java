package BelsaTec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

@anywheresoftware.b4a.BA.Author("alex sample")
@anywheresoftware.b4a.BA.ShortName("BelsaTec")
@anywheresoftware.b4a.BA.Version(1f)
		public class PNBrodcastReceiver {
		public static final String about="BelsaTec | alex sample";
		public static final Double version=1.00;
		private BA ba;
		private String eventName;
	private BroadcastReceiver br;
	private String keyNames=null;
	private Intent extraIntent=new Intent();
	private IntentFilter filter=new IntentFilter();
		public void Initialize(BA ba,String EventName)
		{
			this.ba = ba;
			// Lowercased because subExists and raiseEvent are given lowercase names.
			eventName=EventName.toLowerCase();
br=new BroadcastReceiver(){
	public void onReceive(Context context, Intent i){ 
		Bundle extra = i.getExtras();
		// Extras are stringified with String.valueOf and copied into an Intent of this broadcast's
		// own; keyNames starts empty, so "##key" splits into a leading empty element and the keys.
		keyNames="";extraIntent=new Intent();
		if(extra!=null){for(String s : extra.keySet()) { if(s != null){keyNames+="##"+s;extraIntent.putExtra(s, String.valueOf(extra.get(s)));}}}
		// With no extras, keys is a one-element array holding an empty string, never an empty array.
		String[] keys = keyNames.split("##");
			// The handler name is the lowercased event name plus "_onreceive"; if no such sub
			// exists, the broadcast is only logged as an error.
			if (ba.subExists(eventName+"_onreceive")) {
			ba.raiseEvent(null, eventName+"_onreceive",i.getAction(), keys,extraIntent);
		} else {
			BA.LogError("BelsaTec: SUB "+eventName+"_onreceive(Action As String,keys() As String,Data As Object)"+" Not Found!"); 
		}
	}
};		
		}
		public void AddAction(String Action){filter.addAction(Action);}
		public void SetPriority(int p){filter.setPriority(p);}
public void RegisterReceiver(){
	// Initialize must run first; before that br is null. Actions and priority must be set before
	// this call to take effect.
	anywheresoftware.b4a.BA.applicationContext.registerReceiver(br,filter);
}
public void UnRegisterReceiver(){
	anywheresoftware.b4a.BA.applicationContext.unregisterReceiver(br);
}
public void sendBroadcast(String Action){
	Intent intent = new Intent(Action);
	anywheresoftware.b4a.BA.applicationContext.sendBroadcast(intent);
}
}
