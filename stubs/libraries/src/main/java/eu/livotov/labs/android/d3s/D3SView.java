// Stand-in for 3DSView's D3SView (not served): a WebView that runs a 3-D Secure authorisation. authorize(...)
// posts to the card issuer's ACS page the 3-D Secure 2 challenge request (creq, threeDSSessionData) or the
// 3-D Secure 1 fields (MD, PaReq, TermUrl); after every page it reads the page's form fields, and the first
// page that carries the result (MD and PaRes, or CRes) ends the authorisation: the listener is told once. A
// navigation to the postback (TermUrl) address is stopped, since the result is already read by then.
package eu.livotov.labs.android.d3s;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class D3SView extends WebView {
    private static final String POSTBACK_URL = "https://d3s.invalid/postback";
    private static final Pattern INPUT = Pattern.compile("<input\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE =
            Pattern.compile("\\b(name|value)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);

    private final AtomicBoolean completed = new AtomicBoolean(false);
    private boolean started;
    private boolean threeDs2;
    private D3SSViewAuthorizationListener authorizationListener;

    public D3SView(Context context) {
        this(context, null);
    }

    public D3SView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!started) {
                    started = true;
                    if (authorizationListener != null) authorizationListener.onViewReady(D3SView.this);
                }
                if (url != null && url.startsWith(POSTBACK_URL)) {
                    view.stopLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (authorizationListener != null) authorizationListener.onPageUpdated();
                if (!completed.get()) {
                    view.evaluateJavascript("document.documentElement.outerHTML", value -> processHtml(unquote(value)));
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (authorizationListener != null) {
                    authorizationListener.onLoadError(errorCode, description, failingUrl);
                }
            }
        });
    }

    public void setAuthorizationListener(D3SSViewAuthorizationListener listener) {
        authorizationListener = listener;
    }

    /**
     * Starts an authorisation at the ACS page: with a creq it is 3-D Secure 2 (the session data, when given,
     * goes with it); else 3-D Secure 1 with md and paReq.
     */
    public void authorize(String acsUrl, String creq, String md, String paReq, String threeDSSessionData) {
        completed.set(false);
        started = false;
        threeDs2 = creq != null;
        Map<String, String> fields = new LinkedHashMap<>();
        if (threeDs2) {
            fields.put("creq", creq);
            if (threeDSSessionData != null) fields.put("threeDSSessionData", threeDSSessionData);
        } else {
            fields.put("MD", md == null ? "" : md);
            fields.put("PaReq", paReq == null ? "" : paReq);
            fields.put("TermUrl", POSTBACK_URL);
        }
        postUrl(acsUrl, formBody(fields));
    }

    /** Reads the page's form fields; the first page with the whole result completes the authorisation. */
    void processHtml(String html) {
        if (html == null || html.trim().isEmpty() || completed.get()) return;
        Map<String, String> inputs = inputs(html);
        if (threeDs2) {
            String cres = value(inputs, "cres");
            if (cres != null && completed.compareAndSet(false, true) && authorizationListener != null) {
                String sessionData = value(inputs, "threeDSSessionData");
                authorizationListener.onCresReceived(cres, sessionData == null ? "" : sessionData);
            }
        } else {
            String md = value(inputs, "MD");
            String paRes = value(inputs, "PaRes");
            if (md != null && paRes != null && completed.compareAndSet(false, true) && authorizationListener != null) {
                authorizationListener.onPaResReceived(md, paRes);
            }
        }
    }

    private static Map<String, String> inputs(String html) {
        Map<String, String> inputs = new HashMap<>();
        Matcher input = INPUT.matcher(html);
        while (input.find()) {
            String name = null;
            String value = "";
            Matcher attribute = ATTRIBUTE.matcher(input.group());
            while (attribute.find()) {
                String text = attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                if (attribute.group(1).equalsIgnoreCase("name")) name = text; else value = text;
            }
            if (name != null) inputs.put(name.toLowerCase(), value);
        }
        return inputs;
    }

    private static String value(Map<String, String> inputs, String name) {
        return inputs.get(name.toLowerCase());
    }

    /** The page text out of the JSON string literal evaluateJavascript answers with. */
    private static String unquote(String value) {
        if (value == null || value.equals("null")) return null;
        try {
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            return null;
        }
    }

    private static byte[] formBody(Map<String, String> fields) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
