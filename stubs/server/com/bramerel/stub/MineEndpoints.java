/*
 * Registers the handlers for the signed-in user, each of which starts from call.user().
 * Fund-password checks count failures while holding the user's lock and reset the count on a
 * match. Once the count reaches StubState.FUND_PWD_LOCK_AFTER, even the right password is refused
 * until the count is reset. Coupons are split into valid and invalid lists by isValid(). Setting a
 * default address clears the flag on every other address. Deleting or choosing an id that is not
 * found fails with ADDRESS_NOT_FOUND.
 */
package com.bramerel.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in gateway endpoints for balance, invitation, pay modes, fund password, coupons, addresses.
 */
final class MineEndpoints {

    private MineEndpoints() {
    }

    static void install(final StubServer server) {
        server.route("cbclient/api/oauth/fund/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return Collections.singletonMap("balance", call.user().balance);
            }
        });
        server.route("cbclient/api/oauth/userInfo/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return userInfo(call.user());
            }
        });
        server.route("cbclient/api/oauth/commission/checkMyInvitation", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return Collections.singletonMap("isInvitation", call.user().isInvitation);
            }
        });
        server.route("cbclient/api/oauth/fund/pay/channel/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                call.user();
                // 1 recharge, 2 withdraw: each has one channel, a page of the H5 site.
                String type = call.require("payType");
                String page = "1".equals(type) ? "recharge" : "2".equals(type) ? "withdraw" : null;
                List<Object> modes = new ArrayList<>();
                if (page != null) {
                    String url = call.request.getRequestUrl().newBuilder().encodedPath("/h5/" + page + ".html").build().toString();
                    modes.add(Collections.singletonMap("payUrl", url));
                }
                return modes;
            }
        });
        server.route("cbclient/api/oauth/fund/verifyPwd", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                String password = call.require("fundPassword");
                synchronized (user) {
                    if (user.fundPassword == null) {
                        throw new StubServer.ApiError("FUND_PWD_NOT_SET", "请先设置资金密码");
                    }
                    if (user.fundPwdFailures >= StubState.FUND_PWD_LOCK_AFTER) {
                        throw new StubServer.ApiError("FUND_PWD_LOCK", "资金密码已锁定，请重置资金密码");
                    }
                    if (!user.fundPassword.equals(password)) {
                        int left = StubState.FUND_PWD_LOCK_AFTER - ++user.fundPwdFailures;
                        if (left == 0) {
                            throw new StubServer.ApiError("FUND_PWD_LOCK", "资金密码已锁定，请重置资金密码");
                        }
                        throw new StubServer.ApiError("FUND_PWD_ERROR", "资金密码错误，还可输入" + left + "次");
                    }
                    user.fundPwdFailures = 0;
                }
                return null;
            }
        });
        server.route("cbclient/api/oauth/coupon/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                List<Object> valid = new ArrayList<>();
                List<Object> invalid = new ArrayList<>();
                for (StubState.Coupon coupon : call.user().coupons) {
                    Map<String, Object> json = new HashMap<>();
                    json.put("couponId", coupon.couponId);
                    json.put("couponType", coupon.couponType);
                    json.put("faceValue", coupon.faceValue);
                    (coupon.isValid() ? valid : invalid).add(json);
                }
                Map<String, Object> data = new HashMap<>();
                data.put("valid", valid);
                data.put("invalid", invalid);
                return data;
            }
        });
        server.route("cbclient/api/oauth/address/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                boolean defaultOnly = "1".equals(call.field("isDefault"));
                List<StubState.Address> list = new ArrayList<>();
                for (StubState.Address address : call.user().addresses) {
                    if (!defaultOnly || address.isDefault == 1) {
                        list.add(address);
                    }
                }
                return list;
            }
        });
        server.route("cbclient/api/oauth/address/default", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                StubState.Address chosen = address(user, call.require("id"));
                for (StubState.Address address : user.addresses) {
                    address.isDefault = address == chosen ? 1 : 0;
                }
                return null;
            }
        });
        server.route("cbclient/api/oauth/address/delete", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                user.addresses.remove(address(user, call.require("id")));
                return null;
            }
        });
        server.route("cbclient/user/oauth/logout", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                user.accessToken = null;
                user.refreshToken = null;
                return null;
            }
        });
    }

    /** The user as the app's UserInfo reads it. */
    static Map<String, Object> userInfo(StubState.User user) {
        Map<String, Object> json = new HashMap<>();
        json.put("userType", user.userType);
        json.put("mobile", user.mobile);
        json.put("invitationCode", user.invitationCode);
        json.put("hasSetFundPwd", user.fundPassword != null);
        return json;
    }

    private static StubState.Address address(StubState.User user, String id) throws StubServer.ApiError {
        for (StubState.Address address : user.addresses) {
            if (address.id.equals(id)) {
                return address;
            }
        }
        throw new StubServer.ApiError("ADDRESS_NOT_FOUND", "收货地址不存在");
    }
}
