package com.bramerel.stub;

/**
 * Stand-in gateway endpoints for rankings (issue 8).
 */
final class RankEndpoints {

    private RankEndpoints() {
    }

    static void install(StubServer server) {
    }
}
