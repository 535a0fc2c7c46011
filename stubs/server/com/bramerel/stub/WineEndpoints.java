package com.bramerel.stub;

/**
 * Stand-in gateway endpoints for the wine cabinet (issue 6).
 */
final class WineEndpoints {

    private WineEndpoints() {
    }

    static void install(StubServer server) {
    }
}
