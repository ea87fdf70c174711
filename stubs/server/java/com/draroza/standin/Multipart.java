/*
 * Fills a request's form, files and fileNames maps from the body: a multipart body is cut at each
 * "--boundary", and each part's headers are split from its content at the first blank line; any
 * other non-empty body is decoded as url-encoded pairs.
 */
package com.draroza.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Reads the bodies the app sends: multipart/form-data (fields and files) or url-encoded forms. */
final class Multipart {

    private Multipart() {
    }

    static void parse(HttpExchange ex, StandInServer.Request r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length + 2; // skip CRLF after the boundary
                int next = indexOf(body, delimiter, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                readPart(Arrays.copyOfRange(body, start, next - 2), r); // drop CRLF before the boundary
                pos = next;
            }
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    private static void readPart(byte[] part, StandInServer.Request r) {
        int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        String headers = new String(part, 0, split, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
        String name = attribute(headers, "name");
        String fileName = attribute(headers, "filename");
        if (fileName != null) {
            r.files.put(name, content);
            r.fileNames.put(name, fileName);
        } else {
            r.form.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
