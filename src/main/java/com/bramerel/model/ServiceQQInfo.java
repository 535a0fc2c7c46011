/*
 * Read-only holder of one URL string, with no setter or constructor.
 */
package com.bramerel.model;

public class ServiceQQInfo {
    private String qqUrl;

    public String getQqUrl() {
        return qqUrl;
    }
}
