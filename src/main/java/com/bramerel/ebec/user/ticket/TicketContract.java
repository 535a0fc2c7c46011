/*
 * Contract between the coupon screen and its presenter: the view receives the coupons split into
 * valid and invalid lists, or a failure message, and is told when each refresh has ended.
 */
package com.bramerel.ebec.user.ticket;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.CouponInfo;

import java.util.List;

public class TicketContract {

    /**
     * The screen side of the contract; the presenter calls these methods once a coupon request
     * finishes.
     */
    interface TicketView extends IPresenterView {
        void onLoadCouponList(List<CouponInfo> valid, List<CouponInfo> invalid);

        void onLoadCouponFailed(String errorMessage);

        void refreshCompleted();
    }

    interface Presenter extends IPresenter {
    }
}
