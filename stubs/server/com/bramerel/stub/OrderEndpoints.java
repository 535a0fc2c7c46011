package com.bramerel.stub;

/**
 * Stand-in gateway endpoints for orders, settlement, game orders (issue 9).
 */
final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void install(StubServer server) {
    }
}
