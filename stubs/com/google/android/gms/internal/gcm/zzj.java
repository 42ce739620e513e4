// Stand-in for a class of Google's GCM client (no registry serves this client): the Handler base of zzf.
package com.google.android.gms.internal.gcm;

import android.os.Handler;
import android.os.Looper;

public class zzj extends Handler {
	public zzj(Looper looper) {
		super(looper);
	}
}
