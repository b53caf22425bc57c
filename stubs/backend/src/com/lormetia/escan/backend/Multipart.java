// Stands in for the escan app's backend server: reads the multipart/form-data bodies that the app
// sends (profile avatar, property create and edit with their images).
package com.lormetia.escan.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    record Part(String name, String filename, String type, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    final List<Part> parts = new ArrayList<>();

    Multipart(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers), type = TYPE.matcher(headers);
            if (name.find()) {
                parts.add(new Part(name.group(1), filename.find() ? filename.group(1) : null,
                        type.find() ? type.group(1) : null,
                        Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2))));
            }
            at = next;
        }
    }

    /** The parts named {@code name}, or {@code name[...]} in the order sent. */
    List<Part> all(String name) {
        List<Part> r = new ArrayList<>();
        for (Part p : parts) if (p.name.equals(name) || p.name.startsWith(name + "[")) r.add(p);
        return r;
    }

    Part first(String name) { return parts.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null); }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
