// Stand-in for the app's cloud (a server that commands devices): keeps the bytes of upload requests (images) for their handlers, while the router sees no body; serves the visitor share page, whose folder path the router can't match.
package localcloud.http;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class RawBody extends Filter {

    private static final List<String> PATHS = Arrays.asList("/v2/user/avatar/upload", "/v2/users/certificate-file", "/v2/xfile/upload");
    private static final ThreadLocal<byte[]> CURRENT = new ThreadLocal<>();

    /** The page behind baseUrl/qrcode-share/#/qrcode-share?project_id=…&vistor_id=…: it shows that visitor's pass. */
    public static final String SHARE_PAGE = "/qrcode-share/";
    private static final String SHARE_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>访客通行码</title></head><body>"
            + "<h2>访客通行码</h2><img id=\"qr\" alt=\"通行码\" width=\"240\" height=\"240\"><p>请在门禁处出示此二维码</p>"
            + "<script>var q=location.hash.split('?')[1]||'';"
            + "document.getElementById('qr').src='qrcode.png?'+q;</script></body></html>";

    /** The uploaded bytes of the request being handled on this thread. */
    public static byte[] current() {
        byte[] b = CURRENT.get();
        return b == null ? new byte[0] : b;
    }

    @Override
    public void doFilter(HttpExchange ex, Chain chain) throws IOException {
        if ("GET".equals(ex.getRequestMethod()) && SHARE_PAGE.equals(ex.getRequestURI().getPath())) {
            byte[] page = SHARE_HTML.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        if (!"POST".equals(ex.getRequestMethod()) || !PATHS.contains(ex.getRequestURI().getPath())) {
            chain.doFilter(ex);
            return;
        }
        CURRENT.set(ex.getRequestBody().readAllBytes());
        ex.setStreams(new ByteArrayInputStream(new byte[0]), null);
        try {
            chain.doFilter(ex);
        } finally {
            CURRENT.remove();
        }
    }

    @Override
    public String description() {
        return "raw upload bodies and the visitor share page";
    }
}
