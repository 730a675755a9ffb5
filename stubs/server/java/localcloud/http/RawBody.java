// Stand-in for the app's cloud (a server that commands devices): keeps the bytes of upload requests (images) for their handlers, while the router sees no body.
package localcloud.http;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class RawBody extends Filter {

    private static final List<String> PATHS = Arrays.asList("/v2/user/avatar/upload", "/v2/users/certificate-file", "/v2/xfile/upload");
    private static final ThreadLocal<byte[]> CURRENT = new ThreadLocal<>();

    /** The uploaded bytes of the request being handled on this thread. */
    public static byte[] current() {
        byte[] b = CURRENT.get();
        return b == null ? new byte[0] : b;
    }

    @Override
    public void doFilter(HttpExchange ex, Chain chain) throws IOException {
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
        return "raw upload bodies";
    }
}
