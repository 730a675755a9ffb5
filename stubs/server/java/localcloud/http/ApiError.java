// Stand-in for the app's cloud (a server that commands devices): an API error, sent as {"error":{"code","msg"}}.
package localcloud.http;

public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** The code's leading digits are the HTTP status: 4001007 -> 400, 40429001 -> 404. */
    public int httpStatus() {
        return code >= 10000000 ? code / 100000 : code / 10000;
    }
}
