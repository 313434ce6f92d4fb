/*
 * Stand-in for the account web service (passport) that the app reaches at https://www.service.example
 * (and its staging/test twins): POST /accounts/idp/prepare, GET /accounts/login (the web login page, which
 * here is also the identity provider's page), GET /accounts/page/idp/login, GET /api/page/user/user_info,
 * POST /accounts/csrf, POST /accounts/logout/web, DELETE /accounts/delete.
 * It keeps its accounts, sessions and pending sign-ins in memory and in a file under its data folder, and
 * answers from them. It is a small HTTPS server on this machine; the app's HTTP stack reaches it through
 * the JDK's proxy setting (https.proxyHost/https.proxyPort), which {@link #useAsProxy()} points at this
 * server's CONNECT port; the service and provider hosts are tunnelled to the HTTPS port, every other host is refused.
 * The certificate is made with the JDK's keytool and trusted by this JVM once {@link #useAsProxy()} ran.
 * While a file named "unavailable" lies in its data folder the service is down and answers 503.
 * It also stands in for the OAuth providers' authorize pages that the app opens (Slack's and Discord's for the
 * assistant's channels, Google's and Slack's for the connectors): a plain page shows what is asked, with Allow and
 * Cancel; Allow sends the browser back to the redirect_uri with a code and the state it was given, Cancel with
 * error=access_denied. The connect service's callback (www.connect.example) hands the provider's answer on to the
 * app's link (mirozo://client/connect/callback) when the state says the app asked for that (app_applink).
 */
