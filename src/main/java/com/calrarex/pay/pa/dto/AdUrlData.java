/*
 * Icon and url strings exposed through getters; the class itself never sets them.
 */
package com.calrarex.pay.pa.dto;

/**
 * 退出弹窗的广告
 */
public class AdUrlData {
    private String icon;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
