/*
 * Holds the result of a wallet query: wallet and coupon data, an ad, a switch value and an H5 link
 * for each payment channel, payment copy text and a coupon-support flag. The class has accessors
 * only. Every value a response leaves out reads as the default set here, so those defaults decide
 * how a missing channel or link appears to callers.
 */
package com.calrarex.pay.pa.dto;

import java.util.List;

/**
 * @description: 玩家钱包接口返回结果
 */
public class WalletResponse {

    /**
     * 钱包数据
     */
    private WalletData wallet;

    /**
     * The coupon list starts null, not empty, until it is set.
     */
    private List<CouponsData> coupons;

    private AdInfo ad;

    /**
     * 未激活的微信支付渠道，1激活；2屏蔽
     */
    private int wechatPayTypeNew = 0 ;
    /**
     * 未激活的支付宝支付渠道，1激活;2屏蔽
     */
    private int aliPayTypeNew = 0 ;


    /**
     * Starts at 0, as do aliPayType and both New fields, while unionPayType and jdPayType start at
     * 1, so an absent switch reads differently depending on the channel.
     */
    private int  wechatPayType = 0 ;

    public int getWechatPayType() {
        return wechatPayType;
    }

    public void setWechatPayType(int wechatPayType) {
        this.wechatPayType = wechatPayType;
    }

    public int getAliPayType() {
        return aliPayType;
    }

    public void setAliPayType(int aliPayType) {
        this.aliPayType = aliPayType;
    }

    /**
     * Declared after its accessors, which Java allows; it still starts at 0.
     */
    private int  aliPayType = 0 ;

    public int getJdPayType() {
        return jdPayType;
    }

    public void setJdPayType(int jdPayType) {
        this.jdPayType = jdPayType;
    }

    //支付类型
    private int unionPayType = 1;
    private int jdPayType = 1;

    /**
     * Each H5 link starts as an empty string, so an unset link reads as "" rather than null, and
     * an empty check covers that case.
     */
    private String alipayH5URL = "" ;
    private String weixinpayH5URL = "" ;
    private String jdpayH5URL = "" ;
    private String unionPayH5URL = "" ;

    /**
     * Payment copy text, empty until set.
     */
    private String papaPayCopywriting = "" ;

    private String playBeforePayH5URL = "" ;

    public String getPlayBeforePayH5URL() {
        return playBeforePayH5URL;
    }

    public void setPlayBeforePayH5URL(String playBeforePayH5URL) {
        this.playBeforePayH5URL = playBeforePayH5URL;
    }

    public String getPapaPayCopywriting() {
        return papaPayCopywriting;
    }

    public void setPapaPayCopywriting(String papaPayCopywriting) {
        this.papaPayCopywriting = papaPayCopywriting;
    }

    public String getUnionPayH5URL() {
        return unionPayH5URL;
    }

    public void setUnionPayH5URL(String unionPayH5URL) {
        this.unionPayH5URL = unionPayH5URL;
    }

    public int getUnionPayType() {
        return unionPayType;
    }

    public void setUnionPayType(int unionPayType) {
        this.unionPayType = unionPayType;
    }

    public String getJdpayH5URL() {
        return jdpayH5URL;
    }

    public void setJdpayH5URL(String jdpayH5URL) {
        this.jdpayH5URL = jdpayH5URL;
    }

    public String getWeixinpayH5URL() {
        return weixinpayH5URL;
    }

    public void setWeixinpayH5URL(String weixinpayH5URL) {
        this.weixinpayH5URL = weixinpayH5URL;
    }

    public String getAlipayH5URL() {
        return alipayH5URL;
    }

    public void setAlipayH5URL(String alipayH5URL) {
        this.alipayH5URL = alipayH5URL;
    }

    /**
     * Returns 0 when never set, which is neither of the values 1 and 2 listed in the field
     * comment; the same holds for the Alipay counterpart below.
     */
    public int getWechatPayTypeNew() {
        return wechatPayTypeNew;
    }

    public void setWechatPayTypeNew(int wechatPayTypeNew) {
        this.wechatPayTypeNew = wechatPayTypeNew;
    }

    public int getAliPayTypeNew() {
        return aliPayTypeNew;
    }

    public void setAliPayTypeNew(int aliPayTypeNew) {
        this.aliPayTypeNew = aliPayTypeNew;
    }

    /**
     * The ad starts null when the response leaves it out.
     */
    public AdInfo getAd() {
        return ad;
    }

    public void setAd(AdInfo ad) {
        this.ad = ad;
    }

    /**
     * 是否支持优惠券支付
     */
    private boolean support_coupon_wallet = false;

    public WalletData getWallet() {
        return wallet;
    }

    public void setWallet(WalletData wallet) {
        this.wallet = wallet;
    }

    public List<CouponsData> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsData> coupons) {
        this.coupons = coupons;
    }


    /**
     * Starts false, so a response without this flag reads as no coupon payment support.
     */
    public boolean isSupport_coupon_wallet() {
        return support_coupon_wallet;
    }

    public void setSupport_coupon_wallet(boolean support_coupon_wallet) {
        this.support_coupon_wallet = support_coupon_wallet;
    }
}