package standin.account;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class AccountServer {
    /** The hosts the app's passport code (Contents.DOMAIN) may name. */
    public static final Set<String> HOSTS = Set.of("www.service.example", "staging.service.example", "test.service.example");
    /** The providers' authorize pages served here: host and path -> the provider's name. */
    static final Map<String, String> AUTHORIZE_PAGES = Map.of("slack.com/oauth/v2/authorize", "Slack",
            "discord.com/oauth2/authorize", "Discord", "accounts.google.com/o/oauth2/v2/auth", "Google");
    /** The connect service's callback, where the providers send the connectors' answers. */
    static final String CONNECT_CALLBACK = "www.connect.example/axon/connect/callback";
    /** The hosts of the providers' pages and of the connect service's callback. */
    static final Set<String> PROVIDERS = Set.of("slack.com", "discord.com", "accounts.google.com", "www.connect.example");
    public static final String GOOGLE_CLIENT_ID = "standin-google-client";
    private static final String STORE_PASS = "standin";
    /** While a file of this name is in the data folder, the service answers every call 503 (service unavailable). */
    public static final String UNAVAILABLE = "unavailable";

    /** An account; the id is what user_info returns as the user's id. */
    static final class Account implements Serializable {
        final String id;
        final String email;
        String name;
        final String provider;
        final String tenantId;

        Account(String id, String email, String name, String provider, String tenantId) {
            this.id = id;
            this.email = email;
            this.name = name;
            this.provider = provider;
            this.tenantId = tenantId;
        }
    }

    /** What the service keeps: accounts by provider:email, sessions, pending sign-ins and CSRF pairs. */
    static final class State implements Serializable {
        final Map<String, Account> accounts = new LinkedHashMap<>();
        /** session id -> account key */
        final Map<String, String> sessions = new HashMap<>();
        /** state -> {channel, nonce} of an IdP sign-in that was prepared or started */
        final Map<String, String[]> pending = new HashMap<>();
        /** code -> {channel, state, email, name} handed back to the app's IdP callback */
        final Map<String, String[]> codes = new HashMap<>();
        /** session id -> the CSRF token handed out with it (the _csrf_token cookie) */
        final Map<String, String> sessionCsrf = new HashMap<>();
        /** swp_csrf_token -> t_beda37 */
        final Map<String, String> csrf = new HashMap<>();
        long nextId = 7_100_000_001L;
    }

    private final File dataDir;
    private final State state;
    private final SecureRandom random = new SecureRandom();
    private HttpsServer https;
    private ServerSocket proxy;
    private SSLContext sslContext;

    private AccountServer(File dataDir) {
        this.dataDir = dataDir;
        this.state = load(new File(dataDir, "accounts.bin"));
    }

    /** Starts the service with its data under {@code dataDir} (created if missing). */
    public static AccountServer start(File dataDir) throws Exception {
        dataDir.mkdirs();
        AccountServer server = new AccountServer(dataDir);
        server.listen();
        return server;
    }

    /** Whether a page of another service at {@code host} and {@code path} is served here (an authorize page, the connect callback). */
    public static boolean servesPage(String host, String path) {
        return AUTHORIZE_PAGES.containsKey(host + path) || CONNECT_CALLBACK.equals(host + path);
    }

    public int proxyPort() {
        return proxy.getLocalPort();
    }

    /**
     * Points this JVM's HTTPS traffic at the server: the proxy setting that the JDK's URL connections
     * read, and trust in the server's certificate beside the JDK's own.
     */
    public AccountServer useAsProxy() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxyPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        return this;
    }

    public void stop() {
        https.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
    }

    /** The account kept for a provider and email, or null. */
    public String accountId(String provider, String email) {
        synchronized (state) {
            Account a = state.accounts.get(provider + ":" + email);
            return a == null ? null : a.id;
        }
    }

    // ---------------------------------------------------------------- transport

    private void listen() throws Exception {
        KeyStore keys = keyStore();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASS.toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustAlso((X509Certificate) keys.getCertificate("standin"))}, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        https.createContext("/", this::handle);
        https.start();

        proxy = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(this::acceptProxy, "standin-account-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** A keystore with one key for the service and provider hosts, made with the JDK's keytool once (again when a host is new). */
    private KeyStore keyStore() throws Exception {
        File file = new File(dataDir, "standin.p12");
        Set<String> hosts = new java.util.TreeSet<>(HOSTS);
        hosts.addAll(PROVIDERS);
        if (!file.isFile()) {
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=www.service.example", "-storetype", "PKCS12",
                    "-ext", "SAN=dns:" + String.join(",dns:", hosts),
                    "-keystore", file.getPath(), "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                throw new IOException("keytool could not make " + file);
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, STORE_PASS.toCharArray());
        }
        java.util.Collection<java.util.List<?>> names = ((X509Certificate) ks.getCertificate("standin")).getSubjectAlternativeNames();
        if (names == null || !names.stream().map(n -> n.get(1)).collect(java.util.stream.Collectors.toSet()).containsAll(hosts)) {
            file.delete();
            return keyStore();
        }
        return ks;
    }

    /** The JDK's default trust, plus the stand-in's certificate. */
    private static X509TrustManager trustAlso(X509Certificate own) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        X509TrustManager system = (X509TrustManager) tmf.getTrustManagers()[0];
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
                system.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
                if (chain.length > 0 && chain[0].equals(own)) {
                    own.checkValidity();
                    return;
                }
                system.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return system.getAcceptedIssuers();
            }
        };
    }

    private void acceptProxy() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                Thread t = new Thread(() -> tunnel(client), "standin-account-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one CONNECT: the service and provider hosts go to the HTTPS port, other hosts get 502. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String head = readHead(in);
            String[] first = head.split("\r\n", 2)[0].split(" ");
            String host = first.length > 1 ? first[1].replaceAll(":\\d+$", "") : "";
            OutputStream out = c.getOutputStream();
            if (first.length < 2 || !first[0].equals("CONNECT") || !HOSTS.contains(host) && !PROVIDERS.contains(host)) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket upstream = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Thread back = new Thread(() -> pump(upstream, c), "standin-account-pump");
                back.setDaemon(true);
                back.start();
                pump(c, upstream);
                back.join(5000);
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            sb.append((char) b);
            if (sb.length() >= 4 && sb.substring(sb.length() - 4).equals("\r\n\r\n")) {
                break;
            }
        }
        return sb.toString();
    }

    private static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- service

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        Map<String, String> cookies = cookies(ex);
        String provider = AUTHORIZE_PAGES.get(host(ex) + path);
        if (provider != null) {
            authorize(ex, provider, query, method.equals("POST") ? form(body(ex)) : null);
            return;
        }
        if (CONNECT_CALLBACK.equals(host(ex) + path)) {
            connectCallback(ex, query);
            return;
        }
        if (new File(dataDir, UNAVAILABLE).exists()) {
            // The service is down (its operator left the switch file in its data folder): every call gets 503.
            send(ex, HttpURLConnection.HTTP_UNAVAILABLE, "application/json", "{\"code\":10503,\"message\":\"service unavailable\"}");
            return;
        }
        try {
            synchronized (state) {
                if (path.equals("/accounts/idp/prepare") && method.equals("POST")) {
                    prepare(ex, new JSONObject(body(ex)));
                } else if (path.equals("/accounts/login") && method.equals("GET")) {
                    loginPage(ex, query);
                } else if (path.equals("/accounts/login") && method.equals("POST")) {
                    loginSubmit(ex, query, form(body(ex)));
                } else if (path.equals("/accounts/page/idp/login") && method.equals("GET")) {
                    idpLogin(ex, query, cookies);
                } else if (path.equals("/api/page/user/user_info") && method.equals("GET")) {
                    userInfo(ex, cookies);
                } else if (path.equals("/accounts/csrf") && method.equals("POST")) {
                    csrf(ex);
                } else if (path.equals("/accounts/logout/web") && method.equals("POST")) {
                    logout(ex, cookies);
                } else if (path.equals("/accounts/delete") && method.equals("DELETE")) {
                    delete(ex, cookies);
                } else {
                    send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found: " + method + " " + path);
                }
                save(new File(dataDir, "accounts.bin"));
            }
        } catch (JSONException e) {
            send(ex, HttpURLConnection.HTTP_BAD_REQUEST, "application/json", "{\"code\":10001,\"message\":\"bad request\"}");
        }
    }

    /**
     * A provider's authorize page: what the app (client_id) asks for, with Allow and Cancel. The answer goes back
     * to the redirect_uri with the state it was given: a code when allowed, error=access_denied when not.
     */
    private void authorize(HttpExchange ex, String provider, Map<String, String> q, Map<String, String> answer) throws IOException {
        String redirect = q.getOrDefault("redirect_uri", "");
        if (!redirect.startsWith("https://")) {
            send(ex, HttpURLConnection.HTTP_BAD_REQUEST, "text/html", page(provider, "<p>Invalid redirect_uri.</p>"));
            return;
        }
        if (answer == null) {
            String scopes = String.join(", ", (q.getOrDefault("scope", "") + " " + q.getOrDefault("user_scope", "")).trim().split("[ ,]+"));
            String action = ex.getRequestURI().getPath() + "?" + ex.getRequestURI().getRawQuery();
            send(ex, HttpURLConnection.HTTP_OK, "text/html", page(provider + ": " + q.getOrDefault("client_id", "an app") + " asks for " + scopes,
                    "<form method=\"post\" action=\"" + escape(action) + "\">"
                            + "<button type=\"submit\" name=\"decision\" value=\"allow\">Allow</button>"
                            + "<button type=\"submit\" name=\"decision\" value=\"cancel\">Cancel</button></form>"));
            return;
        }
        String st = q.get("state");
        String location = redirect + (redirect.contains("?") ? "&" : "?")
                + ("allow".equals(answer.get("decision")) ? "code=" + enc(token(20)) : "error=access_denied")
                + (st == null ? "" : "&state=" + enc(st));
        ex.getResponseHeaders().add("Location", location);
        send(ex, HttpURLConnection.HTTP_MOVED_TEMP, "text/plain", "");
    }

    /** The connect service's callback: the provider's answer goes on to the app's link when the state asks for that. */
    private void connectCallback(HttpExchange ex, Map<String, String> q) throws IOException {
        JSONObject st;
        try {
            st = new JSONObject(q.getOrDefault("state", ""));
        } catch (JSONException e) {
            st = new JSONObject();
        }
        if (st.optInt("app_applink") != 1) {
            send(ex, HttpURLConnection.HTTP_BAD_REQUEST, "text/html", page("Connect", "<p>No app to return to.</p>"));
            return;
        }
        ex.getResponseHeaders().add("Location", "mirozo://client/connect/callback?" + ex.getRequestURI().getRawQuery());
        send(ex, HttpURLConnection.HTTP_MOVED_TEMP, "text/plain", "");
    }

    /** Starts an IdP sign-in for the app's native Google flow: a state and a nonce the ID token must carry. */
    private void prepare(HttpExchange ex, JSONObject req) throws IOException, JSONException {
        String channel = req.optString("idp_channel");
        if (!channel.equals("google")) {
            json(ex, HttpURLConnection.HTTP_BAD_REQUEST, result(10002, "unsupported idp_channel: " + channel, null));
            return;
        }
        String st = token(16);
        String nonce = token(16);
        state.pending.put(st, new String[]{channel, nonce});
        ex.getResponseHeaders().add("Set-Cookie", "passport_idp_state=" + st + "; Path=/; Secure; HttpOnly");
        JSONObject data = new JSONObject()
                .put("state", st)
                .put("nonce", nonce)
                .put("client_id", GOOGLE_CLIENT_ID)
                .put("idp_redirect_uri", "https://" + host(ex) + "/applink/passport/idp_callback?channel=google");
        json(ex, HttpURLConnection.HTTP_OK, result(0, "success", data));
    }

    /** The web login page: one form asking for the account, for whichever channel was named. */
    private void loginPage(HttpExchange ex, Map<String, String> q) throws IOException, JSONException {
        String channel = q.getOrDefault("idp_channel", "");
        if (!Set.of("google", "apple", "norriren").contains(channel)) {
            send(ex, HttpURLConnection.HTTP_BAD_REQUEST, "text/html", page("Sign in", "<p>Unknown sign-in channel.</p>"));
            return;
        }
        String action = "/accounts/login?" + (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery());
        send(ex, HttpURLConnection.HTTP_OK, "text/html", page("Sign in with " + channelName(channel),
                "<form method=\"post\" action=\"" + escape(action) + "\">"
                        + "<label>Email <input name=\"email\" type=\"email\"></label>"
                        + "<label>Name <input name=\"name\"></label>"
                        + "<button type=\"submit\">Continue</button></form>"));
    }

    /**
     * The account entered on the login page. With an idp_redirect_uri (Google, Lark) the provider hands a
     * code back to that app link, as the real provider does; without one (Apple) the sign-in ends here and
     * the page reports it to the app.
     */
    private void loginSubmit(HttpExchange ex, Map<String, String> q, Map<String, String> f) throws IOException, JSONException {
        String channel = q.getOrDefault("idp_channel", "");
        String email = f.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            send(ex, HttpURLConnection.HTTP_OK, "text/html", bridgePage("biz.passport.login_fail", new JSONObject().put("error", "invalid email")));
            return;
        }
        String name = f.getOrDefault("name", "").trim();
        String redirect = q.get("idp_redirect_uri");
        if (redirect != null && !redirect.isEmpty()) {
            String st = token(16);
            String code = token(20);
            state.pending.put(st, new String[]{channel, ""});
            state.codes.put(code, new String[]{channel, st, email, name});
            String location = redirect + (redirect.contains("?") ? "&" : "?")
                    + "state=" + enc(st) + "&code=" + enc(code) + "&scope=" + enc("openid email profile");
            ex.getResponseHeaders().add("Location", location);
            send(ex, HttpURLConnection.HTTP_MOVED_TEMP, "text/plain", "");
            return;
        }
        signedIn(ex, account(channel, email, name));
    }

    /** The IdP callback page: an ID token from the native Google flow, or a code from the web flow. */
    private void idpLogin(HttpExchange ex, Map<String, String> q, Map<String, String> cookies) throws IOException, JSONException {
        String st = q.getOrDefault("state", "");
        String[] pending = state.pending.get(st);
        if (pending == null) {
            send(ex, HttpURLConnection.HTTP_OK, "text/html", bridgePage("biz.passport.login_fail", new JSONObject().put("error", "unknown state")));
            return;
        }
        String idToken = q.get("id_token");
        if (idToken != null) {
            JSONObject claims = claims(idToken);
            String problem = claims == null ? "malformed id_token"
                    : !"https://accounts.google.com".equals(claims.optString("iss")) ? "wrong issuer"
                    : !GOOGLE_CLIENT_ID.equals(claims.optString("aud")) ? "wrong audience"
                    : !pending[1].equals(claims.optString("nonce")) ? "nonce mismatch"
                    : claims.optLong("exp") * 1000 < System.currentTimeMillis() ? "id_token expired"
                    : !st.equals(cookies.get("passport_idp_state")) ? "state cookie missing" : null;
            if (problem != null) {
                send(ex, HttpURLConnection.HTTP_OK, "text/html", bridgePage("biz.passport.login_fail", new JSONObject().put("error", problem)));
                return;
            }
            state.pending.remove(st);
            signedIn(ex, account("google", claims.optString("email"), claims.optString("name")));
            return;
        }
        String[] grant = state.codes.remove(q.getOrDefault("code", ""));
        if (grant == null || !grant[1].equals(st)) {
            send(ex, HttpURLConnection.HTTP_OK, "text/html", bridgePage("biz.passport.login_fail", new JSONObject().put("error", "invalid code")));
            return;
        }
        state.pending.remove(st);
        signedIn(ex, account(grant[0], grant[2], grant[3]));
    }

    private void signedIn(HttpExchange ex, Account account) throws IOException, JSONException {
        String sid = token(24);
        String csrf = token(16);
        state.sessions.put(sid, account.provider + ":" + account.email);
        state.sessionCsrf.put(sid, csrf);
        ex.getResponseHeaders().add("Set-Cookie", "session=" + sid + "; Path=/; Secure; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "_csrf_token=" + csrf + "; Path=/; Secure");
        send(ex, HttpURLConnection.HTTP_OK, "text/html", bridgePage("biz.passport.login_success", new JSONObject()));
    }

    private void userInfo(HttpExchange ex, Map<String, String> cookies) throws IOException, JSONException {
        Account a = sessionAccount(cookies);
        if (a == null) {
            json(ex, HttpURLConnection.HTTP_UNAUTHORIZED, result(10010, "not signed in", null).put("data", JSONObject.NULL));
            return;
        }
        JSONObject user = new JSONObject()
                .put("id", a.id)
                .put("name", new JSONObject().put("value", a.name).put("i18n_value",
                        new JSONObject().put("en_us", a.name).put("zh_cn", a.name).put("ja_jp", a.name)))
                .put("email", a.email)
                .put("avatar_url", JSONObject.NULL)
                .put("provider", a.provider)
                .put("tenant_id", a.tenantId == null ? JSONObject.NULL : a.tenantId);
        ex.getResponseHeaders().add("Set-Cookie", "session=" + cookies.get("session") + "; Path=/; Secure; HttpOnly");
        json(ex, HttpURLConnection.HTTP_OK, new JSONObject().put("code", 0).put("data", user).put("msg", "success"));
    }

    /** A CSRF pair for the logout form: the token and its companion cookie. */
    private void csrf(HttpExchange ex) throws IOException, JSONException {
        String token = token(16);
        String companion = token(16);
        state.csrf.put(token, companion);
        ex.getResponseHeaders().add("Set-Cookie", "swp_csrf_token=" + token + "; Path=/; Secure");
        ex.getResponseHeaders().add("Set-Cookie", "t_beda37=" + companion + "; Path=/; Secure");
        json(ex, HttpURLConnection.HTTP_OK, result(0, "success", null));
    }

    private void logout(HttpExchange ex, Map<String, String> cookies) throws IOException, JSONException {
        String token = ex.getRequestHeaders().getFirst("X-CSRF-Token");
        String companion = token == null ? null : state.csrf.get(token);
        if (companion == null || !token.equals(cookies.get("swp_csrf_token")) || !companion.equals(cookies.get("t_beda37"))) {
            json(ex, HttpURLConnection.HTTP_FORBIDDEN, result(10020, "csrf check failed", null));
            return;
        }
        state.csrf.remove(token);
        state.sessions.remove(cookies.getOrDefault("session", ""));
        state.sessionCsrf.remove(cookies.getOrDefault("session", ""));
        ex.getResponseHeaders().add("Set-Cookie", "session=; Path=/; Max-Age=0");
        json(ex, HttpURLConnection.HTTP_OK, result(0, "success", null));
    }

    /** Deletes the signed-in account and all its sessions; the CSRF token is the session's. */
    private void delete(HttpExchange ex, Map<String, String> cookies) throws IOException, JSONException {
        Account a = sessionAccount(cookies);
        if (a == null) {
            json(ex, HttpURLConnection.HTTP_UNAUTHORIZED, result(10010, "not signed in", null));
            return;
        }
        String token = ex.getRequestHeaders().getFirst("X-CSRFToken");
        String sid = cookies.getOrDefault("session", "");
        if (token == null || !token.equals(state.sessionCsrf.get(sid)) || !token.equals(cookies.get("_csrf_token"))) {
            json(ex, HttpURLConnection.HTTP_FORBIDDEN, result(10020, "csrf check failed", null));
            return;
        }
        String key = a.provider + ":" + a.email;
        state.accounts.remove(key);
        state.sessions.entrySet().removeIf(e -> {
            boolean mine = key.equals(e.getValue());
            if (mine) {
                state.sessionCsrf.remove(e.getKey());
            }
            return mine;
        });
        json(ex, HttpURLConnection.HTTP_OK, result(0, "success", null));
    }

    private Account sessionAccount(Map<String, String> cookies) {
        String key = state.sessions.get(cookies.getOrDefault("session", ""));
        return key == null ? null : state.accounts.get(key);
    }

    /** The account for a provider and email, made on its first sign-in. */
    private Account account(String channel, String email, String name) {
        String provider = channel.equals("norriren") ? "lark" : channel;
        String key = provider + ":" + email;
        Account a = state.accounts.get(key);
        if (a == null) {
            String display = name.isEmpty() ? email.substring(0, email.indexOf('@')) : name;
            String tenant = provider.equals("lark") ? "tenant-" + email.substring(email.indexOf('@') + 1) : null;
            a = new Account(String.valueOf(state.nextId++), email, display, provider, tenant);
            state.accounts.put(key, a);
        } else if (!name.isEmpty()) {
            a.name = name;
        }
        return a;
    }

    // ---------------------------------------------------------------- helpers

    /** The claims of a JWT, or null when it has no readable payload. */
    static JSONObject claims(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private static String bridgePage(String api, JSONObject data) throws JSONException {
        String msg = new JSONObject().put("apiName", api).put("callbackID", "cb1").put("data", data).toString();
        return page("Signing in", "<p>Please wait</p><script>window.Mirozo_Bridge.invokeNative('"
                + msg.replace("\\", "\\\\").replace("'", "\\'") + "')</script>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String channelName(String channel) {
        return channel.equals("norriren") ? "Lark" : channel.equals("apple") ? "Apple" : "Google";
    }

    private static JSONObject result(int code, String message, JSONObject data) throws JSONException {
        JSONObject o = new JSONObject().put("code", code).put("message", message);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    private static void json(HttpExchange ex, int status, JSONObject body) throws IOException {
        send(ex, status, "application/json", body.toString());
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null ? "www.service.example" : h.replaceAll(":\\d+$", "");
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    private static Map<String, String> cookies(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : header.split(";")) {
                int i = part.indexOf('=');
                if (i > 0) {
                    m.put(part.substring(0, i).trim(), part.substring(i + 1).trim());
                }
            }
        }
        return m;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static State load(File file) {
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (State) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException ignored) {
                // an unreadable file starts an empty service
            }
        }
        return new State();
    }

    private void save(File file) {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(state);
        } catch (IOException e) {
            return;
        }
        tmp.renameTo(file);
    }
}
