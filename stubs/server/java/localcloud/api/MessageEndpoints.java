// Stand-in for the app's cloud (a server that commands devices): home event messages and counts, device alarm messages, community articles with their read state and pictures.
package localcloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import localcloud.http.ApiError;
import localcloud.http.Router;
import localcloud.store.HomeStore;
import localcloud.store.Records;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

public class MessageEndpoints extends PropertyEndpoints {

    @Override
    void routes() {
        post("/v2/homes/event_messages", c -> Records.page(c.body(), events(uid(c))).listCount());
        post("/v2/homes/event_message/count", c -> {
            JsonObject query = new JsonObject();
            query.add("query", Records.object(c.body(), "query"));
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            o.addProperty("count", Records.page(query, events(uid(c))).total);
            return o;
        });
        put("/v2/homes/event_messages", c -> {
            JsonArray ids = Records.array(c.body(), "read_ids");
            boolean all = "true".equals(c.str("read_all"));
            for (JsonObject m : events(uid(c))) {
                if (all || ids.contains(m.get("id"))) {
                    m.addProperty("read", true);
                }
            }
            return null;
        });

        post("/v2/user/{user_id}/messages", c -> Records.page(c.body(), Records.where(cs.alertMessages, "user_id", String.valueOf(uid(c)))).listCount());
        // type 1 marks all alarm messages read, type 2 those of the ids
        put("/v2/user/{user_id}/message-read-alert", c -> {
            JsonArray ids = Records.array(c.body(), "ids");
            for (JsonObject m : Records.where(cs.alertMessages, "user_id", String.valueOf(uid(c)))) {
                if (c.intField("type", 2) == 1 || ids.contains(m.get("id"))) {
                    m.addProperty("is_read", true);
                }
            }
            return null;
        });

        post("/v2/information-release/{project_id}/terminal/{release_point_id}/informations", c -> {
            Set<String> read = cs.readBy(uid(c));
            List<JsonObject> list = new ArrayList<>();
            int unread = 0;
            for (JsonObject i : Records.where(cs.informations, "project_id", c.param("project_id"))) {
                if (!c.param("release_point_id").equals(i.get("release_point_id").getAsString())) {
                    continue;
                }
                JsonObject o = i.deepCopy();
                o.addProperty("is_read", read.contains(i.get("information_id").getAsString()));
                o.addProperty("main_picture", c.baseUrl + i.get("main_picture").getAsString());
                unread += o.get("is_read").getAsBoolean() ? 0 : 1;
                list.add(o);
            }
            Records.Page page = Records.page(c.body(), list);
            JsonObject data = page.listCount();
            data.addProperty("unread_count", unread);
            return ok(data);
        });
        post("/v2/information-release/information/reading", c -> {
            JsonObject info = Records.find(cs.informations, "information_id", c.required("information_id"));
            if (info == null) {
                throw new ApiError(4041001, "资讯不存在");
            }
            if (cs.readBy(uid(c)).add(info.get("information_id").getAsString())) {
                info.addProperty("page_view", info.get("page_view").getAsInt() + 1);
            }
            return okText("success");
        });
        put("/v2/information-release/{project_id}/informations/all/read", c -> {
            Set<String> read = cs.readBy(uid(c));
            for (JsonObject i : Records.where(cs.informations, "project_id", c.param("project_id"))) {
                if (read.add(i.get("information_id").getAsString())) {
                    i.addProperty("page_view", i.get("page_view").getAsInt() + 1);
                }
            }
            return okText("success");
        });
        // an article's main picture: a plain placeholder in a colour of its own
        get("/v2/information-release/pictures/{file}", c -> {
            String id = c.param("file").replace(".png", "");
            if (Records.find(cs.informations, "information_id", id) == null) {
                throw new ApiError(4041001, "图片不存在");
            }
            BufferedImage img = new BufferedImage(750, 320, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 750, 320);
            g.setColor(new Color(255, 255, 255, 90));
            g.fillOval(470, 60, 200, 200);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Router.Raw("image/png", out.toByteArray());
        });
    }

    /** The user's home event messages; an invitation's status follows its invite. */
    private List<JsonObject> events(int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : cs.eventMessages) {
            if (m.get("user_id").getAsInt() == uid) {
                HomeStore.Invite invite = cloud.home.invites.get(Records.text(m, "associate_id"));
                if (invite != null) {
                    m.addProperty("status", invite.status);
                }
                list.add(m);
            }
        }
        return list;
    }
}
