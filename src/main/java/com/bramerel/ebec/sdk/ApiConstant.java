/*
 * Collects the relative endpoint paths of the gateway, the HTTP header names and a few shared
 * values used by the network layer. Paths without a leading slash are resolved by Retrofit against
 * the base URL. Segments in braces, such as userId, orgId, productCode and delegationNum, are
 * templates filled from path parameters of the calling interface method. Package-private constants
 * can be used only by classes in the sdk package, while public ones can also be referenced from
 * other packages. Every field except APP_U_KEY_VALUE is static final.
 */
package com.bramerel.ebec.sdk;

/**
 * 常量
 */
public final class ApiConstant {

    /**
     * These values are used as arguments of Retrofit annotations such as POST. Java accepts only
     * compile-time constants there, so they must stay static final and be built only from literals
     * or other constants.
     */
    static final String API_USER_RESET_PASSWORD = "cbclient/user/resetPassword"; // 重置密码

    /**
     * Public, unlike the user paths around it, so code outside the sdk package can refer to the
     * sign-out path directly.
     */
    public static final String API_TOKEN_SIGN_OUT = "cbclient/user/oauth/logout"; // 退出登录

    static final String API_TOKEN_REFRESH = "cbclient/user/refresh-token"; // Token刷新
    /**
     * A method using this path must declare a path parameter named userId. Retrofit rejects a
     * method whose template variable has no matching parameter when the method is first parsed.
     */
    static final String API_USER_INFO = "users/{userId}/info"; // 用户信息

    static final String API_PRODUCT_LIST = "products"; // 商品列表
    static final String API_PRODUCT_DETAIL = "cbclient/api/product/query"; // 商品详情
    static final String API_APP_KEY = "cbclient/app-keys"; // 分配app-key
    /**
     * Default base URL, used by ApiProviderImpl only when the api.base.url system property is
     * absent. It ends with a slash, so a relative path such as products is appended after the
     * gateway segment instead of replacing it.
     */
    public static final String API_BASE_URL = "https://api.example/gateway/"; // 网关

    static final String API_USER_AUTH_INFO = "cbclient/api/oauth/fund/realName/query"; // 用户实名信息查询
    static final String API_REALNAME_IDENTIFY = "cbclient/api/oauth/fund/realName/identify"; // 实名认证信息绑定(包括实名信息验证和银行卡验证)
    public static final String API_FUND_VERIFYPWD = "cbclient/api/oauth/fund/verifyPwd"; // 交易密码效验
    public static final String API_HOME_QUERY = "cbclient/api/home/query"; // 首页查询
    public static final String API_ACCOUNT_VALID_BALANCE = "cbclient/api/oauth/fund/queryBalance"; // 可用余额
    public static final String API_ACCOUNT_BALANCE = "cbclient/api/oauth/fund/query"; // 账户信息查询
    public static final String API_COUPON_QUERY = "cbclient/api/oauth/coupon/query"; // 查询用户优惠券列表
    public static final String API_COUPON_USE_QUERY = "cbclient/api/oauth/coupon/use/query"; // 查询订单使用的优惠券 可用/不可用列表

    public static final String API_PUSH_SMS = "cbclient/api/verifyCode/getVerifyCodeByCenter"; // 获取短信验证码
    public static final String API_PUSH_CHECK_SMS = "cbclient/api/verifyCode/validationCode"; // 验证验证码

    /**
     * Sign-in, registration and token refresh stay package-private, so only sdk classes can build
     * requests against them.
     */
    static final String API_TOKEN_SIGN_IN = "cbclient/user/login/mobile"; // 登录
    static final String API_USER_REGISTER = "cbclient/user/personal/register"; // 个人用户注册
    static final String API_ENTERPRISE_REGISTER = "cbclient/user/enterprise/register"; // 企业用户注册

