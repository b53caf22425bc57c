// Stands in for the escan app's backend server: every /api/v1/ route that the app calls,
// each reply computed from the request and the state held in Store.
package com.lormetia.escan.backend;

import static com.lormetia.escan.backend.Store.distanceKm;
import static com.lormetia.escan.backend.Store.gd;
import static com.lormetia.escan.backend.Store.gi;
import static com.lormetia.escan.backend.Store.gs;
import static com.lormetia.escan.backend.Store.m;
import static com.lormetia.escan.backend.Store.money;
import static com.lormetia.escan.backend.Store.nextId;
import static com.lormetia.escan.backend.Store.now;
import static com.lormetia.escan.backend.Store.objs;
import static com.lormetia.escan.backend.Store.phone;
import static java.util.Comparator.comparing;
import static java.util.Comparator.comparingDouble;
import static java.util.Comparator.comparingInt;
import static java.util.stream.Collectors.toList;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lormetia.escan.backend.Store.Claim;
import com.lormetia.escan.backend.Store.Conversation;
import com.lormetia.escan.backend.Store.Deal;
import com.lormetia.escan.backend.Store.Fav;
import com.lormetia.escan.backend.Store.Message;
import com.lormetia.escan.backend.Store.Notice;
import com.lormetia.escan.backend.Store.Property;
import com.lormetia.escan.backend.Store.Session;
import com.lormetia.escan.backend.Store.Txn;
import com.lormetia.escan.backend.Store.User;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Stream;

final class Routes {
    private static final List<String> ATTRIBUTE_KEYS = List.of("is_owner", "price", "payment", "furnished",
            "land_surface_area", "no_of_floors", "amenities", "age", "property_surface_area", "bedrooms", "floor", "bathrooms");

    /** A business error: HTTP 200 with status false and the text. */
    static final class Fail extends RuntimeException {
        Fail(String text) { super(text, null, false, false); }
    }

    /** No valid bearer token on a call that needs a login: HTTP 401. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() { super(null, null, false, false); }
    }

    interface Handler { Object handle(Req r); }

    private record Route(String method, String[] pattern, Handler handler) { }

    record Reply(int code, String json) { }

    private final Store s;
    private final List<Route> routes = new ArrayList<>();

    Routes(Store s) {
        this.s = s;
        accounts();
        referenceData();
        properties();
        dealsAndVouchers();
        wallet();
        chatAndNotifications();
    }

    Reply handle(String method, String path, String rawQuery, String contentType, String authorization, String locale,
                 byte[] body, String client) {
        s.lang = locale != null && locale.toLowerCase(Locale.ROOT).startsWith("ar") ? "ar" : "en";
        try {
            Req r = new Req(path, rawQuery, contentType, authorization, body, client);
            boolean pathFound = false;
            for (Route route : routes) {
                if (!matches(route.pattern, r.seg)) continue;
                pathFound = true;
                if (route.method.equals(method)) return new Reply(200, s.json(route.handler.handle(r)));
            }
            return new Reply(pathFound ? 405 : 404, s.json(m("status", false, "error", s.t("not_found"))));
        } catch (Fail f) {
            return new Reply(200, s.json(m("status", false, "error", f.getMessage())));
        } catch (Unauthorized u) {
            return new Reply(401, s.json(m("status", false, "error", s.t("unauthenticated"))));
        }
    }

    private static boolean matches(String[] pattern, List<String> seg) {
        if (pattern.length != seg.size()) return false;
        for (int i = 0; i < pattern.length; i++) if (!pattern[i].equals("{}") && !pattern[i].equals(seg.get(i))) return false;
        return true;
    }

    private void on(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), h)); }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> r = m("status", true);
        r.putAll(m(kv));
        return r;
    }

    private Map<String, Object> msg(String key, Object... args) { return ok("message", s.t(key, args)); }

    private Fail fail(String key, Object... args) { return new Fail(s.t(key, args)); }

    /** One request: path segments after /api/v1/, decoded query, JSON or multipart body, the caller. */
    final class Req {
        final List<String> seg;
        final String rawQuery, token, client;
        final Map<String, String> q = new LinkedHashMap<>();
        final JsonObject body;
        final Multipart form;
        final User user;

        Req(String path, String rawQuery, String contentType, String authorization, byte[] bytes, String client) {
            this.seg = Arrays.stream(path.substring("/api/v1/".length()).split("/")).filter(x -> !x.isEmpty()).collect(toList());
            this.rawQuery = rawQuery;
            this.client = client;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (!pair.isEmpty()) q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            form = type.startsWith("multipart/") ? new Multipart(contentType, bytes) : null;
            JsonObject json = null;
            if (form == null && bytes.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (JsonParseException ignored) {
                    // not JSON: no body fields
                }
            }
            body = json;
            token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
            Integer id = token == null ? null : s.tokens.get(token);
            user = id == null ? null : s.user(id);
        }

        User auth() {
            if (user == null) throw new Unauthorized();
            return user;
        }

        int id(int index) {
            try {
                return Integer.parseInt(seg.get(index));
            } catch (RuntimeException e) {
                throw fail("not_found");
            }
        }

