package com.bramerel.stub;

/**
 * Stand-in gateway endpoints for promotions, banners, home sections, customer service, shipments (issue 11).
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void install(StubServer server) {
    }
}
