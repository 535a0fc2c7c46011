package com.bramerel.stub;

/**
 * Stand-in gateway endpoints for balance, invitation, pay modes, fund password, coupons, addresses (issue 5).
 */
final class MineEndpoints {

    private MineEndpoints() {
    }

    static void install(StubServer server) {
    }
}
