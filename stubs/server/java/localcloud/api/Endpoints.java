// Stand-in for the app's cloud (a server that commands devices): a group of routes; LocalCloud.endpoints() lists them.
package localcloud.api;

import localcloud.http.Router;
import localcloud.store.CloudStore;

public interface Endpoints {
    void register(Router router, CloudStore store);
}
