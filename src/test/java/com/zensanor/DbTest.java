/*
 * Checks the province, city and town lookups against the bundled database, including unknown names
 * and ids. home's globals are set up first so its preference wrapper exists; after the lookups the
 * test expects the town name in default shared preferences under the key weather.
 */
package com.zensanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbTest {
	@Test
	public void townLookupsOverBundledDatabase() throws Exception {
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.zensanor", "com.zensanor.main");
		home._process_globals();
		db d = new db();
		d._initialize(ba);
		assertEquals(List.of("\u062a\u0647\u0631\u0627\u0646", "\u0641\u0627\u0631\u0633"), d._getstateslist());
		assertEquals(List.of("\u0634\u06cc\u0631\u0627\u0632"), d._getcityslist(2));
		assertEquals(List.of("\u062a\u0647\u0631\u0627\u0646"), d._gettownslist(1));
		// An unknown city id is expected to give an empty list, not null.
		assertEquals(List.of(), d._gettownslist(9));

		assertEquals(2, d._getstatesid("\u0641\u0627\u0631\u0633"));
		assertEquals(21, d._gettownid("\u0634\u06cc\u0631\u0627\u0632"));
		// A name that is not found is expected to give id 0.
		assertEquals(0, d._gettownid("x"));
		assertEquals(2, d._getcityid("\u0634\u06cc\u0631\u0627\u0632"));
		assertEquals(0, d._getcityid("x"));
		assertEquals("\u0634\u06cc\u0631\u0627\u0632",
				PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("weather", null));

		db._tvalue t = d._gettowneinformation(21);
		assertEquals(21, t.id);
		assertEquals(2, t.cId);
		assertEquals("\u0634\u06cc\u0631\u0627\u0632", t.value);
		// An unknown town id is expected to give null.
		assertNull(d._gettowneinformation(99));
	}
}
