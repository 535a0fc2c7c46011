package com.bramerel.ebec.sdk;

/**
 * Suggested recharge amounts (declared by IUserApi; no screen here reads it).
 */
public class SuggestInFundInfo {
}
