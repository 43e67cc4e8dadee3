/*
 * Response carrying a success flag, an error message and a list of SdkMainBean entries under
 * user_info; it only has getters and setters and does no checking.
 */
package com.calrarex.pay.pa.dto;

import java.util.List;

public class GetSdkMainResponse {
    private String error_msg;

    private boolean is_success;

    /**
     * Stays null until setUser_info is called, so callers must handle null as well as an empty
     * list.
     */
    private List<SdkMainBean> user_info;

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

    public List<SdkMainBean> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<SdkMainBean> user_info) {
        this.user_info = user_info;
    }
}
