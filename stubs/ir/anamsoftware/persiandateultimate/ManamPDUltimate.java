// Stand-in for the PersianDateUltimate B4A library (no registry serves it): today's date in the
// Persian, Gregorian and Islamic calendars, through the platform's ICU calendars. Short dates are
// year/month/day with month and day two digits.
package ir.anamsoftware.persiandateultimate;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Date;
import java.util.Locale;

public class ManamPDUltimate {
	private static final String PERSIAN = "persian", GREGORIAN = "gregorian", ISLAMIC = "islamic-civil";

	private static Calendar today(String calendar) {
		Calendar c = Calendar.getInstance(new ULocale("fa_IR@calendar=" + calendar));
		c.setTimeInMillis(System.currentTimeMillis());
		return c;
	}

	private static String shortDate(String calendar) {
		Calendar c = today(calendar);
		return String.format(Locale.US, "%d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	public int getPersianYear() {
		return today(PERSIAN).get(Calendar.YEAR);
	}

	public int getPersianMonth() {
		return today(PERSIAN).get(Calendar.MONTH) + 1;
	}

	public int getPersianDay() {
		return today(PERSIAN).get(Calendar.DAY_OF_MONTH);
	}

	public String getPersianDayName() {
		return new SimpleDateFormat("EEEE", new ULocale("fa_IR@calendar=" + PERSIAN)).format(new Date(System.currentTimeMillis()));
	}

	public String getPersianShortDate() {
		return shortDate(PERSIAN);
	}

	public int getGregorianDay() {
		return today(GREGORIAN).get(Calendar.DAY_OF_MONTH);
	}

	public int getGregorianYear() {
		return today(GREGORIAN).get(Calendar.YEAR);
	}

	public String getGregorianDate() {
		return shortDate(GREGORIAN);
	}

	public int getIslamicDay() {
		return today(ISLAMIC).get(Calendar.DAY_OF_MONTH);
	}

	public int getIslamicYear() {
		return today(ISLAMIC).get(Calendar.YEAR);
	}

	public String getIslamicShortDate() {
		return shortDate(ISLAMIC);
	}
}
