package com.bramerel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in quotation WebSocket gateway. Takes the client's {"type","data"} frames: BINDING_EXCHANGE
 * subscribes the socket to prices (it gets the current REAL_MARKET and MARKET_STATUS at once),
 * BINDING_USER ties it to the user its access token names. pushPrices() moves the prices and sends
 * them, setMarketOpen() sends the new status, and pushToUser() sends a message to a user's sockets
 * (trade results, game pushes).
 */
public class QuotationGateway {

    private final StubServer server;
    /** Each open socket and the user id it is bound to ("" before BINDING_USER). */
    final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();

    QuotationGateway(StubServer server) {
        this.server = server;
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                sockets.put(webSocket, "");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
                String type = frame.get("type").getAsString();
                String data = frame.get("data").isJsonNull() ? null : frame.get("data").getAsString();
                if ("BINDING_EXCHANGE".equals(type)) {
                    webSocket.send(frame("REAL_MARKET", prices()));
                    webSocket.send(frame("MARKET_STATUS", status()));
                } else if ("BINDING_USER".equals(type)) {
                    StubState.User user = server.state.userByAccessToken(data);
                    sockets.put(webSocket, user == null ? "" : user.userId);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                sockets.remove(webSocket);
            }
        });
    }

    /** Number of sockets bound to this user. */
    public int boundSockets(StubState.User user) {
        int count = 0;
        for (String userId : sockets.values()) {
            count += userId.equals(user.userId) ? 1 : 0;
        }
        return count;
    }

    public void pushPrices() {
        server.state.tickPrices();
        broadcast(frame("REAL_MARKET", prices()));
    }

    public void setMarketOpen(boolean open) {
        server.state.marketOpen = open;
        broadcast(frame("MARKET_STATUS", status()));
    }

    /** Sends {"type": type, "data": data} to every socket bound to the user; data is serialised with Gson. */
    public void pushToUser(StubState.User user, String type, Object data) {
        String text = frame(type, server.gson.toJsonTree(data));
        for (Map.Entry<WebSocket, String> entry : sockets.entrySet()) {
            if (entry.getValue().equals(user.userId)) {
                entry.getKey().send(text);
            }
        }
    }

    private void broadcast(String text) {
        for (WebSocket socket : sockets.keySet()) {
            socket.send(text);
        }
    }

    private JsonArray prices() {
        JsonArray array = new JsonArray();
        synchronized (server.state) {
            for (StubState.Product product : server.state.products) {
                JsonObject price = new JsonObject();
                price.addProperty("productId", Integer.parseInt(product.productId));
                price.addProperty("productPrice", product.lastPrice);
                price.addProperty("high", product.high);
                price.addProperty("low", product.low);
                array.add(price);
            }
        }
        return array;
    }

    private JsonObject status() {
        JsonObject status = new JsonObject();
        status.addProperty("status", server.state.marketOpen ? 1 : 0);
        return status;
    }

    private static String frame(String type, JsonElement data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", type);
        frame.add("data", data);
        return frame.toString();
    }

    void closeAll() {
        for (WebSocket socket : sockets.keySet()) {
            socket.close(1000, null);
        }
        sockets.clear();
    }
}
