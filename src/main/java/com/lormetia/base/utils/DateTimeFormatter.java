/*
 * Turns UTC server timestamps into the device's local time and locale for display. It falls back
 * to the input text when the text does not fit.
 */
package com.lormetia.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows the server's UTC timestamps (e.g. 2024-03-01T10:20:30.000000Z) in local time.
 */
public class DateTimeFormatter {
    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DISPLAY_PATTERN = "dd MMM yyyy, hh:mm a";

    /**
     * Only the part up to the seconds is read. Null gives null, and text in another form is
     * returned unchanged.
     */
    public static String getFormattedDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // Parses with English digits and in UTC. The pattern has no zone field, so without
        // setTimeZone the text would be read as device-local time.
        SimpleDateFormat input = new SimpleDateFormat(SERVER_PATTERN, Locale.ENGLISH);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse(String) stops at the end of the pattern and ignores the rest, so ".000000Z" is
            // skipped. For example, 2024-03-01T10:20:30 read on a device at UTC+3 gives "01 Mar
            // 2024, 01:20 PM". A new formatter is built for each call because SimpleDateFormat
            // holds per-use state.
            return new SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault())
                    .format(input.parse(dateTime));
        } catch (ParseException e) {
            // For example, "2024-03-01" has no time part, so it fails to parse and is returned as
            // given.
            return dateTime;
        }
    }
}
