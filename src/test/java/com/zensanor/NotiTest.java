package com.zensanor;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotiTest {
	/** A new process: the modules' statics start over. */
	static void resetProcess() {
		noti.processBA = null;
		main.processGlobalsRun = false;
		main.isFirst = true;
	}
}
