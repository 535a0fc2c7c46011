package com.bramerel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's REST gateway and quotation WebSocket gateway, on loopback only.
 * Answers in the gateway's envelope {code, message, data}; state lives in {@link StubState}, and
 * each area of the app registers its endpoints from its own class. Run main() to serve on its own.
 */
public class StubServer {

    /** Path of the quotation WebSocket. */
    public static final String WS_PATH = "/tea-gateway/cbclient";

    /** One endpoint: computes the data part of the answer, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A failed answer: its code and message go to the envelope. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form fields and headers, and the user its access token names. */
    public class Call {
        public final RecordedRequest request;
        public final Map<String, String> form;
        /** Response headers to send along (tokens, app key). */
        public final Map<String, String> headers = new HashMap<>();

        Call(RecordedRequest request) {
            this.request = request;
            this.form = parseForm(request.getBody().readUtf8());
        }

        public String field(String name) {
            return form.get(name);
        }

        public String require(String name) throws ApiError {
            String value = form.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError("PARAM_ERROR", "缺少参数" + name);
            }
            return value;
        }

        /** The signed-in user, or ACCESS_TOKEN_ERROR when the access token is missing or stale. */
        public StubState.User user() throws ApiError {
            StubState.User user = state.userByAccessToken(request.getHeader("Access-Token"));
            if (user == null) {
                throw new ApiError("ACCESS_TOKEN_ERROR", "access token invalid");
            }
            return user;
        }
    }

    public final StubState state = new StubState();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final QuotationGateway quotation = new QuotationGateway(this);
    private final Map<String, Handler> routes = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    /** Set to make the app-key endpoint fail. */
    public volatile boolean refuseAppKey;

    public StubServer() {
        route("cbclient/app-keys", new Handler() {
            @Override
            public Object handle(Call call) throws ApiError {
                if (refuseAppKey) {
                    throw new ApiError("APP_KEY_ERROR", "app key refused");
                }
                String key = state.newAppKey();
                call.headers.put("App-Key", key);
                call.headers.put("App-Secret", state.appSecret(key));
                return null;
            }
        });
        AccountEndpoints.install(this);
        MineEndpoints.install(this);
        WineEndpoints.install(this);
        TradeEndpoints.install(this);
        RankEndpoints.install(this);
        OrderEndpoints.install(this);
        HomeEndpoints.install(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
    }

    /** Registers an endpoint under its path relative to the API base URL. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        for (StubState.Product product : state.products) { // pictures by absolute URL, as the app loads them
            product.productPic = server.url(product.productPic).toString();
            product.picUrl = product.productPic;
        }
    }

    public void shutdown() throws IOException {
        quotation.closeAll();
        server.shutdown();
    }

    /** The API base URL the app is pointed at. */
    public String apiUrl() {
        return server.url("/gateway/").toString();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + WS_PATH;
    }

    /** Points the app (system properties read where the URLs are used) at this server. */
    public void pointAppHere() {
        System.setProperty("api.base.url", apiUrl());
        System.setProperty("quotation.ws.url", wsUrl());
        System.setProperty("app.h5.root", server.url("/h5").toString());
    }

    MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals(WS_PATH)) {
            return quotation.upgrade();
        }
        if (path.startsWith("/h5/img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(picture(path));
        }
        if (path.startsWith("/h5")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>" + path + "</title></head><body>" + path + "</body></html>");
        }
        Handler handler = routes.get(path.replaceFirst("^/gateway/", ""));
        Map<String, Object> envelope = new HashMap<>();
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8");
        if (handler == null) {
            envelope.put("code", "NOT_FOUND");
            envelope.put("message", "no such endpoint: " + path);
        } else {
            Call call = new Call(request);
            try {
                Object data = handler.handle(call);
                envelope.put("code", "SUCCESS");
                envelope.put("message", "成功");
                envelope.put("data", data);
                for (Map.Entry<String, String> header : call.headers.entrySet()) {
                    response.setHeader(header.getKey(), header.getValue());
                }
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("message", e.getMessage());
            }
        }
        return response.setBody(gson.toJson(envelope));
    }

    /** A plain 64x64 PNG in one colour taken from the picture's path, so that pictures tell apart. */
    static Buffer picture(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x404040 | (path.hashCode() & 0xbfbfbf)));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        Buffer png = new Buffer();
        try {
            ImageIO.write(image, "png", png.outputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }

    /** Serves on the given port (default 8090) until stopped. */
    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API " + stub.apiUrl() + "  WebSocket " + stub.wsUrl());
        Thread.currentThread().join();
    }
}
