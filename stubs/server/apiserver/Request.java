// Part of the replacement for the app's REST server; see ApiServer.
package apiserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One API request: its form fields (url-encoded, or the text parts of a multipart body), the files
 * uploaded with it, and the user named by the User-Id header.
 */
final class Request {
    static final String USER_HEADER = "User-Id";
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    record Upload(String filename, byte[] bytes) {}

    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, List<Upload>> uploads = new HashMap<>();
    private final String headerUser;

    Request(HttpExchange ex) throws IOException {
        headerUser = ex.getRequestHeaders().getFirst(USER_HEADER);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(URLDecoder.decode(name, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    /**
     * Splits a multipart body at its boundaries. A part is a file when it names a filename or is
     * not text/plain (the chat's video_thumb is sent as a bare binary part); empty files, which the
     * app sends where it has nothing to upload, are dropped.
     */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0 && pos + delimiter.length + 2 <= data.length && data[pos + delimiter.length] != '-') {
            int start = pos + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(data, start, headersEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (name.find()) {
                boolean hasFilename = filename.find();
                boolean text = headers.toLowerCase().contains("content-type: text/plain")
                        || !headers.toLowerCase().contains("content-type:");
                if (hasFilename || !text) {
                    String file = hasFilename && !filename.group(1).isEmpty() ? filename.group(1) : name.group(1);
                    if (content.length > 0) uploads.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Upload(file, content));
                } else {
                    fields.put(name.group(1), new String(content, UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    boolean has(String name) {
        return fields.get(name) != null && !fields.get(name).isBlank();
    }

    String text(String name) {
        String value = fields.get(name);
        if (value == null) throw new Api.Fail("Missing " + name);
        return value;
    }

    String text(String name, String fallback) {
        return fields.getOrDefault(name, fallback);
    }

    int number(String name) {
        try {
            return Integer.parseInt(text(name).trim());
        } catch (NumberFormatException e) {
            throw new Api.Fail("Invalid " + name);
        }
    }

    /** 1 for a missing page or one below 1 (the friends screen restarts at page 0). */
    int page() {
        return has("page") ? Math.max(1, number("page")) : 1;
    }

    boolean hasHeaderUser() {
        return headerUser != null && !headerUser.isBlank();
    }

    int headerUser() {
        if (!hasHeaderUser()) throw new Api.Fail("Not logged in");
        try {
            return Integer.parseInt(headerUser.trim());
        } catch (NumberFormatException e) {
            throw new Api.Fail("Invalid " + USER_HEADER);
        }
    }

    Upload upload(String name) {
        List<Upload> list = uploads(name);
        return list.isEmpty() ? null : list.get(0);
    }

    List<Upload> uploads(String name) {
        return uploads.getOrDefault(name, List.of());
    }
}
