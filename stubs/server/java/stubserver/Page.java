package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Lists page by page (page_num, page_size) in the shape of the app's PublicPage. */
final class Page {
    private Page() {
    }

    /** A web page instead of a JSON answer. */
    static final class Html extends JsonElement {
        final String html;

        Html(String html) {
            this.html = html;
        }

        @Override
        public JsonElement deepCopy() {
            return this;
        }
    }

    static JsonObject of(JsonArray all, StubServer.Req req) {
        return of(all, req, 10);
    }

    /** As of(all, req), with pages of pageSize works when the request names no page_size. */
    static JsonObject of(JsonArray all, StubServer.Req req, int pageSize) {
        int page = Math.max(1, req.intParam("page_num", 1));
        int size = Math.max(1, req.intParam("page_size", pageSize));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("current_page", page);
        o.addProperty("page_size", size);
        o.addProperty("total_count", all.size());
        o.addProperty("total_page", (all.size() + size - 1) / size);
        return o;
    }

    static JsonArray copy(JsonArray a) {
        JsonArray c = new JsonArray();
        for (JsonElement e : a) c.add(e.deepCopy());
        return c;
    }
}
