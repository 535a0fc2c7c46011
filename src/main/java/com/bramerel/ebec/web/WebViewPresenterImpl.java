/*
 * Subscribes to quotation socket messages for a web page and passes those matching one type tag to
 * the view as JSON. registered must run first, since an empty tag drops every event; unregistered
 * ends the subscription.
 */
package com.bramerel.ebec.web;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.model.WebSocketResponseInfo;
import com.bramerel.quotation.QuotationFilter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5页面socket消息订阅
 */

public class WebViewPresenterImpl extends BasicPresenterImpl<WebViewContract.View> implements WebViewContract.Presenter {

    private Gson gson = new Gson();
    private String mWsType;//订阅type

    public WebViewPresenterImpl(Context context, WebViewContract.View view) {
        super(context, view);
    }


    @Override
    public void registered(String tag) {
        // Clears any earlier registration of this presenter before registering with the five
        // actions below, so a second call replaces the tag.
        mWsType = tag;
        QuotationManager.getInstance().unregister(this);
        QuotationFilter filter = new QuotationFilter("WS_RSP_TYPE_CLOSE");//监听闭市/现货
        filter.addAction("WS_RSP_TYPE_OPEN");//开市延时
        filter.addAction("REAL_MARKET");//实时行情
        filter.addAction("MARKET_STATUS");//市场状态
        filter.addAction("WS_RSP_TYPE_GAME");//游戏实时数据通道返回
        QuotationManager.getInstance().register(this, filter);

    }

    @Override
    public void unregistered() {
        QuotationManager.getInstance().unregister(this);
    }

    @Subscribe
    public void onEvent(WebSocketResponseInfo res) {
        if (mView == null) {
            return;
        }
        if (TextUtils.isEmpty(mWsType)) {
            return;
        }
        // Exact, case-sensitive match of the response type against the tag.
        boolean shouldPull = mWsType.equals(res.getType());
        try {
            if (shouldPull) {
                String type = res.getType();
                JSONObject jsonRes = new JSONObject();
                jsonRes.put("type", type);
                // Data is parsed rather than sent as a string, so the page gets nested JSON: type
                // REAL_MARKET with data [1,2] becomes {"type":"REAL_MARKET","data":[1,2]}. A
                // leading bracket picks the array parser, anything else the object parser.
                if (res.getData().startsWith("[")) {//json解析，优化h5解析
                    JSONArray jsonArray = new JSONArray(res.getData());
                    jsonRes.put("data", jsonArray);
                } else {
                    JSONObject jsonObj = new JSONObject(res.getData());
                    jsonRes.put("data", jsonObj);
                }
                mView.onLoadWebSocketMessage(jsonRes.toString());
            }
        } catch (JSONException e) {
            // Data that is not valid JSON is logged and the message is dropped.
            e.printStackTrace();
        }
    }
}
