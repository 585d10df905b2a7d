/*
 * Stand-in for the game SDK framework (the maker's, which can't be had): a store product's
 * details. The store stand-in knows no prices, so only the id and the type are kept.
 */
package com.netease.ntunisdk.base;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetailsInfo {
    private final String productId;
    private final String type;

    public SkuDetailsInfo(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public static JSONObject obj2Json(SkuDetailsInfo info) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productId", info.productId);
        json.put("type", info.type);
        return json;
    }
}
