/*
 * Stand-in for the platform core library's YLPayParams: what the game buys; sent to the server as
 * it is when an order is created.
 */
package com.hnyl.core;

public class YLPayParams {
    private String productId;
    private String productName;
    /** Price in fen. */
    private int price;
    /** The game's own order id. */
    private String orderID;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
