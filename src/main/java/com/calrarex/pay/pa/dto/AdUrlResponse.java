/*
 * Response for an ad request, carrying a success flag, an error message and an AdUrlData payload;
 * field names use snake_case, and the boolean getter is isIs_success.
 */
package com.calrarex.pay.pa.dto;

public class AdUrlResponse {
    private String error_msg;
    private boolean is_success;
    private AdUrlData ad;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public AdUrlData getAd() {
        return ad;
    }

    public void setAd(AdUrlData ad) {
        this.ad = ad;
    }
}
