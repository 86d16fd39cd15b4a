// Stand-in for RichLinkPreview's RichPreview: fetches a page with HttpURLConnection on a
// background thread and reads its title, description, image and canonical URL from the Open Graph
// meta tags (falling back to <title> and the description meta tag). The listener is called on the
// main thread.
package io.github.ponnamkarthik.richlinkpreview;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichPreview {

    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private static final int MAX_BYTES = 512 * 1024;
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE =
            Pattern.compile("([a-zA-Z:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern TITLE =
            Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE);

    private final ResponseListener responseListener;

    public RichPreview(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void getPreview(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                MetaData metaData = fetch(url);
                main.post(() -> responseListener.onData(metaData));
            } catch (Exception e) {
                main.post(() -> responseListener.onError(e));
            }
        });
    }

    private static MetaData fetch(String address) throws IOException {
        URL url = new URL(address);
        HttpURLConnection connection;
        // Follows up to five redirects, including http to https, which HttpURLConnection won't.
        for (int redirects = 0; ; redirects++) {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) RichPreview");
            int code = connection.getResponseCode();
            url = connection.getURL();
            if (code < 300 || code >= 400 || redirects == 5) break;
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (location == null) throw new IOException("Redirect without a location from " + url);
            url = new URL(url, location);
        }
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
        }
        String html;
        try (InputStream in = connection.getInputStream()) {
            html = readPage(in, connection.getContentType());
        } finally {
            connection.disconnect();
        }

        Map<String, String> meta = new HashMap<>();
        Matcher tags = META.matcher(html);
        while (tags.find()) {
            Map<String, String> attributes = new HashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(tags.group());
            while (attribute.find()) {
                String value = attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                attributes.put(attribute.group(1).toLowerCase(), value);
            }
            String name = attributes.containsKey("property") ? attributes.get("property") : attributes.get("name");
            String content = attributes.get("content");
            if (name != null && content != null && !meta.containsKey(name.toLowerCase())) {
                meta.put(name.toLowerCase(), decode(content));
            }
        }

        MetaData metaData = new MetaData();
        metaData.setUrl(meta.containsKey("og:url") ? meta.get("og:url") : url.toString());
        String title = meta.get("og:title");
        if (title == null) {
            Matcher titleTag = TITLE.matcher(html);
            if (titleTag.find()) title = decode(titleTag.group(1));
        }
        metaData.setTitle(title == null ? "" : title);
        String description = meta.containsKey("og:description") ? meta.get("og:description") : meta.get("description");
        metaData.setDescription(description == null ? "" : description);
        String image = meta.get("og:image");
        metaData.setImageurl(image == null ? "" : new URL(url, image).toString());
        return metaData;
    }

    private static String readPage(InputStream in, String contentType) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while (bytes.size() < MAX_BYTES && (read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        Charset charset = StandardCharsets.UTF_8;
        Matcher declared = CHARSET.matcher(contentType == null ? "" : contentType);
        if (declared.find() && Charset.isSupported(declared.group(1))) charset = Charset.forName(declared.group(1));
        return new String(bytes.toByteArray(), charset);
    }

    private static String decode(String text) {
        return Html.fromHtml(text.trim(), Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