    static final String API_TRADE_STATUS = "cbclient/api/open/flag"; // 交易状态
    static final String API_BILL_DELEGATE = "users/{userId}/history-delegations"; // 委托历史
    static final String API_BILL_FUNDS = "users/{userId}/account/balance/logs"; // 资金流水
    static final String API_BILL_TRADE = "cbclient/api/oauth/order/queryClosedOrder"; // 成交历史查询
    static final String API_PURCHASE_DELEGATE = "settlements"; // 收货申请历史
    static final String API_SETTLEMENT_DELEGATE = "users/{userId}/delivery-orders"; // 提货申请历史
    /**
     * productCode here is another template variable, filled per call with the product being
     * queried.
     */
    static final String API_TRADE_OPEN_TIME = "products/{productCode}/open-close-time"; // 产品开封闭关时间
    static final String API_TRADE_BUY = "cbclient/api/oauth/order/current/create"; // 购买委托
    static final String API_TRADE_SELL = "cbclient/api/oauth/order/settlement/create"; // 提货申请
    static final String API_TRADE_CANCEL = "cbclient/api/oauth/order/close"; // 关闭订单
    static final String API_ACCOUNT_BALANCE_RECHARGE = "cbclient/api/oauth/fund/infund"; // 账户转入
    static final String API_ACCOUNT_BALANCE_WITHDRAW = "cbclient/api/oauth/fund/outfund"; // 账户转出
    static final String API_ACCOUNT_RESET_PASSWORD = "cbclient/api/oauth/fund/password/reset"; // 重置交易密码
    static final String API_ACCOUNT_CREATE_PASSWORD = "cbclient/api/oauth/fund/password/create"; // 创建交易密码
    /**
     * This path has no comment of its own; its use is set by whichever interface method refers to
     * it.
     */
    static final String API_ACCOUNT_BLANKS = "cbclient/api/oauth/fund/listBank";
    static final String API_SHIPMENT_LIST = "cbclient/api/shipment/query"; // 提货列表

    static final String API_USERINFO = "cbclient/api/oauth/userInfo/query"; // 用户信息 （昵称）
    public static final String API_ORDER_TOP_LITMIT = "cbclient/api/oauth/order/toplimit/update"; // 止盈设置
    public static final String API_ORDER_BOTTOM_LITMIT = "cbclient/api/oauth/order/bottomlimit/update"; // 止损设置
    public static final String API_QUERY_QQ = "cbclient/api/oauth/qq/query"; // 查询QQ群
    public static final String API_QUERY_QQ_URL = "cbclient/api/oauth/qq/url/query"; // 查询QQ url

    public static final String API_QUERY_ORDER = "cbclient/api/oauth/order/query"; // 查询订单列表
    public static final String API_QUERY_MONEY_LOG_LIST = "cbclient/api/oauth/money/queryMoneyLogList"; // 资金流水
    public static final String API_QUERY_ORDER_SUM = "cbclient/api/oauth/order/sumClosedOrder"; // 昨日盈亏、累计盈亏

    /**
     * The game paths do not contain the api segment that most other paths carry, so they resolve
     * to a different branch under the same base URL.
     */
    public static final String API_QUERY_GAME_CURRENT_ORDER = "cbclient/game/current/challenge/query"; // 朋友圈-查询当前申购单（已参与的游戏）
    public static final String API_QUERY_GAME_HISTORY_ORDER = "cbclient/game/history/challenge/query"; // 朋友圈-查询历史申购单
    public static final String API_GAME_CHECK = "cbclient/api/oauth/game/check"; // 朋友圈-查询当前产品是否正在进行游戏
    public static final String API_GAME_STAKE_ASSET_QUERY = "cbclient/game/oauth/stake/asset/query"; // 朋友圈-查询所属资产申购详情
    public static final String API_GET_FUND_TIME_INFO = "cbclient/api/oauth/fund/getFundTimeInfo"; //获取出入金的日期和时间段
    public static final String API_GET_PHONE_IMDEI = "cbclient/promotion-analysis/recordImei"; // 获取phone imei

    public static final String API_GET_SELF_WINE_CABINET = "cbclient/api/winecabinet/info"; // 获取自用酒柜信息
    public static final String API_TRADE_MERGE_ORDER = "cbclient/api/crawdOrdering/listProduct"; // 拼单提货日期查询
    public static final String API_TRADE_MERGE_ORDER_CREATE = "cbclient/api/oauth/crawdOrdering/create"; // 拼单下单

    public static final String API_WINE_CACBINE_DETAIL_BY_ID = "cbclient/api/winecabinet/wineCheck";//酒资详情
    public static final String API_WINE_TURN_OVER ="cbclient/api/winecabinet/wineLog";//周转记录
    public static final String API_WINE_TURN_OVER_DETAIL = "cbclient/api/winecabinet/wineLog/detail";
    public static final String API_WINE_SELL = "cbclient/api/winecabinet/wineSell";//寄售
    public static final String API_WINE_TAKE = "cbclient/api/winecabinet/wineTake";//提货
    public static final String API_WINE_SELL_PRICE="cbclient/api/winecabinet/getAssetPrice";

    public static final String API_USER_ADDRESS = "cbclient/api/oauth/address/query"; // 查询收货地址
    public static final String API_USER_ADDRESS_DEFAULT = "cbclient/api/oauth/address/default"; // 设置默认地址
    public static final String API_USER_ADDRESS_DELETE = "cbclient/api/oauth/address/delete"; // 删除地址
    public static final String API_USER_ADDRESS_UPDATE = "cbclient/api/oauth/address/edit"; // 编辑地址

