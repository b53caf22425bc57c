// Stands in for the escan app's backend server: the server's in-memory state, seeded from
// stubs/backend/seed.json, and the JSON shapes that the app's models read.
package com.lormetia.escan.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Store {
    static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> URL_KEYS = Set.of("image", "images", "header", "map_pin", "icon", "cover_image",
            "website", "terms_url", "dynamic_link", "facebook", "twitter", "instagram", "linkedin", "youtube");
    private static final SecureRandom RANDOM = new SecureRandom();

    static class Entity { int id; }
    static class User extends Entity {
        String name, phone, country, password, email, image, currency, locale = "en", fcmToken;
        double balance;
        boolean isSalesman, isAdmin, newsletter;
    }
    static class Property extends Entity {
        int userId, unitTypeId, listingType, isOwner, planId, status = 1, uniqueViews;
        String hashId, contactNumber, contactWhatsappNumber, coverDesc, detailDesc, address, createdAt;
        Integer countryId, cityId, areaId, bedrooms, bathrooms, floor, noOfFloors, furnished, age;
        double price, lat, lng, propertySurfaceArea, landSurfaceArea;
        boolean isVerified, deleted;
        List<Integer> paymentIds = new ArrayList<>(), amenityIds = new ArrayList<>();
        List<String> media = new ArrayList<>();
        Set<String> viewers = new HashSet<>();
    }
    static class Fav { int userId, propertyId; String note; }
    static class Deal extends Entity { int propertyId, userId, planId, status; String message, rejectReason, createdAt; }
    static class Claim extends Entity { int dealId, voucherId, status; String createdAt; }
    static class Conversation extends Entity { int userId, withId; List<Message> messages = new ArrayList<>(); }
    static class Message { int senderId; String body, createdAt; boolean read; }
    static class Notice {
        String id, title, body, image, createdAt;
        int userId, type, propertyId = -1, dealId = -1, conversationId = -1;
        boolean read;
    }
    static class Txn extends Entity { int userId; String type, createdAt; double amount; boolean incoming; }
    static class Session { String id, currency, threeDsId; int userId; double amount; boolean approved, completed; }
    record Media(byte[] bytes, String type) { }

    final JsonObject settings, aboutUs, pages, messages;
    final JsonArray countries, amenities, attributes, plans, categories, vouchers, banks, paymentMethods;
    final List<User> users;
    final List<Property> properties;
    final List<Fav> favourites;
    final List<Deal> deals;
    final List<Claim> claims;
    final List<Conversation> conversations;
    final List<Notice> notices;
    final List<Txn> txns;
    final List<Map<String, Object>> contacts = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Object[]> otps = new HashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** The requester's language ("en"/"ar") and the server's root URL, set for each request. */
    String lang = "en", root = "";

    Store(Reader seedReader) {
        JsonObject seed = JsonParser.parseReader(seedReader).getAsJsonObject();
        Gson in = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        settings = seed.getAsJsonObject("settings");
        aboutUs = seed.getAsJsonObject("about_us");
        pages = seed.getAsJsonObject("pages");
        messages = seed.getAsJsonObject("messages");
        countries = seed.getAsJsonArray("countries");
        amenities = seed.getAsJsonArray("amenities");
        attributes = seed.getAsJsonArray("attributes");
        plans = seed.getAsJsonArray("plans");
        categories = seed.getAsJsonArray("categories");
        vouchers = seed.getAsJsonArray("vouchers");
        banks = seed.getAsJsonArray("banks");
        paymentMethods = seed.getAsJsonArray("payment_methods");
        users = in.fromJson(seed.get("users"), new TypeToken<List<User>>() { }.getType());
        properties = in.fromJson(seed.get("properties"), new TypeToken<List<Property>>() { }.getType());
        favourites = in.fromJson(seed.get("favourites"), new TypeToken<List<Fav>>() { }.getType());
        deals = in.fromJson(seed.get("deals"), new TypeToken<List<Deal>>() { }.getType());
        claims = in.fromJson(seed.get("claims"), new TypeToken<List<Claim>>() { }.getType());
        conversations = in.fromJson(seed.get("conversations"), new TypeToken<List<Conversation>>() { }.getType());
        notices = in.fromJson(seed.get("notifications"), new TypeToken<List<Notice>>() { }.getType());
        txns = in.fromJson(seed.get("transactions"), new TypeToken<List<Txn>>() { }.getType());
    }

    // ---- small helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Stream<JsonObject> objs(JsonArray a) { return a.asList().stream().map(JsonElement::getAsJsonObject); }

    static int gi(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }

    static double gd(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }

    static String gs(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    static String now() { return TIME.format(Instant.now()); }

    /** A phone number as stored: digits and a leading plus only. */
    static String phone(String p) { return p == null ? null : p.replaceAll("[^+0-9]", ""); }

    static <T extends Entity> int nextId(List<T> list) { return list.stream().mapToInt(e -> e.id).max().orElse(0) + 1; }

    String t(String key, Object... args) { return tl(lang, key, args); }

    String tl(String language, String key, Object... args) {
        JsonObject table = messages.getAsJsonObject(messages.has(language) ? language : "en");
        String text = table.has(key) ? gs(table, key) : gs(messages.getAsJsonObject("en"), key);
        return String.format(Locale.US, text == null ? key : text, args);
    }

    static String money(double amount, String currency, int decimals) {
        return String.format(Locale.US, "%,." + decimals + "f %s", amount, currency);
    }

    static Map<String, Object> price(double amount, String formatted) { return m("amount", amount, "formatted", formatted); }

    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    static boolean expired(JsonObject voucher) {
        String date = gs(voucher, "expiry_date");
        return date != null && Instant.parse(date).isBefore(Instant.now());
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- look-ups ----

    User user(int id) { return users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    User userByPhone(String p) {
        String n = phone(p);
        return users.stream().filter(u -> u.phone.equals(n)).findFirst().orElse(null);
    }

    Property property(int id) { return properties.stream().filter(p -> p.id == id && !p.deleted).findFirst().orElse(null); }

    Stream<Property> live() { return properties.stream().filter(p -> !p.deleted); }

    JsonObject plan(int id) { return objs(plans).filter(p -> gi(p, "id") == id).findFirst().orElse(null); }

    JsonObject defaultPlan() { return objs(plans).filter(p -> p.get("is_free").getAsBoolean()).findFirst().orElseThrow(); }

    double planPrice(JsonObject plan, int listingType) { return gd(plan, listingType == 1 ? "price_sale" : "price_rent"); }

    JsonObject country(Integer id) { return id == null ? null : objs(countries).filter(c -> gi(c, "id") == id).findFirst().orElse(null); }

    JsonObject countryByIso(String iso) {
        return objs(countries).filter(c -> gs(c, "code_iso2").equalsIgnoreCase(String.valueOf(iso))).findFirst().orElse(null);
    }

    Stream<JsonObject> cities() { return objs(countries).flatMap(c -> objs(c.getAsJsonArray("cities"))); }

    JsonObject city(Integer id) { return id == null ? null : cities().filter(c -> gi(c, "id") == id).findFirst().orElse(null); }

    JsonObject area(Integer id) {
        return id == null ? null : cities().flatMap(c -> objs(c.getAsJsonArray("areas"))).filter(a -> gi(a, "id") == id)
                .findFirst().orElse(null);
    }

    Integer cityOfArea(int areaId) {
        return cities().filter(c -> objs(c.getAsJsonArray("areas")).anyMatch(a -> gi(a, "id") == areaId))
                .map(c -> gi(c, "id")).findFirst().orElse(null);
    }

    Integer countryOfCity(int cityId) {
        return objs(countries).filter(c -> objs(c.getAsJsonArray("cities")).anyMatch(x -> gi(x, "id") == cityId))
                .map(c -> gi(c, "id")).findFirst().orElse(null);
    }

    Stream<JsonObject> stores() {
        return objs(categories).flatMap(c -> objs(c.getAsJsonArray("stores")).map(s -> {
            JsonObject copy = s.deepCopy();
            copy.addProperty("category_id", gi(c, "id"));
            return copy;
        }));
    }

    JsonObject store(int id) { return stores().filter(s -> gi(s, "id") == id).findFirst().orElse(null); }

    JsonObject voucher(int id) { return objs(vouchers).filter(v -> gi(v, "id") == id).findFirst().orElse(null); }

    int categoryOfVoucher(JsonObject v) { return gi(store(gi(v, "store_id")), "category_id"); }

    Fav fav(int userId, int propertyId) {
        return favourites.stream().filter(f -> f.userId == userId && f.propertyId == propertyId).findFirst().orElse(null);
    }

    String unitTypeName(int id) {
        return objs(settings.getAsJsonArray("unit_types")).filter(u -> gi(u, "id") == id).map(u -> gs(u, "name"))
                .findFirst().orElse("");
    }

    String furnitureLabel(Integer value) {
        if (value == null) return null;
        return objs(settings.getAsJsonObject("enums").getAsJsonObject("property").getAsJsonArray("furniture_list"))
                .filter(f -> gi(f, "value") == value).map(f -> gs(f, "label")).findFirst().orElse(null);
    }

    String currencyOf(Property p) {
        JsonObject c = country(p.countryId);
        return c != null ? gs(c, "currency") : gs(settings, "default_currency");
    }

    // ---- state changes shared by several endpoints ----

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    void issueOtp(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(phone, new Object[] {code, System.currentTimeMillis() + 10 * 60_000});
        BackendServer.otpIssued(phone, code);
        System.out.println("[backend] OTP for " + phone + ": " + code);
    }

    boolean otpValid(String phone, String code) {
        Object[] o = otps.get(phone);
        return o != null && o[0].equals(code) && (long) o[1] > System.currentTimeMillis();
    }

    User addUser(String name, String phone, String country, String password) {
        User u = new User();
        u.id = nextId(users);
        u.name = name;
        u.phone = phone;
        u.country = country.toUpperCase(Locale.ROOT);
        u.password = password;
        JsonObject c = countryByIso(country);
        u.currency = c != null ? gs(c, "currency") : gs(settings, "default_currency");
        u.locale = lang;
        users.add(u);
        return u;
    }

    /** Adds a notification for a user; title and body are already in the user's language. */
    void notify(User to, int type, String title, String body, int propertyId, int dealId, int conversationId) {
        Notice n = new Notice();
        n.id = UUID.randomUUID().toString();
        n.userId = to.id;
        n.type = type;
        n.title = title;
        n.body = body;
        n.propertyId = propertyId;
        n.dealId = dealId;
        n.conversationId = conversationId;
        n.createdAt = now();
        notices.add(n);
    }

    void addTxn(User u, double amount, boolean incoming, String type) {
        Txn t = new Txn();
        t.id = nextId(txns);
        t.userId = u.id;
        t.amount = amount;
        t.incoming = incoming;
        t.type = type;
        t.createdAt = now();
        txns.add(t);
    }

    String saveMedia(String filename, byte[] bytes, String type) {
        String safe = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload-" + (media.size() + 1) + "-" + safe;
        media.put(name, new Media(bytes, type == null ? "application/octet-stream" : type));
        return "media/" + name;
    }

    /** The stored path of a media URL this server handed out, or null for anything else. */
    String mediaPath(String url) {
        if (url == null) return null;
        String path = url.startsWith(root) ? url.substring(root.length()) : url;
        return path.startsWith("media/") ? path : null;
    }

    Media mediaFile(String name) {
        Media m = media.get(name);
        return m != null ? m : new Media(png(0x404040 | (name.hashCode() & 0xBFBFBF)), "image/png");
    }

    String page(String name) {
        JsonObject p = pages.has(name) ? pages.getAsJsonObject(name) : null;
        String title = p != null ? gs(p, "title") : name;
        Property pr = name.matches("property-\\d{1,9}") ? property(Integer.parseInt(name.substring(9))) : null;
        if (pr != null) title = propertyName(pr);
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + (p != null ? gs(p, "body") : "") + "</body></html>";
    }

    /** An 8x8 PNG of one colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 8; y++) {
                    z.write(0);
                    for (int x = 0; x < 8; x++) z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put(new byte[] {8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- JSON views ----

    /** Serializes a reply; media/ and pages/ paths under URL keys become URLs of this server. */
    String json(Object reply) { return OUT.toJson(abs(OUT.toJsonTree(reply), null)); }

    private JsonElement abs(JsonElement e, String key) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) o.add(k, abs(o.get(k), k));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, abs(a.get(i), key));
        } else if (key != null && URL_KEYS.contains(key) && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("media/") || s.startsWith("pages/")) return new JsonPrimitive(root + s);
        }
        return e;
    }

    Map<String, Object> userJson(User u, boolean full) {
        Map<String, Object> r = m("id", u.id, "name", u.name, "phone", u.phone,
                "image", u.image != null ? u.image : "media/avatar-" + u.id + ".png");
        if (full) {
            r.putAll(m("email", u.email, "country", u.country, "currency", u.currency, "locale", u.locale,
                    "balance", price(u.balance, money(u.balance, u.currency, 2)),
                    "is_salesman", u.isSalesman, "is_admin", u.isAdmin, "newsletter", u.newsletter));
        }
        return r;
    }

    Map<String, Object> planJson(JsonObject p) {
        Map<String, Object> r = OUT.fromJson(p, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        String currency = gs(settings, "default_currency");
        for (String k : List.of("price_sale", "price_rent")) {
            double a = gd(p, k);
            r.put(k, price(a, a == 0 ? t("free") : money(a, currency, 2)));
        }
        r.put("id", gi(p, "id"));
        r.put("vouchers", gi(p, "vouchers"));
        r.put("vouchers_selection_id", gi(p, "vouchers_selection_id"));
        return r;
    }

    static Map<String, Object> ref(JsonObject o) { return o == null ? null : m("id", gi(o, "id"), "name", gs(o, "name")); }

    String propertyName(Property p) {
        JsonObject place = p.areaId != null ? area(p.areaId) : p.cityId != null ? city(p.cityId) : country(p.countryId);
        return t("name_" + p.listingType, unitTypeName(p.unitTypeId), place != null ? gs(place, "name") : "");
    }

    String formattedDescription(Property p) {
        List<String> parts = new ArrayList<>();
        if (p.bedrooms != null) parts.add("<b>" + p.bedrooms + "</b> " + t("bedrooms"));
        if (p.bathrooms != null) parts.add("<b>" + p.bathrooms + "</b> " + t("bathrooms"));
        if (p.noOfFloors != null) parts.add("<b>" + p.noOfFloors + "</b> " + t("floors"));
        if (p.propertySurfaceArea > 0) parts.add("<b>" + num(p.propertySurfaceArea) + "</b> " + t("area_unit"));
        if (p.landSurfaceArea > 0) parts.add(t("land") + " <b>" + num(p.landSurfaceArea) + "</b> " + t("area_unit"));
        String furniture = furnitureLabel(p.furnished);
        if (furniture != null) parts.add(furniture);
        return String.join(" · ", parts);
    }

    /** One property, as both PropertyListItemModel and Property read it; favourite and note are the viewer's. */
    Map<String, Object> propertyJson(Property p, User viewer) {
        JsonObject plan = plan(p.planId);
        Fav f = viewer == null ? null : fav(viewer.id, p.id);
        JsonObject country = country(p.countryId), city = city(p.cityId), area = area(p.areaId);
        String fullAddress = p.address != null ? p.address : Stream.of(area, city, country).filter(Objects::nonNull)
                .map(o -> gs(o, "name")).collect(Collectors.joining(", "));
        List<Object> amenityList = objs(amenities).filter(a -> p.amenityIds.contains(gi(a, "id")))
                .map(Store::ref).collect(Collectors.toList());
        return m("id", p.id, "hash_id", p.hashId, "name", propertyName(p),
                "price", money(p.price, currencyOf(p), 0), "amount", p.price, "currency", currencyOf(p),
                "header", p.media.isEmpty() ? "media/no-image.png" : p.media.get(0), "images", p.media,
                "cover_description", p.coverDesc, "detail_description", p.detailDesc,
                "formatted_description", formattedDescription(p),
                "ownership", t(p.isOwner == 2 ? "agent" : "owner"), "ownership_id", p.isOwner,
                "listing_type", p.listingType, "unit_type_id", p.unitTypeId, "unit_type", unitTypeName(p.unitTypeId),
                "is_verified", p.isVerified, "is_favourite", f != null, "status", p.status, "vouchers", gi(plan, "vouchers"),
                "location", m("lat", p.lat, "lng", p.lng, "full_address", fullAddress,
                        "country", ref(country), "city", ref(city), "area", ref(area)),
                "plan", planJson(plan), "user", userJson(user(p.userId), false),
                "note", f == null || f.note == null ? null : m("note", f.note),
                "contact_number", p.contactNumber, "contact_whatsapp_number", p.contactWhatsappNumber,
                "amenities", amenityList, "payment_ids", p.paymentIds,
                "bedrooms_count", p.bedrooms == null ? 0 : p.bedrooms, "bathrooms_count", p.bathrooms == null ? 0 : p.bathrooms,
                "number_of_floors", p.noOfFloors == null ? -1 : p.noOfFloors, "floor", p.floor, "furnished", p.furnished,
                "surface_area", p.propertySurfaceArea, "land_surface_area", p.landSurfaceArea,
                "age_id", p.age == null ? 0 : p.age, "unique_views", p.uniqueViews + p.viewers.size(),
                "dynamic_link", "pages/property-" + p.id, "created_at", p.createdAt);
    }

    Map<String, Object> storeJson(JsonObject s) {
        return m("id", gi(s, "id"), "name", gs(s, "name"), "image", gs(s, "image"), "description", gs(s, "description"),
                "address", gs(s, "address"), "phone_number", gs(s, "phone_number"), "website", gs(s, "website"));
    }

    Map<String, Object> voucherJson(JsonObject v, String propertyHashId) {
        JsonObject s = store(gi(v, "store_id"));
        JsonObject category = objs(categories).filter(c -> gi(c, "id") == gi(s, "category_id")).findFirst().orElse(null);
        return m("id", gi(v, "id"), "description", gs(v, "description"), "image", gs(v, "image"),
                "expiry_date", gs(v, "expiry_date"), "validity", gs(v, "expiry_date"), "store", storeJson(s),
                "category", ref(category), "property_hash_id", propertyHashId);
    }

    Map<String, Object> dealJson(Deal d, User viewer) {
        Property p = properties.stream().filter(x -> x.id == d.propertyId).findFirst().orElseThrow();
        return m("id", d.id, "status", d.status, "status_text", d.status == 1 ? "pending" : d.status == 2 ? "accepted" : "rejected",
                "message", d.message, "reject_reason", d.rejectReason, "created_at", d.createdAt,
                "user", userJson(user(d.userId), false), "owner", userJson(user(p.userId), false),
                "property", propertyJson(p, viewer), "plan", planJson(plan(d.planId)));
    }

    Deal deal(int id) { return deals.stream().filter(d -> d.id == id).findFirst().orElse(null); }

    Property dealProperty(Deal d) { return properties.stream().filter(p -> p.id == d.propertyId).findFirst().orElseThrow(); }

    /** 1 available, 2 redeemed, 3 expired. */
    int claimStatus(Claim c) { return c.status == 2 ? 2 : expired(voucher(c.voucherId)) ? 3 : 1; }

    Map<String, Object> claimJson(Claim c) {
        JsonObject v = voucher(c.voucherId);
        int status = claimStatus(c);
        return m("id", c.id, "deal_id", c.dealId, "date", gs(v, "expiry_date"), "claimed_at", c.createdAt, "status", status,
                "status_text", status == 1 ? "available" : status == 2 ? "redeemed" : "expired",
                "voucher", voucherJson(v, dealProperty(deal(c.dealId)).hashId));
    }

    /** The vouchers of a category that an accepted deal can still claim under its plan's limits. */
    List<JsonObject> claimable(Deal d, int categoryId) {
        JsonObject plan = plan(d.planId);
        List<Claim> taken = claims.stream().filter(c -> c.dealId == d.id).collect(Collectors.toList());
        int selection = gi(plan, "vouchers_selection_id");
        long perCategory = selection == 1 ? 1 : selection == 2 ? 2 : Long.MAX_VALUE;
        long inCategory = taken.stream().filter(c -> categoryOfVoucher(voucher(c.voucherId)) == categoryId).count();
        if (d.status != 2 || taken.size() >= gi(plan, "vouchers") || inCategory >= perCategory) return List.of();
        return objs(vouchers).filter(v -> categoryOfVoucher(v) == categoryId && !expired(v)
                && taken.stream().noneMatch(c -> c.voucherId == gi(v, "id"))).collect(Collectors.toList());
    }

    Map<String, Object> messageJson(Message msg, User viewer) {
        return m("body", msg.body, "is_me", msg.senderId == viewer.id, "created_at", msg.createdAt,
                "sender", userJson(user(msg.senderId), false));
    }

    Map<String, Object> conversationJson(Conversation c, User viewer, boolean withChat) {
        User other = user(c.userId == viewer.id ? c.withId : c.userId);
        Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        List<Object> chat = new ArrayList<>();
        for (int i = c.messages.size() - 1; i >= 0; i--) chat.add(messageJson(c.messages.get(i), viewer));
        return m("id", c.id, "with", userJson(other, false), "created_at", last != null ? last.createdAt : null,
                "last_message", last == null ? null : m("message", last.body, "created_at", last.createdAt),
                "unread_count", c.messages.stream().filter(x -> x.senderId != viewer.id && !x.read).count(),
                "chat", withChat ? m("data", chat, "next_page_url", null) : null);
    }

    Map<String, Object> noticeJson(Notice n) {
        return m("id", n.id, "title", n.title, "body", n.body, "image", n.image, "is_read", n.read, "created_at", n.createdAt,
                "info", m("type", n.type, "property_id", n.propertyId, "deal_id", n.dealId, "conversation_id", n.conversationId));
    }

    Map<String, Object> txnJson(Txn t) {
        User u = user(t.userId);
        return m("id", t.id, "type", t.type, "amount", (t.incoming ? "+" : "-") + money(t.amount, u.currency, 2),
                "value", t.amount, "in_out", t.incoming ? "in" : "out", "created_at", t.createdAt);
    }
}
