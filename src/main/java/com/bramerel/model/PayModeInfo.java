/*
 * Read-only holder of one payment URL; the class never assigns it.
 */
package com.bramerel.model;

public class PayModeInfo {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }
}
