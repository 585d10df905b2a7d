/*
 * Stand-in for the game SDK framework (the maker's, which can't be had): an order, keeping what
 * its setters get.
 */
package com.netease.ntunisdk.base;

public class OrderInfo {
    private final String productId;
    private int count;
    private String orderDesc;
    private String orderCurrency;

    public OrderInfo(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }
}
