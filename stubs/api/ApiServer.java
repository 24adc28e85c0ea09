/*
 * ApiServer: a stand-in for the app's own HTTP API server (the real one can't be had),
 * used by the tests and for starting the app locally.
 *
 * - All state (users, verification codes, tokens, invite records) lives in memory only.
 * - Static data (config, goods, question bank, sources, glossary, agreement pages) is read
 *   at startup from the data directory, normally stubs/api/data.
 * - The "mail" outbox is a log file: each verification code sent is appended as one line.
 *
 * Run (JDK 17 source launcher):
 *   java -cp fastjson-1.2.83.jar stubs/api/ApiServer.java <dataDir> <outboxFile> <keystore.p12> <storepass> [httpPort] [httpsPort]
 * Binds 127.0.0.1 on both ports (defaults 80 and 443); same routes on both and for every Host name.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+$");
    static final Pattern TOKEN = Pattern.compile("^[0-9a-f]{32}$");
    static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ23456789";
    static final Set<String> SOURCES = Set.of("tt0", "tt2", "tt3", "tt4", "tt5", "tt7", "tt8");
    static final double MATCH_SCORE = 0.3;
    static final int INVITER_BONUS_EVERY = 3, INVITER_BONUS_DAYS = 30;
    static final String SESSION_EXPIRED = "登录已失效，请重新登录";

    /** Thrown by route code to answer with an error {"code": status, "msg": msg}. */
    static class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String msg) { super(msg); this.status = status; }
    }

    /** One registered user (in memory). */
    static class User {
        int id;
        String name, email, passwordSalt, passwordHash, utype = "normal", inviteCode, usedCode;
        int status = 1, invited = 0;
        LocalDateTime createdAt, lasting, usedAt;
    }

    /** One use of an invite code: who used whose code, and when. */
    record Redemption(int inviterId, int inviteeId, LocalDateTime at) {}

    // ---- data read at startup ----
    final JSONObject config, sources;
    final JSONArray goods, bank;
    final Map<String, String> glossary = new LinkedHashMap<>();   // english (lower case) -> chinese
    final Map<String, String> reverseGlossary = new HashMap<>();  // chinese -> english
    final int longestChinese;
    final byte[] userHtml, privacyHtml, figurePng;
    final Path outbox;

    // ---- in-memory state, guarded by "this" ----
    final Map<String, User> usersByEmail = new HashMap<>();
    final Map<Integer, User> usersById = new HashMap<>();
    final Map<String, User> usersByInviteCode = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();            // type + "|" + email -> code
    final Map<String, Integer> tokens = new HashMap<>();           // token -> user id
    final List<Redemption> redemptions = new ArrayList<>();
    int nextUserId = 10001;
    final SecureRandom random = new SecureRandom();

    ApiServer(Path dataDir, Path outbox) throws IOException {
        this.outbox = outbox;
        config = JSON.parseObject(read(dataDir, "config.json"), Feature.OrderedField);
        sources = JSON.parseObject(read(dataDir, "sources.json"), Feature.OrderedField);
        goods = (JSONArray) JSON.parse(read(dataDir, "goods.json"), Feature.OrderedField);
        bank = (JSONArray) JSON.parse(read(dataDir, "bank.json"), Feature.OrderedField);
        JSONObject words = JSON.parseObject(read(dataDir, "glossary.json"), Feature.OrderedField);
        int longest = 1;
        for (String english : words.keySet()) {
            String chinese = words.getString(english);
            glossary.put(english.toLowerCase(), chinese);
            reverseGlossary.putIfAbsent(chinese, english.toLowerCase());
            longest = Math.max(longest, chinese.length());
        }
        longestChinese = longest;
        userHtml = Files.readAllBytes(dataDir.resolve("user.html"));
        privacyHtml = Files.readAllBytes(dataDir.resolve("privacy.html"));
        figurePng = makeFigure();
    }

    static String read(Path dir, String name) throws IOException {
        return Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
    }

    /** A small PNG: solid fill, dark border and a diagonal line. */
    static byte[] makeFigure() throws IOException {
        BufferedImage image = new BufferedImage(160, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xCC, 0xE5, 0xFF));
        g.fillRect(0, 0, 160, 80);
        g.setColor(new Color(0x20, 0x40, 0x80));
        g.drawRect(0, 0, 159, 79);
        g.drawRect(1, 1, 157, 77);
        g.drawLine(20, 65, 140, 15);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // =====================================================================
    // HTTP plumbing
    // =====================================================================

    /** A reply: status, content type and body. */
    record Reply(int status, String contentType, byte[] body) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }
        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return o;
    }

    static Reply ok(String msg) { return Reply.json(200, obj("code", 200, "msg", msg)); }
    static Reply okData(Object data) { return Reply.json(200, obj("code", 200, "data", data)); }

    void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (ApiError e) {
            reply = Reply.json(e.status, obj("code", e.status, "msg", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, obj("code", 500, "msg", "服务器内部错误"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        byte[] body = reply.body();
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status(), head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /** Query string and (for POST) url-encoded form body, body values win. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), map);
        try (InputStream in = ex.getRequestBody()) {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), map);
        }
        return map;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) { /* skip malformed escapes */ }
        }
    }

    static void requireMethod(HttpExchange ex, String... allowed) {
        String method = ex.getRequestMethod();
        for (String m : allowed) {
            if (m.equals(method) || ("HEAD".equals(method) && "GET".equals(m))) return;
        }
        ex.getResponseHeaders().set("Allow", String.join(", ", allowed));
        throw new ApiError(405, "请求方法不允许");
    }

    static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = header.substring(7).trim();
        return TOKEN.matcher(token).matches() ? token : null;
    }

    /** The logged-in user, or null. */
    synchronized User currentUser(HttpExchange ex) {
        String token = bearer(ex);
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    User requireUser(HttpExchange ex) {
        User user = currentUser(ex);
        if (user == null) throw new ApiError(401, SESSION_EXPIRED);
        return user;
    }

    static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.isBlank()) throw new ApiError(400, msg);
        return v.trim();
    }

    // =====================================================================
    // Routing
    // =====================================================================

    Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        switch (path) {
            case "/api/appConfig.php": requireMethod(ex, "GET"); return appConfig(params(ex));
            case "/api/tx_fy.php": requireMethod(ex, "GET"); return translate(params(ex));
            case "/api/auth/send": requireMethod(ex, "POST"); return sendCode(params(ex));
            case "/api/auth/reg": requireMethod(ex, "POST"); return register(params(ex));
            case "/api/auth/forgot": requireMethod(ex, "POST"); return forgot(params(ex));
            case "/api/auth/login": requireMethod(ex, "POST"); return login(params(ex));
            case "/api/auth/getInviteCode":
                requireMethod(ex, "POST");
                return okData(obj("invite_code", requireUser(ex).inviteCode));
            case "/api/auth/me": requireMethod(ex, "POST"); return me(requireUser(ex));
            case "/api/invite":
                requireMethod(ex, "GET", "POST");
                return "POST".equals(ex.getRequestMethod())
                        ? redeem(requireUser(ex), params(ex)) : listInvitees(requireUser(ex));
            case "/api/goods":
                requireMethod(ex, "GET");
                return okData(obj("data", goods, "total", goods.size()));
            case "/api/pay/create": requireMethod(ex, "GET"); return pay(ex, params(ex));
            case "/static/figure.png": requireMethod(ex, "GET"); return new Reply(200, "image/png", figurePng);
            case "/about/user.html": requireMethod(ex, "GET"); return new Reply(200, "text/html; charset=utf-8", userHtml);
            case "/about/privacy.html": requireMethod(ex, "GET"); return new Reply(200, "text/html; charset=utf-8", privacyHtml);
            default:
                if (path.startsWith("/api/question/")) {
                    requireMethod(ex, "GET");
                    return question(ex, path.substring("/api/question/".length()), params(ex));
                }
                throw new ApiError(404, "接口不存在");
        }
    }

    // =====================================================================
    // Config and translation
    // =====================================================================

    Reply appConfig(Map<String, String> p) {
        String id = p.getOrDefault("id", "").trim();
        if (id.equals("2")) {
            JSONObject privacy = config.getJSONObject("privacy");
            return Reply.json(200, obj("version", privacy.getString("version"), "msg", privacy.getString("msg")));
        }
        if (id.equals("4")) {
            JSONObject invite = config.getJSONObject("invite");
            int days = invite.getIntValue("vipday");
            return Reply.json(200, obj("vipday", days, "msg", invite.getString("msg").replace("{vipday}", String.valueOf(days))));
        }
        throw new ApiError(404, "配置不存在");
    }

    static final Pattern TOKENS = Pattern.compile("([A-Za-z']+)|([\\p{IsHan}]+)|([^A-Za-z'\\p{IsHan}]+)");

    Reply translate(Map<String, String> p) {
        String q = p.get("q");
        if (q == null || q.isBlank()) throw new ApiError(400, "翻译内容为空");
        StringBuilder out = new StringBuilder();
        Matcher m = TOKENS.matcher(q);
        while (m.find()) {
            if (m.group(1) != null) {            // English word -> Chinese
                String word = m.group(1);
                String chinese = glossary.get(word.toLowerCase());
                out.append(chinese != null ? chinese : word + "(未收录)");
            } else if (m.group(2) != null) {     // run of Chinese characters -> English words
                out.append(translateChinese(m.group(2)));
            } else {                             // separators, punctuation, digits: kept
                out.append(m.group(3));
            }
        }
        return Reply.json(200, obj("msg", obj("SourceText", q, "TargetText", out.toString())));
    }

    /** Greedy longest-match of glossary values; unmatched characters are grouped and marked. */
    String translateChinese(String run) {
        List<String> words = new ArrayList<>();
        StringBuilder unknown = new StringBuilder();
        int i = 0;
        while (i < run.length()) {
            String english = null;
            int len = Math.min(longestChinese, run.length() - i);
            for (; len > 0; len--) {
                english = reverseGlossary.get(run.substring(i, i + len));
                if (english != null) break;
            }
            if (english == null) {
                unknown.append(run.charAt(i++));
                continue;
            }
            if (unknown.length() > 0) { words.add(unknown + "(未收录)"); unknown.setLength(0); }
            words.add(english);
            i += len;
        }
        if (unknown.length() > 0) words.add(unknown + "(未收录)");
        return String.join(" ", words);
    }

    // =====================================================================
    // Accounts
    // =====================================================================

    Reply sendCode(Map<String, String> p) throws IOException {
        String email = need(p, "email", "邮箱不能为空").toLowerCase();
        if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "邮箱格式不正确");
        String type = p.getOrDefault("type", "").trim();
        String code;
        synchronized (this) {
            boolean registered = usersByEmail.containsKey(email);
            if (type.equals("0")) {
                if (registered) throw new ApiError(409, "该邮箱已注册");
            } else if (type.equals("1")) {
                if (!registered) throw new ApiError(404, "该邮箱未注册");
            } else {
                throw new ApiError(400, "验证码类型错误");
            }
            code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(type + "|" + email, code);
            // the outbox: one line per mail sent
            Path parent = outbox.toAbsolutePath().getParent();
            if (parent != null) Files.createDirectories(parent);
            try (Writer w = Files.newBufferedWriter(outbox, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
                String now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
                w.write(now + "\tto=" + email + "\ttype=" + type + "\tcode=" + code + "\n");
                w.flush();
            }
        }
        return ok("验证码已发送");
    }

    /** Checks and uses up a remembered code. */
    boolean takeCode(String type, String email, String code) {
        String key = type + "|" + email;
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    Reply register(Map<String, String> p) {
        String email = need(p, "email", "邮箱不能为空").toLowerCase();
        String name = need(p, "name", "昵称不能为空");
        String password = need(p, "password", "密码不能为空");
        String code = need(p, "code", "验证码不能为空");
        if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "邮箱格式不正确");
        if (password.length() < 6) throw new ApiError(400, "密码长度不能少于6位");
        synchronized (this) {
            if (usersByEmail.containsKey(email)) throw new ApiError(409, "该邮箱已注册");
            if (!takeCode("0", email, code)) throw new ApiError(400, "验证码错误");
            User u = new User();
            u.id = nextUserId++;
            u.name = name;
            u.email = email;
            setPassword(u, password);
            u.createdAt = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
            u.lasting = u.createdAt;
            u.inviteCode = newInviteCode();
            usersByEmail.put(email, u);
            usersById.put(u.id, u);
            usersByInviteCode.put(u.inviteCode, u);
        }
        return ok("注册成功");
    }

    Reply forgot(Map<String, String> p) {
        String email = need(p, "email", "邮箱不能为空").toLowerCase();
        String password = need(p, "password", "密码不能为空");
        String code = need(p, "code", "验证码不能为空");
        synchronized (this) {
            User u = usersByEmail.get(email);
            if (u == null) throw new ApiError(404, "该邮箱未注册");
            if (password.length() < 6) throw new ApiError(400, "密码长度不能少于6位");
            if (!takeCode("1", email, code)) throw new ApiError(400, "验证码错误");
            setPassword(u, password);
            tokens.values().removeIf(id -> id == u.id);   // log out everywhere
        }
        return ok("密码已重置");
    }

    Reply login(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim().toLowerCase();
        String password = p.getOrDefault("password", "");
        synchronized (this) {
            User u = usersByEmail.get(email);
            if (u == null || !hash(u.passwordSalt, password).equals(u.passwordHash)) {
                throw new ApiError(401, "账号或密码错误");
            }
            String token = randomHex(16);
            tokens.put(token, u.id);
            return okData(obj("access_token", token, "token_type", "bearer"));
        }
    }

    synchronized Reply me(User u) {
        return okData(obj("id", u.id, "name", u.name, "email", u.email, "utype", u.utype,
                "lasting", TIME.format(u.lasting), "invite", u.invited, "status", u.status));
    }

    void setPassword(User u, String password) {
        u.passwordSalt = randomHex(8);
        u.passwordHash = hash(u.passwordSalt, password);
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(sha.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String newInviteCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            if (!usersByInviteCode.containsKey(sb.toString())) return sb.toString();
        }
    }

    // =====================================================================
    // Invites
    // =====================================================================

    synchronized Reply listInvitees(User me) {
        JSONArray list = new JSONArray();
        for (Redemption r : redemptions) {
            if (r.inviterId() != me.id) continue;
            User invitee = usersById.get(r.inviteeId());
            list.add(obj("uid", invitee.id, "created_at", TIME.format(r.at()), "user", obj("name", invitee.name)));
        }
        return okData(obj("data", list, "total", list.size()));
    }

    Reply redeem(User me, Map<String, String> p) {
        int vipday = config.getJSONObject("invite").getIntValue("vipday");
        String code = p.getOrDefault("inviteCode", "").trim().toUpperCase();
        synchronized (this) {
            if (me.usedCode != null) throw new ApiError(409, "您已使用过邀请码");
            if (code.isEmpty()) throw new ApiError(400, "请填写邀请码");
            User inviter = usersByInviteCode.get(code);
            if (inviter == null) throw new ApiError(404, "邀请码不存在");
            if (inviter.id == me.id) throw new ApiError(400, "不能填写自己的邀请码");
            LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
            me.usedCode = code;
            me.usedAt = now;
            me.lasting = extend(me.lasting, now, vipday);
            inviter.invited++;
            if (inviter.invited % INVITER_BONUS_EVERY == 0) {
                inviter.lasting = extend(inviter.lasting, now, INVITER_BONUS_DAYS);
            }
            redemptions.add(new Redemption(inviter.id, me.id, now));
        }
        return ok("邀请码使用成功，获得" + vipday + "天内测资格");
    }

    /** Adds days counted from the later of now and the current end. */
    static LocalDateTime extend(LocalDateTime lasting, LocalDateTime now, int days) {
        return (lasting.isAfter(now) ? lasting : now).plusDays(days);
    }

    // =====================================================================
    // Billing stand-in: never takes payment, changes no state
    // =====================================================================

    Reply pay(HttpExchange ex, Map<String, String> p) {
        if (currentUser(ex) == null) return Reply.text(401, "请先登录");
        String gid = p.getOrDefault("gid", "").trim();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            if (g.getString("id").equals(gid)) {
                return Reply.text(402, "订单未支付：" + g.getString("name") + "（支付服务未接入）");
            }
        }
        return Reply.text(404, "商品不存在");
    }

    // =====================================================================
    // Question sources
    // =====================================================================

    Reply question(HttpExchange ex, String source, Map<String, String> p) {
        if (!SOURCES.contains(source)) throw new ApiError(404, "题库不存在");
        if (source.equals("tt8")) requireUser(ex);
        String q = p.get("q");
        if (q == null || q.isBlank()) throw new ApiError(400, "搜索内容为空");

        // score every entry, best first (stable: bank order breaks ties)
        List<double[]> scored = new ArrayList<>();   // {score, index}
        for (int i = 0; i < bank.size(); i++) {
            double score = similarity(q, bank.getJSONObject(i).getString("question"));
            if (score >= MATCH_SCORE) scored.add(new double[] {score, i});
        }
        scored.sort((a, b) -> Double.compare(b[0], a[0]));

        if (source.equals("tt2")) {
            JSONArray list = new JSONArray();
            for (int k = 0; k < Math.min(3, scored.size()); k++) {
                JSONObject entry = bank.getJSONObject((int) scored.get(k)[1]);
                list.add(obj("content", entry.getString("question"), "answer", entry.getString("answer")));
            }
            return okData(list);
        }
        if (scored.isEmpty()) throw new ApiError(404, "未找到相关题目");
        JSONObject best = bank.getJSONObject((int) scored.get(0)[1]);
        return okData(obj("question", best.getString("question"), "answer", best.getString("answer"),
                "origin", sources.getString(source)));
    }

    /** Dice coefficient over character bigrams (unigrams when a text has a single character). */
    static double similarity(String a, String b) {
        String x = normalize(a), y = normalize(b);
        if (x.isEmpty() || y.isEmpty()) return 0;
        int n = (x.codePointCount(0, x.length()) < 2 || y.codePointCount(0, y.length()) < 2) ? 1 : 2;
        Map<String, Integer> gx = grams(x, n), gy = grams(y, n);
        int common = 0, total = 0;
        for (Map.Entry<String, Integer> e : gx.entrySet()) {
            common += Math.min(e.getValue(), gy.getOrDefault(e.getKey(), 0));
            total += e.getValue();
        }
        for (int c : gy.values()) total += c;
        return 2.0 * common / total;
    }

    /** Lower case, whitespace and punctuation removed. */
    static String normalize(String s) {
        StringBuilder sb = new StringBuilder();
        s.toLowerCase().codePoints().filter(Character::isLetterOrDigit).forEach(sb::appendCodePoint);
        return sb.toString();
    }

    static Map<String, Integer> grams(String s, int n) {
        int[] cps = s.codePoints().toArray();
        Map<String, Integer> map = new HashMap<>();
        for (int i = 0; i + n <= cps.length; i++) map.merge(new String(cps, i, n), 1, Integer::sum);
        return map;
    }

    // =====================================================================
    // Startup
    // =====================================================================

    static SSLContext sslContext(Path keystore, char[] pass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void fail(String msg) {
        System.err.println("ApiServer: " + msg);
        System.exit(2);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (args.length < 4 || args.length > 6) {
            fail("usage: ApiServer <dataDir> <outboxFile> <keystore.p12> <storepass> [httpPort] [httpsPort]");
        }
        int httpPort = 80, httpsPort = 443;
        try {
            if (args.length > 4) httpPort = Integer.parseInt(args[4]);
            if (args.length > 5) httpsPort = Integer.parseInt(args[5]);
        } catch (NumberFormatException e) {
            fail("bad port number: " + e.getMessage());
        }

        ApiServer api = null;
        SSLContext ssl = null;
        try {
            api = new ApiServer(Paths.get(args[0]), Paths.get(args[1]));
        } catch (Exception e) {
            fail("cannot read data files from " + args[0] + ": " + e);
        }
        try {
            ssl = sslContext(Paths.get(args[2]), args[3].toCharArray());
        } catch (Exception e) {
            fail("cannot load keystore " + args[2] + ": " + e);
        }

        ExecutorService pool = Executors.newFixedThreadPool(8);
        HttpServer http = null;
        HttpsServer https = null;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        } catch (IOException e) {
            fail("cannot bind http on 127.0.0.1:" + httpPort + ": " + e);
        }
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        } catch (IOException e) {
            fail("cannot bind https on 127.0.0.1:" + httpsPort + ": " + e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        final ApiServer server = api;
        for (HttpServer s : List.of(http, https)) {
            s.createContext("/", server::handle);
            s.setExecutor(pool);
            s.start();
        }
        System.out.println("api stand-in ready");
        System.out.flush();
    }
}
