package com.bramerel.stub;

/**
 * Stand-in gateway endpoints for login, registration, SMS codes, password reset, real-name check, tokens (issue 4).
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void install(StubServer server) {
    }
}
