/*
 * AdUtil fills this through Gson, which maps the JSON keys img and jump_url onto these fields.
 */
package com.calrarex.pay.pa.dto;

/**
 * 支付页的广告
 */
public class AdverPayErrorInfo {
    private String img;
    private String jump_url;

    public String getImg() {
        return img;
    }

    public String getJump_url() {
        return jump_url;
    }
}
