/*
 * Applies REAL_MARKET price lists to each product's entry in the shared QuotationInfoCache, then
 * returns the whole cache, which may be cached.
 */
package com.bramerel.ebec.quotation.converter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bramerel.ebec.quotation.QuotationInfoCache;
import com.bramerel.model.QuotationInfo;
import com.bramerel.quotation.IActionDispatch;
import com.bramerel.quotation.QuotationFilter;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuotationInfoConverter implements IActionDispatch<SparseArray<QuotationInfo>> {

    @Override
    public boolean canCache() {
        return true;
    }

    @Override
    public boolean handleAction(String action) {
        return TextUtils.equals(action, "REAL_MARKET");
    }

    @Override
    public SparseArray<QuotationInfo> convert(String data) throws Exception {
        JSONArray quotationsJSON = new JSONArray(data);//行情列表
        // Each element needs an int productId, or getInt throws and the later elements are not
        // applied; missing price fields become NaN through optDouble.
        for (int i = 0, len = quotationsJSON.length(); i < len; i++) {
            JSONObject jsonObject = quotationsJSON.getJSONObject(i);
            //商品id
            int productId = jsonObject.getInt("productId");
            QuotationInfo quotationInfo = QuotationInfoCache.get(productId);
            quotationInfo.setMarketPrice(jsonObject.optDouble("productPrice"));
            // productPrice feeds both marketPrice and last. For
            // {"productId":3,"productPrice":1.5}, entry 3 gets 1.5 for both and NaN for high and
            // low.
            quotationInfo.setLast(jsonObject.optDouble("productPrice"));
            quotationInfo.setHigh(jsonObject.optDouble("high"));
            quotationInfo.setLow(jsonObject.optDouble("low"));
        }
        return QuotationInfoCache.get();
    }

    @Override
    public boolean dispatch(QuotationFilter accept, Object data) {
        return true;
    }
}
