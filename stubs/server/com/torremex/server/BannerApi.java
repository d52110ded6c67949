/*
 * Part of the server stand-in (see StandInServer): the header pictures the students' app shows.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.torremex.server.Db.str;

/**
 * A store's header pictures ("banner": picture URL or upload key, link), the pictures the store
 * has used before ("bannerHistory"), and the institution admin's copying of one store's headers to
 * every store of the institution.
 */
class BannerApi {
    private final StandInServer server;
    private final Db db;

    BannerApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/banner/list", call -> {
            String companyId = call.str("companyId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject banner : db.where("banner", b -> companyId != null && companyId.equals(str(b, "companyId")))) {
                rows.add(row(banner));
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/banner/add", call -> {
            if (call.user() == null) {
                return Reply.fail(401, "Please log in");
            }
            String companyId = call.str("companyId");
            if (db.find("company", companyId) == null) {
                return Reply.fail(104, "No such store");
            }
            String url = call.str("url");
            if (url == null || url.isEmpty()) {
                return Reply.fail(102, "Please upload a picture");
            }
            JsonObject banner = new JsonObject();
            banner.addProperty("companyId", companyId);
            banner.addProperty("name", call.str("name"));
            banner.addProperty("url", url);
            banner.addProperty("hrefUrl", call.str("hrefUrl"));
            db.insert("banner", banner);
            remember(companyId, url);
            return Reply.ok(str(banner, "id"));
        });
        server.register("api/banner/edit", call -> {
            JsonObject banner = db.find("banner", call.str("id"));
            if (call.user() == null) {
                return Reply.fail(401, "Please log in");
            }
            if (banner == null) {
                return Reply.fail(104, "No such header");
            }
            String url = call.str("url");
            if (url != null && !url.isEmpty()) {
                banner.addProperty("url", url);
                remember(str(banner, "companyId"), url);
            }
            banner.addProperty("hrefUrl", call.str("hrefUrl"));
            return Reply.ok(null);
        });
        server.register("api/banner/del", call -> {
            if (call.user() == null) {
                return Reply.fail(401, "Please log in");
            }
            return db.delete("banner", call.str("id")) ? Reply.ok(null) : Reply.fail(104, "No such header");
        });
        server.register("api/banner/historyList", call -> {
            String companyId = call.str("companyId");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<JsonObject> used = db.where("bannerHistory", h -> companyId != null && companyId.equals(str(h, "companyId")));
            for (int i = used.size() - 1; i >= 0; i--) {
                Map<String, Object> row = row(used.get(i));
                row.put("selected", false);
                row.put("itemType", 2);
                rows.add(row);
            }
            return Rows.page(call, rows);
        });
        server.register("api/banner/batchSet", call -> {
            JsonObject user = call.user();
            JsonObject store = db.find("company", call.str("companyId"));
            if (user == null) {
                return Reply.fail(401, "Please log in");
            }
            if (store == null) {
                return Reply.fail(104, "No such store");
            }
            String officeId = str(store, "officeId");
            if (db.first("member", m -> str(user, "id").equals(str(m, "userId")) && officeId.equals(str(m, "officeId"))
                    && "office_admin".equals(str(m, "role"))) == null) {
                return Reply.fail(403, "Only the institution's admin sets the headers of all stores");
            }
            List<JsonObject> headers = db.where("banner", b -> str(store, "id").equals(str(b, "companyId")));
            for (JsonObject other : db.where("company", c -> officeId.equals(str(c, "officeId")) && !str(c, "id").equals(str(store, "id")))) {
                String otherId = str(other, "id");
                db.table("banner").removeIf(b -> otherId.equals(str(b, "companyId")));
                for (JsonObject header : headers) {
                    JsonObject copy = header.deepCopy();
                    copy.remove("id");
                    copy.addProperty("companyId", otherId);
                    db.insert("banner", copy);
                    remember(otherId, str(header, "url"));
                }
            }
            return Reply.ok(null);
        });
    }

    /**
     * Keeps a picture among the store's used ones, once.
     */
    private void remember(String companyId, String url) {
        if (db.first("bannerHistory", h -> url.equals(str(h, "url")) && companyId.equals(str(h, "companyId"))) == null) {
            JsonObject used = new JsonObject();
            used.addProperty("companyId", companyId);
            used.addProperty("url", url);
            db.insert("bannerHistory", used);
        }
    }

    /**
     * A header as the app reads it, its picture as a URL the upload storage serves.
     */
    private static Map<String, Object> row(JsonObject record) {
        Map<String, Object> row = Rows.copy(record);
        row.put("url", Rows.fileUrl(str(record, "url")));
        return row;
    }
}
