package com.bramerel.stub;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in quotation WebSocket gateway: keeps the connected sockets (issue 3 fills the messages).
 */
public class QuotationGateway {

    private final StubServer server;
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    QuotationGateway(StubServer server) {
        this.server = server;
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                sockets.add(webSocket);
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

    void closeAll() {
        for (WebSocket socket : sockets) {
            socket.close(1000, null);
        }
        sockets.clear();
    }
}
