/*
 * Registers the account handlers on the server; each one shares the server's StubState and locks
 * it while reading or changing the SMS codes and the user list. A code request stores a random
 * six-digit code for an eleven-digit mobile starting with 1, replacing any earlier code. The
 * validation call checks the code without removing it, while registration and password reset
 * remove it once it matches. Personal registration then signs in, putting new access and refresh
 * tokens into the response headers. New users are numbered from the list size, so the third gets
 * userId "3" and invitation code "I00003". Failures are thrown as ApiError with a code and a
 * message.
 */
package com.bramerel.stub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in gateway endpoints for login, registration, SMS codes, password reset, real-name check, tokens.
 */
final class AccountEndpoints {

    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void install(final StubServer server) {
        final StubState state = server.state;
        // Sends a code by "SMS": it is kept for the number and printed for the tester.
        server.route("cbclient/api/verifyCode/getVerifyCodeByCenter", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                String mobile = call.require("mobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw new StubServer.ApiError("MOBILE_ERROR", "手机号码格式不正确");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                synchronized (state) {
                    state.smsCodes.put(mobile, code);
                }
                System.out.println("[stub] SMS code for " + mobile + ": " + code);
                return null;
            }
        });
        server.route("cbclient/api/verifyCode/validationCode", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                checkCode(state, call, false);
                return null;
            }
        });
        server.route("cbclient/user/login/mobile", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = state.userByMobile(call.require("mobile"));
                if (user == null) {
                    throw new StubServer.ApiError("USER_NOT_EXIST", "该手机号尚未注册");
                }
                if (!user.password.equals(call.require("password"))) {
                    throw new StubServer.ApiError("PASSWORD_ERROR", "登录密码错误");
                }
                signIn(user, call);
                return userInfo(user);
            }
        });
        server.route("cbclient/user/personal/register", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                call.require("invitationCode");
                StubState.User user = newUser(state, call, 0);
                signIn(user, call);
                return null;
            }
        });
        server.route("cbclient/user/enterprise/register", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                String name = call.require("legalPersonName");
                String certNo = call.require("legalPersonCertNo");
                String picture = call.require("bizLicencePicture");
                StubState.User user = newUser(state, call, 10);
                user.legalPersonName = name;
                user.legalPersonCertNo = certNo;
                user.bizLicencePicture = picture;
                return null;
            }
        });
        server.route("cbclient/user/resetPassword", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                String password = call.require("password");
                StubState.User user = state.userByMobile(call.require("mobile"));
                if (user == null) {
                    throw new StubServer.ApiError("USER_NOT_EXIST", "该手机号尚未注册");
                }
                checkCode(state, call, true);
                user.password = password;
                return null;
            }
        });
        server.route("cbclient/user/refresh-token", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                String refreshToken = call.field("refreshAppKey");
                synchronized (state) {
                    for (StubState.User user : state.users) {
                        if (refreshToken != null && refreshToken.equals(user.refreshToken)) {
                            user.accessToken = UUID.randomUUID().toString();
                            call.headers.put("Access-Token", user.accessToken);
                            Map<String, Object> token = new LinkedHashMap<>();
                            token.put("accessToken", user.accessToken);
                            token.put("refreshToken", user.refreshToken);
                            return token;
                        }
                    }
                }
                throw new StubServer.ApiError("REFRESH_TOKEN_ERROR", "登录已过期，请重新登录");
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
        server.route("cbclient/api/oauth/userInfo/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                return userInfo(call.user());
            }
        });
        server.route("cbclient/api/oauth/fund/realName/identify", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                String realName = call.require("realName");
                String certNo = call.require("certNo");
                if (!certNo.matches("\\d{17}[\\dXx]")) {
                    throw new StubServer.ApiError("CERT_NO_ERROR", "身份证号码格式不正确");
                }
                user.realName = realName;
                user.certNo = certNo;
                return null;
            }
        });
        server.route("cbclient/api/oauth/fund/realName/query", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) throws StubServer.ApiError {
                StubState.User user = call.user();
                if (user.realName == null) {
                    throw new StubServer.ApiError("NOT_IDENTIFIED", "尚未实名认证");
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("realName", user.realName);
                info.put("certNo", user.certNo);
                return info;
            }
        });
    }

    /** The SMS code must be the last one sent to the number; a used code is spent. */
    private static void checkCode(StubState state, StubServer.Call call, boolean spend) throws StubServer.ApiError {
        String mobile = call.require("mobile");
        String code = call.require("verifyCode");
        synchronized (state) {
            if (!code.equals(state.smsCodes.get(mobile))) {
                throw new StubServer.ApiError("VERIFY_CODE_ERROR", "验证码错误");
            }
            if (spend) {
                state.smsCodes.remove(mobile);
            }
        }
    }

    private static StubState.User newUser(StubState state, StubServer.Call call, int userType) throws StubServer.ApiError {
        String mobile = call.require("mobile");
        String password = call.require("password");
        if (state.userByMobile(mobile) != null) {
            throw new StubServer.ApiError("USER_EXIST", "该手机号已注册");
        }
        checkCode(state, call, true);
        StubState.User user = new StubState.User();
        synchronized (state) {
            user.userId = String.valueOf(state.users.size() + 1);
            user.mobile = mobile;
            user.password = password;
            user.userType = userType;
            user.invitationCode = String.format("I%05d", state.users.size() + 1);
            state.users.add(user);
        }
        return user;
    }

    /** A new token pair, sent in the response headers. */
    private static void signIn(StubState.User user, StubServer.Call call) {
        user.accessToken = UUID.randomUUID().toString();
        user.refreshToken = UUID.randomUUID().toString();
        call.headers.put("Access-Token", user.accessToken);
        call.headers.put("Refresh-Token", user.refreshToken);
    }

    /** The user as the app reads it (model UserInfo). */
    static Map<String, Object> userInfo(StubState.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userType", user.userType);
        info.put("mobile", user.mobile);
        info.put("invitationCode", user.invitationCode);
        return info;
    }
}
