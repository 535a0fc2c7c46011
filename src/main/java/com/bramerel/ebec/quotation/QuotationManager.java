/*
 * Runs the single quotation socket client. It picks the server address and registers five
 * converters for incoming message types. Outgoing commands are wrapped as JSON with a type field
 * and a data field. The shared QuotationInfoCache is tied to the client lifecycle: cached quotes
 * are posted on the default EventBus whenever the cache is flushed, and destroy empties the cache.
 */
package com.bramerel.ebec.quotation;

import android.util.SparseArray;

import com.bramerel.ebec.quotation.converter.GameResponseConverter;
import com.bramerel.ebec.quotation.converter.MarkeStatusConverter;
import com.bramerel.ebec.quotation.converter.QuotationInfoConverter;
import com.bramerel.ebec.quotation.converter.TradeResponseConverter;
import com.bramerel.ebec.quotation.converter.WebsocketResponseConverter;
import com.bramerel.model.QuotationInfo;
import com.bramerel.quotation.BramerelQuotationManager;
import com.blankj.utilcode.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情接收处理
 */
public final class QuotationManager extends BramerelQuotationManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile QuotationManager manager;

    public static QuotationManager getInstance() {
        if (manager == null) {
            synchronized (QuotationManager.class) {
                if (manager == null) {
                    manager = new QuotationManager();
                }
            }
        }
        return manager;
    }

    private QuotationManager() {
        // The system property quotation.ws.url, when set, overrides the built-in socket address.
        super(System.getProperty("quotation.ws.url", BuildConfig.WEB_SOCKET_URL));
        addDispatchMessage(new QuotationInfoConverter());// 交易所数据
        addDispatchMessage(new TradeResponseConverter()); // 交易推送
        addDispatchMessage(new MarkeStatusConverter());// 市场休市
        addDispatchMessage(new WebsocketResponseConverter());// 页面socket所需的数据
        addDispatchMessage(new GameResponseConverter());//游戏推送
    }

    @Override
    public String getCacheFileName() {
        return ".ebec_quotation_cache";
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy so that stale quotes do not outlive the client.
        QuotationInfoCache.clear();
    }

    public void sendTextMessage(String type, String data) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", type);
            jsonObj.put("data", data);
            // If building the JSON fails, the exception is printed and nothing is sent.
            send(jsonObj.toString());
            // 只记录消息类型，数据中可能含有访问令牌
            LogUtils.i("QuotationWebSocket", "发送消息：" + type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void bindUserInfo(String access_token) {
        sendTextMessage("BINDING_USER", access_token);
    }

    public void bindExchange(String exchange) {
        sendTextMessage("BINDING_EXCHANGE", exchange);
    }

    @Override
    public void flushCache() {
        SparseArray<QuotationInfo> array = getCache();
        if (array != null) {
            // Subscribers receive the whole cache array before the base class flushes; a null
            // cache posts nothing.
            EventBus.getDefault().post(array);
        }
        super.flushCache();
    }

    @Nullable
    public SparseArray<QuotationInfo> getCache() {
        return QuotationInfoCache.get();
    }
}