        /** A body field (JSON or multipart text), as sent. */
        String raw(String k) {
            if (form != null) {
                Multipart.Part p = form.first(k);
                return p == null ? null : p.text();
            }
            JsonElement e = body == null ? null : body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String opt(String k) {
            String v = raw(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String need(String k) {
            String v = opt(k);
            if (v == null) throw fail("required", k);
            return v;
        }

        Double d(String k) { return number(k, opt(k)); }

        /** An int field; the app's "unset" sentinel -1 reads as absent. */
        Integer i(String k) {
            Double v = d(k);
            return v == null || v == -1 ? null : (int) Math.round(v);
        }

        boolean b(String k) {
            String v = opt(k);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }

        String qs(String k) {
            String v = q.get(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        Double qd(String k) { return number(k, qs(k)); }

        Integer qi(String k) {
            Double v = qd(k);
            return v == null ? null : (int) Math.round(v);
        }

        /** Multipart numbers sent as name[0], name[1], ... */
        List<Integer> partInts(String name) {
            return form.all(name).stream().map(x -> (int) Math.round(number(name, x.text()))).distinct().collect(toList());
        }

        /** Query values sent as name[0], name[1], ... (or name). */
        List<Integer> qlist(String name) {
            return q.entrySet().stream().filter(e -> e.getKey().equals(name) || e.getKey().startsWith(name + "["))
                    .map(e -> (int) Math.round(number(name, e.getValue()))).collect(toList());
        }

        private Double number(String k, String v) {
            if (v == null) return null;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw fail("invalid", k);
            }
        }

        /** This request's URL with page=n, keeping the rest of its query. */
        String pageUrl(int n) {
            StringBuilder url = new StringBuilder(s.root + "api/v1/" + String.join("/", seg) + "?");
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (!pair.isEmpty() && !decode(pair.split("=", 2)[0]).equals("page")) url.append(pair).append('&');
                }
            }
            return url.append("page=").append(n).toString();
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private <T> Map<String, Object> page(Req r, List<T> items, int perPage, Function<T, Object> view) {
        Integer asked = r.qi("page");
        int page = asked == null || asked < 1 ? 1 : asked, total = items.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        List<Object> data = items.stream().skip((long) (page - 1) * perPage).limit(perPage).map(view).collect(toList());
        return m("current_page", page, "last_page", last, "per_page", perPage, "total", total,
                "next_page_url", page < last ? r.pageUrl(page + 1) : null, "data", data);
    }

    private User staff(Req r) {
        User u = r.auth();
        if (!u.isSalesman && !u.isAdmin) throw fail("not_allowed");
        return u;
    }

    private String validPhone(String p) {
        String n = phone(p);
        if (!n.matches("\\+\\d{6,15}")) throw fail("invalid", "phone");
        return n;
    }

    private void checkPassword(String password, String confirmation) {
        if (password.length() < 6) throw fail("password_short");
        if (confirmation == null || !password.equals(confirmation.trim())) throw fail("password_mismatch");
    }

    private static String imageType(Multipart.Part p) {
        byte[] d = p.data();
        if (d.length > 3 && d[0] == (byte) 0x89 && d[1] == 'P') return "image/png";
        if (d.length > 2 && d[0] == (byte) 0xFF && d[1] == (byte) 0xD8) return "image/jpeg";
        return p.type() != null && p.type().startsWith("image/") ? p.type() : "application/octet-stream";
    }

    // ---- accounts ----

    private void accounts() {
        on("POST", "user/login", r -> {
            User u = s.userByPhone(r.need("phone"));
            if (u == null || !u.country.equalsIgnoreCase(r.need("country")) || !u.password.equals(r.need("password"))) {
                throw fail("invalid_login");
            }
            if (r.opt("fcm_token") != null) u.fcmToken = r.opt("fcm_token");
            u.locale = s.lang;
            return ok("access_token", s.issueToken(u), "user", s.userJson(u, true));
        });
        on("POST", "user/register", r -> {
            String country = r.need("country"), name = r.need("name"), phone = validPhone(r.need("phone"));
            String password = r.need("password");
            if (s.countryByIso(country) == null) throw fail("unknown_country");
            checkPassword(password, r.raw("password_confirmation"));
            if (!r.b("terms")) throw fail("terms");
            if (s.userByPhone(phone) != null) throw fail("phone_taken");
            User u = s.addUser(name, phone, country, password);
            u.email = r.opt("email");
            u.newsletter = r.b("newsletter");
            return ok("message", s.t("registered"), "user", s.userJson(u, true));
        });
        on("POST", "user/forget-password", r -> {
            User u = s.userByPhone(r.need("phone"));
            if (u == null || !u.country.equalsIgnoreCase(r.need("country_code"))) throw fail("no_user");
            s.issueOtp(u.phone);
            return msg("otp_sent", u.phone);
        });
        on("POST", "user/send-otp", r -> {
            String phone = validPhone(r.need("phone"));
            if (r.opt("country") != null && s.countryByIso(r.opt("country")) == null) throw fail("unknown_country");
            s.issueOtp(phone);
            return msg("otp_sent", phone);
        });
        on("POST", "user/check-otp", r -> {
            if (!s.otpValid(phone(r.need("phone")), r.need("otp"))) throw fail("otp_invalid");
            return msg("otp_ok");
        });
        on("POST", "user/reset-password", r -> {
            String phone = phone(r.need("phone"));
            if (!s.otpValid(phone, r.need("otp"))) throw fail("otp_invalid");
            User u = s.userByPhone(phone);
            if (u == null || r.opt("country") != null && !u.country.equalsIgnoreCase(r.opt("country"))) throw fail("no_user");
            String password = r.need("new_password");
            checkPassword(password, r.raw("new_password_confirmation"));
            u.password = password;
            s.otps.remove(phone);
            return msg("password_reset");
        });
        on("POST", "user/update-password", r -> {
            User u = r.auth();
            if (!u.password.equals(r.need("old_password"))) throw fail("old_password");
            String password = r.need("new_password");
            checkPassword(password, r.raw("new_password_confirmation"));
            u.password = password;
            return msg("password_updated");
        });
        on("GET", "user/profile", r -> ok("access_token", r.token, "user", s.userJson(r.auth(), true)));
        on("POST", "user/profile", r -> {
            User u = r.auth();
            String name = r.raw("name"), email = r.raw("email");
            if (name != null && name.isBlank()) throw fail("required", "name");
            if (email != null && !email.isBlank() && !email.trim().matches("[^@\\s]+@[^@\\s]+")) throw fail("invalid", "email");
            if (name != null) u.name = name.trim();
            if (email != null) u.email = email.isBlank() ? null : email.trim();
            Multipart.Part avatar = r.form == null ? null : r.form.first("avatar");
            if (avatar != null && avatar.data().length > 0) {
                u.image = s.saveMedia("avatar-" + u.id + "-" + avatar.filename(), avatar.data(), imageType(avatar));
            }
            return ok("message", s.t("profile_updated"), "user", s.userJson(u, true));
        });
        on("POST", "user/update-locale", r -> {
            User u = r.auth();
            String locale = r.need("locale");
            if (!locale.equals("en") && !locale.equals("ar")) throw fail("invalid", "locale");
            u.locale = locale;
            s.lang = locale;
            return msg("locale_updated");
        });
        on("POST", "user/update-currency", r -> {
            User u = r.auth();
            String currency = r.need("currency").toUpperCase(Locale.ROOT);
            if (!s.settings.getAsJsonArray("currencies").contains(new JsonPrimitive(currency))) throw fail("invalid", "currency");
            u.currency = currency;
            return msg("currency_updated");
        });
        on("POST", "user/create", r -> {
            User me = staff(r);
            String country = r.need("country"), name = r.need("name"), phone = validPhone(r.need("phone"));
            if (s.countryByIso(country) == null) throw fail("unknown_country");
            if (s.userByPhone(phone) != null) throw fail("phone_taken");
            String password = UUID.randomUUID().toString().substring(0, 8);
            User u = s.addUser(name, phone, country, password);
            System.out.println("[backend] user " + phone + " created by " + me.phone + ", password: " + password);
            return ok("message", s.t("user_created"), "user", s.userJson(u, true));
        });
        on("GET", "user/list", r -> {
            staff(r);
            String q = r.q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT), digits = q.replaceAll("\\D", "");
            List<Object> found = s.users.stream()
                    .filter(u -> !q.isEmpty() && (u.name.toLowerCase(Locale.ROOT).contains(q) || !digits.isEmpty() && u.phone.contains(digits)))
                    .limit(20).map(u -> s.userJson(u, false)).collect(toList());
            return ok("data", m("users", found));
        });
        on("POST", "contact-us", r -> {
            Integer reason = r.i("reason");
            if (reason == null || reason < 1 || reason > 2) throw fail("invalid", "reason");
            s.contacts.add(m("reason", reason, "name", r.need("name"), "email", r.need("email"), "message", r.need("message"),
                    "user_id", r.user == null ? null : r.user.id, "created_at", now()));
            return msg("contact_thanks");
        });
    }

    // ---- settings and reference data ----

    private void referenceData() {
        on("GET", "settings", r -> ok("settings", s.settings));
        on("GET", "countries", r -> ok("countries", objs(s.countries).map(c -> m("id", gi(c, "id"), "name", gs(c, "name"),
                "code_iso2", gs(c, "code_iso2"), "calling_code", gs(c, "calling_code"), "currency", gs(c, "currency"))).collect(toList())));
        on("GET", "countries/{}/cities", r -> {
            JsonObject country = s.country(r.id(1));
            if (country == null) throw fail("not_found");
            return ok("cities", objs(country.getAsJsonArray("cities")).map(c -> m("id", gi(c, "id"), "name", gs(c, "name")))
                    .collect(toList()));
        });
        on("GET", "countries/{}/cities/{}/areas", r -> {
            JsonObject country = s.country(r.id(1));
            int cityId = r.id(3);
            JsonObject city = country == null ? null : objs(country.getAsJsonArray("cities")).filter(c -> gi(c, "id") == cityId)
                    .findFirst().orElse(null);
            if (city == null) throw fail("not_found");
            return ok("areas", city.getAsJsonArray("areas"));
        });
        on("GET", "attributes-settings/{}/{}", r -> {
            // Unit type 0 (none picked yet) or a listing type other than 1/2 joins the matching rows.
            int unit = r.id(1), listing = r.id(2);
            List<JsonObject> rows = objs(s.attributes).filter(a -> (unit == 0 || gi(a, "unit_type_id") == unit)
                    && (listing != 1 && listing != 2 || gi(a, "listing_type") == listing)).collect(toList());
            if (rows.isEmpty()) throw fail("not_found");
            Map<String, Object> flags = new LinkedHashMap<>();
            ATTRIBUTE_KEYS.forEach(k -> flags.put(k, false));
            Set<Integer> amenityIds = new HashSet<>();
            for (JsonObject row : rows) {
                row.getAsJsonArray("on").forEach(e -> flags.put(e.getAsString(), true));
                row.getAsJsonArray("amenity_ids").forEach(e -> amenityIds.add(e.getAsInt()));
            }
            return ok("attributes", flags, "amenities", objs(s.amenities).filter(a -> amenityIds.contains(gi(a, "id"))).collect(toList()));
        });
        on("GET", "payment-methods", r -> ok("payment_methods", s.paymentMethods));
        on("GET", "about-us", r -> ok("data", s.aboutUs));
        on("GET", "bank", r -> ok("banks", s.banks));
        on("GET", "category", r -> ok("categories", objs(s.categories).map(c -> m("id", gi(c, "id"), "name", gs(c, "name"),
                "image", gs(c, "image"), "vouchers", objs(s.vouchers).filter(v -> s.categoryOfVoucher(v) == gi(c, "id") && !Store.expired(v))
                        .map(v -> s.voucherJson(v, null)).collect(toList()))).collect(toList())));
        on("GET", "category/{}/stores", r -> {
            int id = r.id(1);
            if (objs(s.categories).noneMatch(c -> gi(c, "id") == id)) throw fail("not_found");
            return ok("stores", s.stores().filter(x -> gi(x, "category_id") == id).map(s::storeJson).collect(toList()));
        });
        on("GET", "store", r -> ok("stores", s.stores().map(s::storeJson).collect(toList())));
    }

    // ---- properties ----

    private Property property(int id) {
        Property p = s.property(id);
        if (p == null) throw fail("property_not_found");
        return p;
    }

    private Property editable(User u, int id, boolean staffMay) {
        Property p = property(id);
        if (p.userId != u.id && !u.isAdmin && !(staffMay && u.isSalesman)) throw fail("not_allowed");
        return p;
    }

    private String searchText(Property p) {
        return Stream.of(s.propertyName(p), p.coverDesc, p.detailDesc, p.hashId, p.address, nameOf(s.area(p.areaId)), nameOf(s.city(p.cityId)))
                .map(String::valueOf).reduce("", (a, b) -> a + " " + b).toLowerCase(Locale.ROOT);
    }

    private static String nameOf(JsonObject o) { return o == null ? null : gs(o, "name"); }

    private static boolean eq(Integer wanted, Integer value) { return wanted == null || wanted.equals(value); }

    /** Counts sent as 1..5 mean "n or more". */
    private static boolean atLeast(Integer wanted, Integer value) { return wanted == null || value != null && value >= wanted; }

    /** 5 means "5 or more", smaller values are exact. */
    private static boolean fivePlus(Integer wanted, Integer value) {
        return wanted == null || value != null && (wanted >= 5 ? value >= 5 : value.equals(wanted));
    }

    private static boolean within(Req r, String name, double value) {
        Double min = r.qd(name + "[min]"), max = r.qd(name + "[max]");
        return (min == null || value >= min) && (max == null || value <= max);
    }

    private Object search(Req r) {
        String text = r.qs("q");
        Double lat = r.qd("lat"), lng = r.qd("lng"), radius = r.qd("search_radius");
        double km = radius != null ? radius : gd(s.settings, "default_search_radius");
        boolean geo = lat != null && lng != null;
        Integer listing = r.qi("listing_type"), unit = r.qi("unit_type_id"), country = r.qi("country_id"), city = r.qi("city_id");
        Integer area = r.qi("area_id"), ownership = r.qi("ownership"), furniture = r.qi("furniture"), age = r.qi("age");
        Integer bedrooms = r.qi("bedrooms"), bathrooms = r.qi("bathrooms"), floors = r.qi("no_of_floors");
        List<Integer> amenities = r.qlist("amenities"), floorNo = r.qlist("floor_no");
        Stream<Property> found = s.live().filter(p -> p.status == 1
                && (text == null || searchText(p).contains(text.toLowerCase(Locale.ROOT)))
                && (!geo || distanceKm(lat, lng, p.lat, p.lng) <= km)
                && eq(listing, p.listingType) && eq(unit, p.unitTypeId) && eq(country, p.countryId) && eq(city, p.cityId)
                && eq(area, p.areaId) && eq(ownership, p.isOwner) && eq(furniture, p.furnished) && eq(age, p.age)
                && within(r, "price", p.price) && within(r, "property_surface_area", p.propertySurfaceArea)
                && within(r, "land_surface_area", p.landSurfaceArea)
                && atLeast(bedrooms, p.bedrooms) && atLeast(bathrooms, p.bathrooms) && fivePlus(floors, p.noOfFloors)
                && p.amenityIds.containsAll(amenities)
                && (floorNo.isEmpty() || floorNo.stream().anyMatch(f -> fivePlus(f, p.floor))));
        // Nearest first on the map; otherwise featured plans first, then the newest.
        Comparator<Property> order = geo ? comparingDouble(p -> distanceKm(lat, lng, p.lat, p.lng))
                : comparingInt((Property p) -> -gi(s.plan(p.planId), "vouchers_selection_id")).thenComparingInt(p -> -p.id);
        return ok("properties", page(r, found.sorted(order).collect(toList()), 10, p -> s.propertyJson(p, r.user)));
    }

    /** Applies a create/edit multipart form; on edit, fields left unset keep their value. */
    private void applyForm(Req r, Property p, boolean create) {
        if (r.form == null) throw fail("required", "media");
        Integer unit = r.i("unit_type_id"), listing = r.i("listing_type"), owner = r.i("is_owner"), furnished = r.i("furnished");
        Integer country = r.i("country_id"), city = r.i("city_id"), area = r.i("area_id");
        Double price = r.d("price"), lat = r.d("lat"), lng = r.d("lng");
        Double surface = r.d("property_surface_area"), land = r.d("land_surface_area");
        String floorText = r.opt("floor");
        Integer floor = floorText == null ? null : (int) Math.round(r.d("floor"));
        if (create ? unit == null || s.unitTypeName(unit).isEmpty() : unit != null && s.unitTypeName(unit).isEmpty()) throw fail("invalid", "unit_type_id");
        if (create && listing == null || listing != null && listing != 1 && listing != 2) throw fail("invalid", "listing_type");
        if (owner != null && owner != 1 && owner != 2) throw fail("invalid", "is_owner");
        if (furnished != null && s.furnitureLabel(furnished) == null) throw fail("invalid", "furnished");
        if (country != null && s.country(country) == null) throw fail("invalid", "country_id");
        if (city != null && s.city(city) == null) throw fail("invalid", "city_id");
        if (area != null && s.area(area) == null) throw fail("invalid", "area_id");
        if (area != null && city == null) city = s.cityOfArea(area);
        if (city != null && country == null) country = s.countryOfCity(city);
        if (price != null && price == -1) price = null;
        if (create && (price == null || price <= 0)) throw fail("required", "price");
        boolean located = lat != null && lng != null && lat != 0 && lng != 0;
        JsonObject cityForPin = s.city(city != null ? city : p.cityId);
        if (create && !located && cityForPin == null) throw fail("required", "lat");
        List<Integer> payments = r.partInts("payment"), amenityIds = r.partInts("amenities");
        List<String> media = new ArrayList<>();
        if (!create) {
            for (Multipart.Part old : r.form.all("old_media")) {
                String path = s.mediaPath(old.text().trim());
                if (path != null && p.media.contains(path) && !media.contains(path)) media.add(path);
            }
        }
        List<Multipart.Part> uploads = r.form.all("media").stream().filter(x -> x.filename() != null && x.data().length > 0).collect(toList());
        if (media.isEmpty() && uploads.isEmpty()) throw fail("images_required");
        uploads.forEach(x -> media.add(s.saveMedia(x.filename(), x.data(), imageType(x))));

        p.media = media;
        if (unit != null) p.unitTypeId = unit;
        if (listing != null) p.listingType = listing;
        if (owner != null || create) p.isOwner = owner != null ? owner : 1;
        if (price != null) p.price = price;
        if (country != null) p.countryId = country;
        if (city != null) p.cityId = city;
        if (area != null) p.areaId = area;
        if (located) {
            p.lat = lat;
            p.lng = lng;
        } else if (create) {
            p.lat = gd(cityForPin, "lat");
            p.lng = gd(cityForPin, "lng");
        }
        if (r.opt("contact_phone_number") != null) p.contactNumber = phone(r.opt("contact_phone_number"));
        if (r.opt("contact_whatsapp_number") != null) p.contactWhatsappNumber = phone(r.opt("contact_whatsapp_number"));
        if (r.opt("cover_desc") != null) p.coverDesc = r.opt("cover_desc");
        if (r.opt("detail_desc") != null) p.detailDesc = r.opt("detail_desc");
        if (r.opt("address") != null) p.address = r.opt("address");
        if (r.i("bedrooms") != null) p.bedrooms = r.i("bedrooms");
        if (r.i("bathrooms") != null) p.bathrooms = r.i("bathrooms");
        if (r.i("no_of_floors") != null) p.noOfFloors = r.i("no_of_floors");
        if (r.i("age") != null) p.age = r.i("age");
        if (furnished != null) p.furnished = furnished;
        // 0 is both "ground" and "unset": a create keeps it, an edit (which does not send the floor back) ignores it.
        if (floor != null && (create || floor != 0)) p.floor = floor;
        if (surface != null && surface > 0) p.propertySurfaceArea = surface;
        if (land != null && land > 0) p.landSurfaceArea = land;
        p.paymentIds = payments;
        p.amenityIds = amenityIds;
    }

    private void properties() {
        on("GET", "property/search", this::search);
        on("GET", "property/me", r -> {
            User u = r.auth();
            List<Property> mine = s.live().filter(p -> p.userId == u.id).sorted(comparingInt((Property p) -> p.id).reversed()).collect(toList());
            return ok("properties", page(r, mine, 10, p -> s.propertyJson(p, u)));
        });
        on("GET", "property/favourites", r -> {
            User u = r.auth();
            List<Property> saved = new ArrayList<>();
            for (int i = s.favourites.size() - 1; i >= 0; i--) {
                Fav f = s.favourites.get(i);
                if (f.userId == u.id && s.property(f.propertyId) != null) saved.add(s.property(f.propertyId));
            }
            switch (r.q.getOrDefault("sort_type", "")) {
                case "price" -> saved.sort(comparingDouble(p -> p.price));
                case "area" -> saved.sort(comparing(p -> String.valueOf(nameOf(s.area(p.areaId)))));
                case "property_area" -> saved.sort(comparingDouble((Property p) -> p.propertySurfaceArea).reversed());
                case "land_area" -> saved.sort(comparingDouble((Property p) -> p.landSurfaceArea).reversed());
                default -> { }
            }
            return ok("favourites", page(r, saved, 20, p -> s.propertyJson(p, u)));
        });
        on("PUT", "property/favourites/{}", r -> {
            User u = r.auth();
            Property p = property(r.id(2));
            if (s.fav(u.id, p.id) != null) return msg("already_favourite");
            Fav f = new Fav();
            f.userId = u.id;
            f.propertyId = p.id;
            s.favourites.add(f);
            return msg("favourite_added");
        });
        on("DELETE", "property/favourites/{}", r -> {
            User u = r.auth();
            Fav f = s.fav(u.id, r.id(2));
            if (f == null) throw fail("not_favourite");
            s.favourites.remove(f);
            return msg("favourite_removed");
        });
        on("POST", "property/create", r -> {
            User u = r.auth();
            Property p = new Property();
            Integer forUser = r.i("user_id");
            p.userId = forUser == null ? u.id : forUser;
            if (p.userId != u.id && !u.isSalesman && !u.isAdmin) throw fail("not_allowed");
            if (s.user(p.userId) == null) throw fail("invalid", "user_id");
            applyForm(r, p, true);
            p.id = nextId(s.properties);
            p.hashId = "ES-" + (1000 + p.id);
            p.planId = gi(s.defaultPlan(), "id");
            p.createdAt = now();
            s.properties.add(p);
            User owner = s.user(p.userId);
            s.notify(owner, 3, s.tl(owner.locale, "n_published"), s.tl(owner.locale, "n_published_body", p.hashId), p.id, -1, -1);
            return ok("message", s.t("property_created"), "property", s.propertyJson(p, u));
        });
        on("GET", "property/{}", r -> {
            Property p = property(r.id(1));
            if (r.user == null || r.user.id != p.userId) p.viewers.add(r.user != null ? "user " + r.user.id : "client " + r.client);
            return ok("property", s.propertyJson(p, r.user));
        });
        on("PUT", "property/{}", r -> {
            User u = r.auth();
            Property p = editable(u, r.id(1), true);
            applyForm(r, p, false);
            return ok("message", s.t("property_updated"), "property", s.propertyJson(p, u));
        });
        on("DELETE", "property/{}", r -> {
            Property p = editable(r.auth(), r.id(1), false);
            p.deleted = true;
            s.favourites.removeIf(f -> f.propertyId == p.id);
            return msg("property_deleted");
        });
        on("GET", "property/{}/related", r -> {
            Property p = property(r.id(1));
            return ok("properties", s.live().filter(x -> x.id != p.id && x.status == 1
                            && (x.unitTypeId == p.unitTypeId && x.listingType == p.listingType || x.cityId != null && x.cityId.equals(p.cityId)))
                    .sorted(comparingDouble(x -> distanceKm(p.lat, p.lng, x.lat, x.lng))).limit(10)
                    .map(x -> s.propertyJson(x, r.user)).collect(toList()));
        });
        on("POST", "property/{}/update-note", r -> {
            User u = r.auth();
            Fav f = s.fav(u.id, property(r.id(1)).id);
            if (f == null) throw fail("not_favourite");
            f.note = r.need("note");
            return msg("note_saved");
        });
        on("GET", "property/{}/plans", r -> {
            r.auth();
            property(r.id(1));
            return ok("plans", objs(s.plans).map(s::planJson).collect(toList()));
        });
        on("GET", "property/{}/upgrade-plan/{}", r -> {
            // Paid from the wallet; a card payment first credits the wallet (payment/complete).
            User u = r.auth();
            Property p = editable(u, r.id(1), true);
            JsonObject plan = s.plan(r.id(3));
            if (plan == null) throw fail("plan_not_found");
            if (gi(plan, "id") == p.planId) throw fail("same_plan");
            double cost = s.planPrice(plan, p.listingType);
            if (cost <= 0 || plan.get("is_free").getAsBoolean()) throw fail("free_plan");
            if (u.balance + 1e-9 < cost) throw fail("balance_short");
            u.balance -= cost;
            s.addTxn(u, cost, false, s.tl(u.locale, "t_plan", gs(plan, "name"), p.hashId));
            p.planId = gi(plan, "id");
            User owner = s.user(p.userId);
            s.notify(owner, 8, s.tl(owner.locale, "n_plan"), s.tl(owner.locale, "n_plan_body", p.hashId, gs(plan, "name")), p.id, -1, -1);
            return msg("plan_upgraded");
        });
    }

    // ---- deals and vouchers ----

    private Deal acceptedDealOf(User u, int dealId) {
        Deal d = s.deal(dealId);
        if (d == null || d.userId != u.id) throw fail("deal_not_found");
        if (d.status != 2) throw fail("deal_not_accepted");
        return d;
    }

    private Object answerDeal(Req r, boolean accept) {
        User u = r.auth();
        Deal d = s.deal(r.id(3));
        if (d == null || d.propertyId != r.id(1)) throw fail("deal_not_found");
        Property p = s.dealProperty(d);
        if (p.userId != u.id && !u.isAdmin) throw fail("not_allowed");
        if (d.status != 1) throw fail("deal_not_pending");
        User requester = s.user(d.userId);
        String lang = requester.locale;
        if (accept) {
            d.status = 2;
            d.planId = p.planId;
            s.notify(requester, 16, s.tl(lang, "n_deal_accepted"), s.tl(lang, "n_deal_accepted_body", u.name, p.hashId), p.id, d.id, -1);
            return msg("deal_accepted");
        }
        d.status = 3;
        d.rejectReason = r.qs("reject_reason");
        s.notify(requester, 17, s.tl(lang, "n_deal_rejected"),
                s.tl(lang, "n_deal_rejected_body", u.name, p.hashId, d.rejectReason == null ? "" : d.rejectReason).trim(), p.id, d.id, -1);
        return msg("deal_rejected");
    }

    private Claim claimOf(User u, int dealId, int id) {
        // Claiming names the voucher id; un-claim and redeem name the claim (MyVoucher) id.
        return s.claims.stream().filter(c -> (dealId == 0 || c.dealId == dealId) && c.id == id && s.deal(c.dealId).userId == u.id)
                .findFirst().orElseGet(() -> s.claims.stream()
                        .filter(c -> dealId != 0 && c.dealId == dealId && c.voucherId == id && s.deal(c.dealId).userId == u.id)
                        .findFirst().orElseThrow(() -> fail("claim_not_found")));
    }

    private void dealsAndVouchers() {
        on("PUT", "property/{}/deals", r -> {
            User u = r.auth();
            Property p = property(r.id(1));
            if (p.userId == u.id) throw fail("own_property");
            if (s.deals.stream().anyMatch(d -> d.propertyId == p.id && d.userId == u.id && d.status != 3)) throw fail("deal_exists");
            Deal d = new Deal();
            d.id = nextId(s.deals);
            d.propertyId = p.id;
            d.userId = u.id;
            d.planId = p.planId;
            d.status = 1;
            d.message = r.opt("message");
            d.createdAt = now();
            s.deals.add(d);
            User owner = s.user(p.userId);
            s.notify(owner, 4, s.tl(owner.locale, "n_deal_request"), d.message != null ? d.message : p.hashId, p.id, d.id, -1);
            return ok("message", s.t("deal_sent"), "deals", m("data", List.of(s.dealJson(d, u)), "next_page_url", null));
        });
        on("GET", "property/{}/deals/{}/accept", r -> answerDeal(r, true));
        on("DELETE", "property/{}/deals/{}/reject", r -> answerDeal(r, false));
        on("GET", "user/deals/sent", r -> {
            User u = r.auth();
            Integer filter = r.qi("filter");
            List<Object> sent = s.deals.stream().filter(d -> d.userId == u.id && (filter == null || d.status == filter))
                    .sorted(comparingInt((Deal d) -> d.id).reversed()).map(d -> s.dealJson(d, u)).collect(toList());
            return ok("deals", m("current_page", 1, "last_page", 1, "total", sent.size(), "next_page_url", null, "data", sent));
        });
        on("GET", "deal/{}", r -> {
            User u = r.auth();
            Deal d = s.deal(r.id(1));
            if (d == null || d.userId != u.id && s.dealProperty(d).userId != u.id) throw fail("deal_not_found");
            return ok("deals", m("data", List.of(s.dealJson(d, u)), "next_page_url", null));
        });
        on("GET", "deal/{}/vouchers", r -> {
            Deal d = acceptedDealOf(r.auth(), r.id(1));
            String hash = s.dealProperty(d).hashId;
            return ok("categories", objs(s.categories).map(c -> m("id", gi(c, "id"), "name", gs(c, "name"), "image", gs(c, "image"),
                    "vouchers", s.claimable(d, gi(c, "id")).stream().map(v -> s.voucherJson(v, hash)).collect(toList()))).collect(toList()));
        });
        on("GET", "voucher/claim/{}/{}", r -> {
            Deal d = acceptedDealOf(r.auth(), r.id(2));
            JsonObject v = s.voucher(r.id(3));
            if (v == null || s.claimable(d, s.categoryOfVoucher(v)).stream().noneMatch(x -> gi(x, "id") == gi(v, "id"))) {
                throw fail("voucher_not_claimable");
            }
            Claim c = new Claim();
            c.id = nextId(s.claims);
            c.dealId = d.id;
            c.voucherId = gi(v, "id");
            c.status = 1;
            c.createdAt = now();
            s.claims.add(c);
            return msg("voucher_claimed");
        });
        on("DELETE", "voucher/claim/{}/{}", r -> {
            Claim c = claimOf(r.auth(), r.id(2), r.id(3));
            if (s.claimStatus(c) != 1) throw fail("claim_not_available");
            s.claims.remove(c);
            return msg("voucher_unclaimed");
        });
        on("GET", "user/my-vouchers", r -> {
            User u = r.auth();
            int wanted = switch (r.q.getOrDefault("filter", "")) {
                case "available", "1" -> 1;
                case "redeemed", "2" -> 2;
                case "expired", "3" -> 3;
                default -> 0;
            };
            List<Claim> mine = s.claims.stream().filter(c -> s.deal(c.dealId).userId == u.id && (wanted == 0 || s.claimStatus(c) == wanted))
                    .sorted(comparingInt((Claim c) -> c.id).reversed()).collect(toList());
            return ok("vouchers", page(r, mine, 10, s::claimJson));
        });
        on("PUT", "user/my-vouchers/{}/redeem", r -> {
            Claim c = claimOf(r.auth(), 0, r.id(2));
            if (s.claimStatus(c) != 1) throw fail("claim_not_available");
            c.status = 2;
            return msg("voucher_redeemed");
        });
    }

    // ---- wallet and card payments ----

    private Session session(Req r) {
        User u = r.auth();
        Session x = s.sessions.get(String.valueOf(r.opt("session_id")));
        if (x == null || x.userId != u.id) throw fail("payment_not_found");
        Double amount = r.d("amount");
        if (amount == null || Math.abs(amount - x.amount) > 0.005) throw fail("amount_mismatch");
        return x;
    }

    /** The card issuer's 3-D Secure challenge: each answer redirects to the gateway SDK's address with its ACS result. */
    private static String acsPage(Session x) {
        String answer = "<p><a href=\"gatewaysdk://3dsecure?acsResult=%s\">%s</a></p>";
        return "<html><body><h1>3-D Secure</h1><p>Confirm the payment of " + money(x.amount, x.currency, 2) + ".</p>"
                + String.format(answer, URLEncoder.encode("{\"response\":{\"gatewayRecommendation\":\"PROCEED\"}}", StandardCharsets.UTF_8), "Confirm")
                + String.format(answer, URLEncoder.encode("{\"response\":{\"gatewayRecommendation\":\"DO_NOT_PROCEED\"}}", StandardCharsets.UTF_8), "Cancel")
                + "</body></html>";
    }

    private void wallet() {
        on("GET", "wallet/transactions", r -> {
            User u = r.auth();
            List<Txn> mine = s.txns.stream().filter(t -> t.userId == u.id).sorted(comparingInt((Txn t) -> t.id).reversed()).collect(toList());
            return ok("transactions", page(r, mine, 15, s::txnJson));
        });
        on("POST", "wallet/send-money", r -> {
            User u = r.auth();
            Double amount = r.d("amount");
            if (amount == null || amount <= 0) throw fail("amount_invalid");
            User to = s.userByPhone(r.need("phone"));
            if (to == null || r.opt("country") != null && !to.country.equalsIgnoreCase(r.opt("country"))) throw fail("no_user");
            if (to.id == u.id) throw fail("self_transfer");
            if (u.balance + 1e-9 < amount) throw fail("balance_short");
            u.balance -= amount;
            to.balance += amount;
            s.addTxn(u, amount, false, s.tl(u.locale, "t_out", to.name));
            s.addTxn(to, amount, true, s.tl(to.locale, "t_in", u.name));
            s.notify(to, 10, s.tl(to.locale, "n_money_in"), s.tl(to.locale, "n_money_in_body", u.name, money(amount, to.currency, 2)), -1, -1, -1);
            s.notify(u, 11, s.tl(u.locale, "n_money_out"), s.tl(u.locale, "n_money_out_body", money(amount, u.currency, 2), to.name), -1, -1, -1);
            return msg("money_sent");
        });
        on("PUT", "wallet/top-up", r -> {
            r.auth();
            throw fail("topup_card");
        });
        on("POST", "payment/init", r -> {
            User u = r.auth();
            String code = r.opt("code");
            if (!"mastercard".equals(code) || objs(s.paymentMethods).noneMatch(p -> code.equals(gs(p, "code")))) throw fail("payment_method");
            Double amount = r.d("amount");
            if (amount == null || amount <= 0) throw fail("amount_invalid");
            Session x = new Session();
            x.id = "SESSION" + UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase(Locale.ROOT);
            x.userId = u.id;
            x.amount = amount;
            x.currency = r.opt("currency") != null ? r.opt("currency") : u.currency;
            s.sessions.put(x.id, x);
            return ok("session_id", x.id, "version_id", gi(s.settings.getAsJsonObject("master_card"), "api_version"));
        });
        on("POST", "payment/check-3ds-enrollment/{}", r -> {
            // The gateway approves amounts up to settings.master_card.max_amount.
            Session x = session(r);
            x.threeDsId = r.seg.get(2);
            x.approved = x.amount <= gd(s.settings.getAsJsonObject("master_card"), "max_amount");
            return ok("gateway_response", m("three_d_secure_id", x.threeDsId, "three_d_secure_html", x.approved ? acsPage(x) : "",
                    "response_gateway_recommendation", x.approved ? "PROCEED" : "DO_NOT_PROCEED"));
        });
        on("POST", "payment/complete", r -> {
            // An approved card payment credits the wallet; an upgrade then pays the plan from it.
            Session x = session(r);
            User u = r.user;
            String threeDs = r.opt("three_d_secure_id");
            if (!x.approved || x.completed || threeDs != null && !threeDs.equals(x.threeDsId)) throw fail("payment_not_verified");
            x.completed = true;
            u.balance += x.amount;
            s.addTxn(u, x.amount, true, s.tl(u.locale, "t_topup"));
            s.notify(u, 10, s.tl(u.locale, "n_topup"), s.tl(u.locale, "n_topup_body", money(x.amount, u.currency, 2)), -1, -1, -1);
            return ok("message", s.t("payment_done"), "session_id", x.id);
        });
    }

    // ---- chat and notifications ----

    private Conversation conversation(Req r, User u) {
        int id = r.id(1);
        return s.conversations.stream().filter(c -> c.id == id && (c.userId == u.id || c.withId == u.id)).findFirst()
                .orElseThrow(() -> fail("conversation_not_found"));
    }

    private Object post(Conversation c, User from, String text) {
        if (text == null) throw fail("message_empty");
        Message message = new Message();
        message.senderId = from.id;
        message.body = text;
        message.createdAt = now();
        c.messages.add(message);
        User to = s.user(c.userId == from.id ? c.withId : c.userId);
        s.notify(to, 13, s.tl(to.locale, "n_message", from.name), text, -1, -1, c.id);
        return ok("message", s.t("message_sent"), "messages", s.conversationJson(c, from, true));
    }

    private static String lastAt(Conversation c) { return c.messages.isEmpty() ? "" : c.messages.get(c.messages.size() - 1).createdAt; }

    private void chatAndNotifications() {
        on("GET", "conversation", r -> {
            User u = r.auth();
            return ok("conversations", s.conversations.stream().filter(c -> c.userId == u.id || c.withId == u.id)
                    .sorted(comparing(Routes::lastAt).reversed()).map(c -> s.conversationJson(c, u, false)).collect(toList()));
        });
        on("POST", "conversation/start/{}", r -> {
            User u = r.auth(), other = s.user(r.id(2));
            if (other == null) throw fail("not_found");
            if (other.id == u.id) throw fail("self_chat");
            if (r.opt("message") == null) throw fail("message_empty");
            Conversation c = s.conversations.stream().filter(x -> x.userId == u.id && x.withId == other.id
                    || x.userId == other.id && x.withId == u.id).findFirst().orElse(null);
            if (c == null) {
                c = new Conversation();
                c.id = nextId(s.conversations);
                c.userId = u.id;
                c.withId = other.id;
                s.conversations.add(c);
            }
            return post(c, u, r.opt("message"));
        });
        on("GET", "conversation/{}/show", r -> {
            User u = r.auth();
            Conversation c = conversation(r, u);
            c.messages.stream().filter(x -> x.senderId != u.id).forEach(x -> x.read = true);
            return ok("messages", s.conversationJson(c, u, true));
        });
        on("POST", "conversation/{}/send-message", r -> {
            User u = r.auth();
            return post(conversation(r, u), u, r.opt("message"));
        });
        on("DELETE", "conversation/{}/delete", r -> {
            User u = r.auth();
            s.conversations.remove(conversation(r, u));
            return msg("conversation_deleted");
        });
        on("GET", "notification", r -> {
            User u = r.auth();
            List<Notice> mine = s.notices.stream().filter(n -> n.userId == u.id).collect(toList());
            java.util.Collections.reverse(mine);
            mine.sort(comparing((Notice n) -> n.createdAt).reversed());
            return ok("notifications", page(r, mine, 15, s::noticeJson));
        });
        on("GET", "notification/read-all", r -> {
            User u = r.auth();
            s.notices.stream().filter(n -> n.userId == u.id).forEach(n -> n.read = true);
            return msg("done");
        });
        on("GET", "notification/unread-count", r -> {
            User u = r.auth();
            return ok("count", s.notices.stream().filter(n -> n.userId == u.id && !n.read).count());
        });
        on("GET", "notification/{}/read", r -> {
            User u = r.auth();
            Notice n = s.notices.stream().filter(x -> x.userId == u.id && x.id.equals(r.seg.get(1))).findFirst()
                    .orElseThrow(() -> fail("notification_not_found"));
            n.read = true;
            return msg("done");
        });
    }
}
