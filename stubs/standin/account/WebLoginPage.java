/*
 * Stand-in for the web side of the login pages as the app's WebView would run them: on this host the
 * WebView loads nothing and runs no script, so this does it for the page the WebView was last told to
 * load. It fetches the page (with the WebView's cookies, keeping the cookies it sets), submits its form
 * with the values a user enters (of its buttons, the one named, else the first, as Enter picks), follows
 * the answer as a browser would (an app link goes to the system as a VIEW intent; another link is offered
 * to the WebView's client, as a redirect is, and loaded when the client leaves it to the WebView), and
 * makes the calls that the page's script makes on the objects the app added with addJavascriptInterface
 * (window.Mirozo_Bridge.invokeNative).
 * The start launcher and the tests call it.
 */
package standin.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebLoginPage {
    private static final Pattern FORM = Pattern.compile("<form[^>]*action=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern INPUT = Pattern.compile("<input[^>]*name=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BUTTON = Pattern.compile("<button[^>]*name=\"([^\"]+)\"[^>]*value=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<h1>(.*?)</h1>", Pattern.CASE_INSENSITIVE);
    private static final Pattern CALL = Pattern.compile("window\\.(\\w+)\\.(\\w+)\\('((?:[^'\\\\]|\\\\.)*)'\\)");

    private WebLoginPage() {
    }

    /** The topmost WebView under [root], or null. */
    public static WebView find(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page's heading and the fields of its form, as a user sees them. */
    public static String describe(WebView webView) throws IOException {
        String html = fetch(webView, webView.getUrl(), null);
        StringBuilder sb = new StringBuilder();
        Matcher t = TITLE.matcher(html);
        sb.append(t.find() ? t.group(1) : webView.getUrl());
        String fields = described(html);
        if (!fields.isEmpty()) {
            sb.append(" (fields: ").append(fields).append(')');
        }
        return sb.toString();
    }

    /**
     * Acts on the page now loaded in [webView]: a page with a form gets [values] entered and submitted;
     * any other page runs its script. Returns what happened.
     */
    public static String act(WebView webView, Map<String, String> values) throws Exception {
        String url = webView.getUrl();
        if (url == null) {
            return "no page loaded";
        }
        String html = fetch(webView, url, null);
        Matcher form = FORM.matcher(html);
        if (!form.find()) {
            return runScript(webView, html);
        }
        StringBuilder body = new StringBuilder();
        for (String name : fields(html)) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(values.getOrDefault(name, ""), StandardCharsets.UTF_8));
        }
        Matcher button = BUTTON.matcher(html);
        String pressed = null;
        while (button.find()) {
            if (pressed == null || button.group(2).equals(values.get(button.group(1)))) {
                pressed = URLEncoder.encode(button.group(1), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(button.group(2), StandardCharsets.UTF_8);
            }
        }
        if (pressed != null) {
            body.append(body.length() > 0 ? "&" : "").append(pressed);
        }
        String action = new URL(new URL(url), form.group(1).replace("&amp;", "&")).toString();
        String[] location = new String[1];
        String answer = fetch(webView, action, body.toString(), location);
        return location[0] == null ? runScript(webView, answer) : follow(webView, location[0]);
    }

    /** Where a page sends the browser ([location], a redirect): an app link to the system, another link as the WebView's client decides. */
    private static String follow(WebView webView, String location) {
        Uri next = Uri.parse(location);
        if (next.getPath() != null && next.getPath().startsWith("/applink/")) {
            // The provider sends the browser back to the app's link, which the system opens in the app.
            Context context = webView.getContext();
            context.startActivity(new Intent(Intent.ACTION_VIEW, next).addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(context.getPackageName()));
            return "opened " + next;
        }
        WebViewClient client = webView.getWebViewClient();
        if (client != null && client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return next;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        })) {
            return "the page's client took " + next;
        }
        webView.loadUrl(next.toString());
        return "loaded " + next;
    }

    /**
     * What the browser does when the page now in [webView] has loaded: a page with a form waits for the
     * user (its heading and fields are returned; act submits it), any other page runs its script, once.
     */
    public static String load(WebView webView) throws Exception {
        String[] location = new String[1];
        String html = fetch(webView, webView.getUrl(), null, location);
        if (location[0] != null) {
            return follow(webView, location[0]);
        }
        if (!FORM.matcher(html).find()) {
            return runScript(webView, html);
        }
        Matcher t = TITLE.matcher(html);
        return (t.find() ? t.group(1) : webView.getUrl()) + " (fields: " + described(html) + ")";
    }

    /** Makes the page script's calls on the WebView's JavaScript interfaces, in page order. */
    static String runScript(WebView webView, String html) throws Exception {
        Matcher m = CALL.matcher(html);
        StringBuilder done = new StringBuilder();
        while (m.find()) {
            Object target = javascriptInterface(webView, m.group(1));
            if (target == null) {
                continue;
            }
            String arg = m.group(3).replace("\\'", "'").replace("\\\\", "\\");
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(m.group(2)) && method.isAnnotationPresent(JavascriptInterface.class)
                        && method.getParameterCount() == 1) {
                    method.invoke(target, arg);
                    done.append(m.group(1)).append('.').append(m.group(2)).append(' ').append(arg).append('\n');
                }
            }
        }
        return done.length() == 0 ? "the page made no calls" : done.toString().trim();
    }

    /** The object the app added to [webView] under [name] (the host's WebView keeps them). */
    private static Object javascriptInterface(WebView webView, String name) throws Exception {
        Class<?> shadows = Class.forName("org.robolectric.Shadows", true, WebView.class.getClassLoader());
        Object shadow = shadows.getMethod("shadowOf", WebView.class).invoke(null, webView);
        return shadow.getClass().getMethod("getJavascriptInterface", String.class).invoke(shadow, name);
    }

    private static List<String> fields(String html) {
        List<String> names = new ArrayList<>();
        Matcher m = INPUT.matcher(html);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /** The form's fields and its buttons' choices (name=value|value), as a user sees them. */
    private static String described(String html) {
        List<String> shown = fields(html);
        Matcher m = BUTTON.matcher(html);
        java.util.Map<String, String> choices = new java.util.LinkedHashMap<>();
        while (m.find()) {
            choices.merge(m.group(1), m.group(2), (a, b) -> a + "|" + b);
        }
        choices.forEach((name, values) -> shown.add(name + "=" + values));
        return String.join(", ", shown);
    }

    private static String fetch(WebView webView, String url, String formBody) throws IOException {
        return fetch(webView, url, formBody, new String[1]);
    }

    /** One request as the WebView makes it: its cookies and agent go out, the cookies set come back in. */
    private static String fetch(WebView webView, String url, String formBody, String[] location) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        CookieManager cookies = CookieManager.getInstance();
        String cookie = cookies.getCookie(url);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        c.setRequestProperty("User-Agent", webView.getSettings().getUserAgentString());
        if (formBody != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(formBody.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        for (Map.Entry<String, List<String>> header : c.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String value : header.getValue()) {
                    cookies.setCookie(url, value);
                }
            }
        }
        if (status >= 300 && status < 400) {
            location[0] = c.getHeaderField("Location");
        }
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
