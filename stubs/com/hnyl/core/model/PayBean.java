/*
 * Stand-in for the platform core library's PayBean: an order as the server keeps it.
 */
package com.hnyl.core.model;

public class PayBean {
    private String order_id;
    /** Amount in fen. */
    private int money;
    /** 1 once the order is paid. */
    private int pay_status;

    public String getOrder_id() {
        return order_id;
    }

    public int getMoney() {
        return money;
    }

    public int getPay_status() {
        return pay_status;
    }
}
