/*
 * Turns a millisecond count into zero-padded clock text, either hours:minutes:seconds or
 * minutes:seconds, and drops any leftover milliseconds.
 */
package com.telvafen.servicepersonal.record.filters.gpuFilters.utils;

public class TimeFormatUtils {

    public static String formatMillisec(int millisec) {
        String t = "";
        int sec = millisec / 1000;
        int min = sec / 60;
        int hour = min / 60;

        // Example: 3723500 ms gives sec 3723, min 62 and hour 1, and after these remainders the
        // result reads 01:02:03.
        min %= 60;
        sec %= 60;

        if (hour >= 10)
            t += hour + ":";
        else
            t += "0" + hour + ":";

        if (min >= 10)
            t += min + ":";
        else
            t += "0" + min + ":";

        if (sec >= 10)
            t += sec;
        else
            t += "0" + sec;

        return t;
    }

    public static String formatMillisecWithoutHours(int millisec) {
        String t = "";
        int sec = millisec / 1000;
        int min = sec / 60;

        // Minutes are not wrapped at 60 here, so 3723500 ms reads 62:03.
        sec %= 60;

        if (min >= 10)
            t += min + ":";
        else
            t += "0" + min + ":";

        if (sec >= 10)
            t += sec;
        else
            t += "0" + sec;

        return t;
    }
}
