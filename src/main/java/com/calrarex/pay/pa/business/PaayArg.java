/*
 * Serializable holder for one payment request's parameters: app identity, app name, product,
 * amount, order id, user, district and server, result notification address, open uid, and two
 * pass-through extras.
 */
package com.calrarex.pay.pa.business;

import java.io.Serializable;

public class PaayArg implements Serializable {
    /**
     * A fixed id lets serialized copies still load after small changes to the class.
     */
    private static final long serialVersionUID = 1L;
    // 应用ID
    private String APP_ID;
    // 应用KEY, string类型
    private String APP_KEY;

    // 游戏请求支付的表示名, string类型
    public String APP_NAME;

    // 商品ID和商品名
    public String PRODUCT_ID;
    public String PRODUCT_NAME;

    // 订单需要支付的金额
    public String MONEY_AMOUNT;

    // 应用的订单号, String类型
    public String APP_ORDER_ID;

    // 游戏应用的用户名和用户ID
    public String APP_USER_NAME;
    public String APP_USER_ID;

    //游戏区服
    public int APP_DISTRICT = 0;
    /**
     * District and server both default to 0 when the caller sets nothing.
     */
    public int APP_SERVER = 0;



    // 支付结果通知地址
    public String NOTIFY_URI;

    // 用户的open_uid
    public int PA_OPEN_UID;

    // 应用透传字段1
    public String APP_EXT1 = "";

    // 应用透传字段2
    public String APP_EXT2 = "";
}