    //解盘，看盘，钱包    新接口
    public static final String API_SUGGEST_NUMBERS = "cbclient/api/suggest/numbers";// 解盘
    static final String API_SUGGEST_INFUNDS = "cbclient/api/suggest/infunds";// 看盘
    public static final String API_RANKING_LIST = "cbclient/api/product/ranking/query";//盈利排行
    public static final String API_SALES_QUERY = "cbclient/api/sales/query";//销量排行
    public static final String API_CHECK_MY_INVITATION = "cbclient/api/oauth/commission/checkMyInvitation";//分享

    /**
     * Profit list and order list ranking each have their own path, apart from the older ranking
     * and sales paths above.
     */
    public static final String API_RANKING_PROFIT_QUERY = "cbclient/api/ranking/profit/homepage/query";       // 盈利榜单
    public static final String API_RANKING_PRODUCT_QUERY = "cbclient/api/ranking/product/query";    // 订购榜单

    public static final String API_DELIVERY_QUERY = "cbclient/api/oauth/delivery/query"; //查询提货记录

    /**
     * orgId is the template variable here rather than userId, so callers bind an organisation
     * identifier.
     */
    static final String API_NOTIFICATION_HOME = "organizations/{orgId}/current-announcements"; // 首页公告
    static final String API_NOTIFICATIONS = "organizations/{orgId}/announcements"; // 公告
    /**
     * A storage key name rather than a request path, even though it sits among the endpoints.
     */
    public static final String SP_KEY_GUIDE = "GUIDE"; // 是否第一次显示引导页

    public static final String API_QUERY_BANNER = "cbclient/api/banner/advertisements"; // banner广告服务

    static final String API_LOAN_CREDIT_STATUS = "users/{userId}/loan-info"; // 贷款用户授信情况
    static final String API_PRODUCT_BRANDS = "users/{userId}/purchasable-brands"; // 购买产品品牌
    /**
     * Paths without braces, like this one, need no path parameters and are sent as written.
     */
    static final String API_QUOTATION_TAP = "hanging-delegations";// 挂单信息
    static final String API_QUOTATION_KLINE = "cbclient/api/quote/kline/query"; // K线图
    static final String API_QUOTATION_INFO = "cbclient/api/quote/latest/query"; // 获取产品报价，最新价
    static final String API_QUOTATION_MINUTE_DETAIL = "matched-delegations";// 成交分时走势图
    static final String API_TRADE_FEE = "users/{userId}/delegations/fee-ratio";// 交易手续费率
    static final String API_TRADE_HOLDING = "users/{userId}/hanging-delegations";// 查询当前提货所有持有仓位
    /**
     * Two template variables: a method using this path must bind both userId and delegationNum.
     */
    static final String API_TRADE_RECREATE_DELEGATIONS = "users/{userId}/delegations/{delegationNum}";// 提货委托申请核对
    static final String API_LOAN_RISK_RATE = "users/{userId}/risk";// 风控状态
    static final String API_TRADE_POSITION_DETAIL = "users/{userId}/matched-delegations/total";// 成交汇总
    static final String API_TRADE_APPLY_PURCHASE = "users/{userId}/purchase-orders";// 收货申请
    static final String API_TRADE_APPLY_SETTLEMENT = "cbclient/api/oauth/order/delivery";// 提货申请
    static final String API_PRODUCT_PRICE_INFO = "cbclient/api/quote/open/query";// 获取交易报价
    static final String API_ACCOUNT_CREATE = "users/{userId}/account";// 创建账户
    static final String API_SETTLEMENT_PRODUCT_BRANDS = "users/{userId}/deliverable-brands";// 结算资产品牌
    static final String API_PAY_CHANNEL = "cbclient/api/oauth/fund/pay/channel/query"; // 支付渠道查询
    // ============ 请求头字段
    public static final String ACCESS_TOKEN_KEY = "Access-Token";
    public static final String REFRESH_TOKEN_API = "Refresh-Token-API";
    public static final String REFRESH_TOKEN_KEY = "Refresh-Token";
    // ============ 其它
    public static final String MEMBER_CHANNEL = BuildConfig.MEMBER_CHANNEL;
    public static final String MEMBER_UNITS_NO = BuildConfig.MEMBER_UNITS_NO;

    /**
     * Header names for the app key and secret; the key's value is held in APP_U_KEY_VALUE below.
     */
    public static final String APP_U_KEY_NAME = "App-Key";
    public static final String APP_U_SECRET_NAME = "App-Secret";

    /**
     * Shared page length of 20 entries for paged lists.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * App-Key/App-Secret
     */
    public static String APP_U_KEY_VALUE; // App-Key
}
