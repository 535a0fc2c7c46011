package com.bramerel.stub;

/**
 * Stand-in gateway endpoints for products, prices, trade (issue 7).
 */
final class TradeEndpoints {

    private TradeEndpoints() {
    }

    static void install(StubServer server) {
    }
}
