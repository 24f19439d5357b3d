// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Bulletins, documents, surveys and advice (with buyer compliance).
 * Its own data: seed/content.json, read with store.seed("content"). Every list is of the company
 * the user works in (user.defaultCompanyID). Dates in the seed are day offsets from today.
 * <p>
 * Each bulletin, survey, advice and compliance item has a file, its "body" in the seed, served at
 * {@code <baseUrl>content/<kind>/<id>.rtf} (".txt" for a body that is not RTF); each document is
 * served at {@code <baseUrl>content/document/<id>.html}, a page the server makes naming the
 * document. The app fetches these addresses with URLConnection or WebView.loadUrl, which send no
 * Authorization header, so the content files are served without a token.
 */
final class ContentRoutes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final String CONTENT = "content/";
    private static final List<String> ADVICE_TYPES = Arrays.asList("healthAndSafety", "factoryCompliance", "civicAwarness", "government");
    /** Buyers in one page of pims/buyerComplianceList. */
    private static final int BUYERS_PER_PAGE = 10;

    private ContentRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/bulletinCategories", (body, user) -> ApiServer.success(categories(store, user, "bulletinCategories", "bulletinCategoryId", "bulletinCategoryName")));
        s.route("pims/bulletinListByCategory", (body, user) -> ApiServer.success(bulletinList(s, store, body, user)));
        s.route("pims/documentCategories", (body, user) -> ApiServer.success(categories(store, user, "documentCategories", "documentCategoryID", "documentCategoryName")));
        s.route("pims/documentListByCategory", (body, user) -> ApiServer.success(documentList(s, store, body, user)));
        s.route("pims/currentSurveyList", (body, user) -> ApiServer.success(surveys(s, store, user, false)));
        s.route("pims/pastSurveyList", (body, user) -> ApiServer.success(surveys(s, store, user, true)));
        s.route("pims/adviceCategoryList", (body, user) -> ApiServer.success(adviceCategories(store, body, user)));
        s.route("pims/adviceListByCategoryId", (body, user) -> ApiServer.success(adviceList(s, store, body, user)));
        s.route("pims/buyerComplianceList", (body, user) -> ApiServer.success(buyerCompliance(s, store, body, user)));
        s.context(ApiServer.API_ROOT + CONTENT, exchange -> serveFile(store, exchange));
    }

    // ---- bulletins ----

    /**
     * The bulletin or document categories (seed list key) of the user's company, each as
     * {idKey, nameKey, isDefault}. The body is unused (for bulletins the app sends the company
     * as companyID).
     */
    private static JsonArray categories(Store store, Staff user, String key, String idKey, String nameKey) {
        JsonArray content = new JsonArray();
        for (JsonObject category : ofCompany(records(store, key), user)) {
            JsonObject item = new JsonObject();
            item.addProperty(idKey, str(category, "id"));
            item.addProperty(nameKey, str(category, "name"));
            item.addProperty("isDefault", category.get("isDefault").getAsBoolean());
            content.add(item);
        }
        return content;
    }

    /** Body {bulletinCategoryID}; the category's published bulletins, newest first. */
    private static JsonArray bulletinList(ApiServer s, Store store, JsonObject body, Staff user) {
        JsonObject category = category(store, "bulletinCategories", ApiServer.requireString(body, "bulletinCategoryID"), user, "Bulletin category");
        JsonArray content = new JsonArray();
        for (JsonObject bulletin : published(inCategory(records(store, "bulletins"), category), "dayOffset")) {
            JsonObject item = new JsonObject();
            item.addProperty("bulletinID", str(bulletin, "id"));
            item.addProperty("bulletinDate", date(bulletin, "dayOffset"));
            item.addProperty("bulletinTitle", str(bulletin, "title"));
            item.addProperty("bulletinDescription", str(bulletin, "description"));
            item.addProperty("bulletinType", str(category, "name"));
            item.add("bulletinImageUrl", null);
            item.addProperty("contentUrl", fileUrl(s, "bulletin", bulletin));
            content.add(item);
        }
        return content;
    }

    // ---- documents ----

    /** Body {documentCategoryID}; the category's documents, newest first. */
    private static JsonArray documentList(ApiServer s, Store store, JsonObject body, Staff user) {
        JsonObject category = category(store, "documentCategories", ApiServer.requireString(body, "documentCategoryID"), user, "Document category");
        JsonArray content = new JsonArray();
        for (JsonObject document : published(inCategory(records(store, "documents"), category), "dayOffset")) {
            JsonObject item = new JsonObject();
            item.addProperty("documentID", str(document, "id"));
            item.addProperty("documentTitle", str(document, "title"));
            item.addProperty("documentDescription", str(document, "description"));
            item.addProperty("documentDate", date(document, "dayOffset"));
            item.addProperty("documentType", str(category, "name"));
            item.addProperty("documentUrl", s.baseUrl() + CONTENT + "document/" + str(document, "id") + ".html");
            content.add(item);
        }
        return content;
    }

    // ---- surveys ----

    /**
     * Current: published and closing today or later; past: closed before today, with the share of
     * yes and no votes. Newest first.
     */
    private static JsonArray surveys(ApiServer s, Store store, Staff user, boolean past) {
        JsonArray content = new JsonArray();
        for (JsonObject survey : published(ofCompany(records(store, "surveys"), user), "publishOffset")) {
            boolean closed = survey.get("closingOffset").getAsInt() < 0;
            if (closed != past) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("surveyID", str(survey, "id"));
            item.addProperty("surveyCategory", str(survey, "category"));
            item.addProperty("surveyDescription", str(survey, "description"));
            item.addProperty("publishDate", date(survey, "publishOffset"));
            item.add("surveyImageUrl", null);
            item.addProperty("RTFcontentUrl", fileUrl(s, "survey", survey));
            if (past) {
                int yes = survey.get("yesVotes").getAsInt();
                int no = survey.get("noVotes").getAsInt();
                int total = yes + no;
                item.addProperty("yesPercentage", (total == 0 ? 0 : Math.round(yes * 100f / total)) + "%");
                item.addProperty("noPercentage", (total == 0 ? 0 : Math.round(no * 100f / total)) + "%");
                item.addProperty("closingDate", date(survey, "closingOffset"));
            }
            content.add(item);
        }
        return content;
    }

    // ---- advice ----

    /** Body {adviceType}: one of healthAndSafety, factoryCompliance, civicAwarness, government. */
    private static JsonArray adviceCategories(Store store, JsonObject body, Staff user) {
        String adviceType = ApiServer.requireString(body, "adviceType");
        if (!ADVICE_TYPES.contains(adviceType)) {
            throw new ApiServer.Failure(400, "Unknown advice type: " + adviceType);
        }
        JsonArray content = new JsonArray();
        for (JsonObject category : ofCompany(records(store, "adviceCategories"), user)) {
            if (str(category, "adviceType").equals(adviceType)) {
                JsonObject item = new JsonObject();
                item.addProperty("documentCategoryId", str(category, "id"));
                item.addProperty("documentCategoryName", str(category, "name"));
                content.add(item);
            }
        }
        return content;
    }

    /** Body {documentCategoryId}; the category's advice, newest first. */
    private static JsonArray adviceList(ApiServer s, Store store, JsonObject body, Staff user) {
        JsonObject category = category(store, "adviceCategories", ApiServer.requireString(body, "documentCategoryId"), user, "Advice category");
        JsonArray content = new JsonArray();
        for (JsonObject advice : published(inCategory(records(store, "advice"), category), "publishOffset")) {
            JsonObject item = new JsonObject();
            item.addProperty("documentID", str(advice, "id"));
            item.addProperty("documentTitle", str(advice, "title"));
            item.addProperty("documentDescription", str(advice, "description"));
            item.addProperty("documentCategoryName", str(category, "name"));
            item.addProperty("publishDate", date(advice, "publishOffset"));
            item.add("documentImageUrl", null);
            item.addProperty("contentUrl", fileUrl(s, "advice", advice));
            content.add(item);
        }
        return content;
    }

    /**
     * Body {page} (from 1): the company's buyers in their sequence, BUYERS_PER_PAGE a page, each
     * with its compliance documents, newest first. A page past the last is an empty list.
     */
    private static JsonArray buyerCompliance(ApiServer s, Store store, JsonObject body, Staff user) {
        int page;
        try {
            page = Integer.parseInt(ApiServer.requireString(body, "page"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, "page must be a number");
        }
        if (page < 1) {
            throw new ApiServer.Failure(400, "page must be 1 or more");
        }
        List<JsonObject> buyers = ofCompany(records(store, "buyers"), user);
        buyers.sort(Comparator.comparingInt(b -> b.get("sequenceNo").getAsInt()));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * BUYERS_PER_PAGE; i < Math.min(buyers.size(), page * BUYERS_PER_PAGE); i++) {
            JsonObject buyer = buyers.get(i);
            List<JsonObject> documents = new ArrayList<>();
            for (JsonObject document : records(store, "buyerCompliance")) {
                if (str(document, "buyerID").equals(str(buyer, "id"))) {
                    documents.add(document);
                }
            }
            JsonArray details = new JsonArray();
            for (JsonObject document : published(documents, "publishOffset")) {
                JsonObject detail = new JsonObject();
                detail.addProperty("documentCategory", str(document, "category"));
                detail.addProperty("documentDescription", str(document, "description"));
                detail.addProperty("publishDate", date(document, "publishOffset"));
                detail.add("documentImageUrl", null);
                detail.addProperty("contentUrl", fileUrl(s, "compliance", document));
                details.add(detail);
            }
            JsonObject item = new JsonObject();
            item.addProperty("buyerName", str(buyer, "name"));
            item.add("imageUrl", null);
            item.add("details", details);
            content.add(item);
        }
        return content;
    }

    // ---- content files (no token: see the class comment) ----

    /** Seed list per file kind in the address. */
    private static String recordsOf(String kind) {
        switch (kind) {
            case "bulletin":
                return "bulletins";
            case "survey":
                return "surveys";
            case "advice":
                return "advice";
            case "compliance":
                return "buyerCompliance";
            case "document":
                return "documents";
            default:
                return null;
        }
    }

    /** GET content/&lt;kind&gt;/&lt;id&gt;.&lt;ext&gt;: the item's file, or 404. */
    private static void serveFile(Store store, HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring((ApiServer.API_ROOT + CONTENT).length()).split("/");
        String kind = parts.length == 2 ? recordsOf(parts[0]) : null;
        String text = null;
        if (kind != null) {
            synchronized (store) {
                for (JsonObject r : records(store, kind)) {
                    if (kind.equals("documents") && parts[1].equals(str(r, "id") + ".html")) {
                        text = documentPage(store, r);
                    } else if (!kind.equals("documents") && parts[1].equals(str(r, "id") + fileExtension(r))) {
                        text = str(r, "body");
                    }
                }
            }
        }
        int status = 200;
        String type;
        if (!exchange.getRequestMethod().equalsIgnoreCase("GET")) {
            status = 405;
            type = "text/plain; charset=utf-8";
            text = exchange.getRequestMethod() + " is not allowed on content files";
        } else if (text == null) {
            status = 404;
            type = "text/plain; charset=utf-8";
            text = "No such file: " + exchange.getRequestURI().getPath();
        } else if (kind.equals("documents")) {
            type = "text/html; charset=utf-8";
        } else {
            type = isRtf(text) ? "application/rtf" : "text/plain; charset=utf-8";
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An HTML page naming the document: title, description, category and date. */
    private static String documentPage(Store store, JsonObject document) {
        String category = "";
        for (JsonObject c : records(store, "documentCategories")) {
            if (str(c, "id").equals(str(document, "categoryID"))) {
                category = str(c, "name");
            }
        }
        String title = html(str(document, "title"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>" + html(str(document, "description")) + "</p>"
                + "<p>" + html(category) + " &middot; " + date(document, "dayOffset") + "</p></body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static boolean isRtf(String text) {
        return text.trim().startsWith("{\\rtf");
    }

    private static String fileExtension(JsonObject record) {
        return isRtf(str(record, "body")) ? ".rtf" : ".txt";
    }

    private static String fileUrl(ApiServer s, String kind, JsonObject record) {
        return s.baseUrl() + CONTENT + kind + "/" + str(record, "id") + fileExtension(record);
    }

    // ---- seed helpers ----

    private static List<JsonObject> records(Store store, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement array = store.seed("content").get(key);
        if (array != null) {
            for (JsonElement e : array.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> ofCompany(List<JsonObject> records, Staff user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            if (str(r, "companyID").equals(user.defaultCompanyID)) {
                list.add(r);
            }
        }
        return list;
    }

    private static List<JsonObject> inCategory(List<JsonObject> records, JsonObject category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            if (str(r, "categoryID").equals(str(category, "id"))) {
                list.add(r);
            }
        }
        return list;
    }

    /** The category with this id in the user's company; 404 otherwise. */
    private static JsonObject category(Store store, String key, String id, Staff user, String what) {
        for (JsonObject c : ofCompany(records(store, key), user)) {
            if (str(c, "id").equals(id)) {
                return c;
            }
        }
        throw new ApiServer.Failure(404, what + " " + id + " not found");
    }

    /** Records dated today or earlier, newest first. */
    private static List<JsonObject> published(List<JsonObject> records, String offsetKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            if (r.get(offsetKey).getAsInt() <= 0) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject r) -> r.get(offsetKey).getAsInt()).reversed());
        return list;
    }

    private static String date(JsonObject record, String offsetKey) {
        return LocalDate.now().plusDays(record.get(offsetKey).getAsInt()).format(DATE);
    }

    private static String str(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
