package com.bramerel.model;

import java.util.List;

/**
 * The user's coupons: those still valid and those used or expired.
 */
public class CouponResponseInfo {
    private List<CouponInfo> valid;
    private List<CouponInfo> invalid;

    public List<CouponInfo> getValid() {
        return valid;
    }

    public List<CouponInfo> getInvalid() {
        return invalid;
    }
}
