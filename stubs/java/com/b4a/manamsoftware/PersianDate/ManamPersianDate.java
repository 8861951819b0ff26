// Stand-in for the ManamPersianDate B4A library: today's date in the Persian (Jalali) calendar.
package com.b4a.manamsoftware.PersianDate;

import java.util.Calendar;

public class ManamPersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /** Today as year/month/day, for example 1405/09/21. */
    public String getPersianShortDate() {
        int[] date = today();
        return String.format(java.util.Locale.US, "%d/%02d/%02d", date[0], date[1], date[2]);
    }

    public int getPersianMonth() {
        return today()[1];
    }

    public int getPersianDay() {
        return today()[2];
    }

    private static int[] today() {
        Calendar today = Calendar.getInstance();
        return toPersian(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** Converts a Gregorian date by counting days in the 33-year cycles of the Persian calendar. */
    static int[] toPersian(int year, int month, int day) {
        int next = month > 2 ? year + 1 : year;
        long days = 355666 + 365L * year + (next + 3) / 4 - (next + 99) / 100 + (next + 399) / 400 + day
                + DAYS_BEFORE_MONTH[month - 1];
        long persianYear = -1595 + 33 * (days / 12053);
        days %= 12053;
        persianYear += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            persianYear += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int persianMonth = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int persianDay = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) persianYear, persianMonth, persianDay};
    }
}
