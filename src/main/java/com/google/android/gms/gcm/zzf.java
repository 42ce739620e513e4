package com.google.android.gms.gcm;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Dispatches incoming Intents: registration results are queued on {@link GoogleCloudMessaging},
 * other Intents are broadcast to the app unless they were already handled.
 */
final class zzf extends com.google.android.gms.internal.gcm.zzj {

  private final GoogleCloudMessaging cloudMessaging;
  
  /**
   * Handler runs on the given looper, so every dispatch happens on that looper's thread.
   */
  zzf(GoogleCloudMessaging cloudMessaging, Looper looper) {
    super(looper);
    this.cloudMessaging = cloudMessaging;
  }
  
  @Override
  public final void handleMessage(Message message) {
    Intent intent;
    // Anything that is not an Intent is logged and dropped rather than cast, so a stray message
    // never throws here.
    if (message == null || !(message.obj instanceof Intent)) {
      Log.w("GCM", "Dropping invalid message");
      return;
    }
    
    intent = (Intent) message.obj;
    if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
      // Registration results are only queued; whoever reads zzai consumes them.
      cloudMessaging.zzai.add(intent);
    } else {
      if (!GoogleCloudMessaging.access$2700(cloudMessaging, intent)) {
        // fallback - broadcast for unhandled Intents
        intent.setPackage(cloudMessaging.zzl.getPackageName());
        cloudMessaging.zzl.sendBroadcast(intent);
      }
    }
  }
  
}
