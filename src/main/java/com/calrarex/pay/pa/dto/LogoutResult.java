/*
 * Plain mutable holder for one exit-dialog result: an int code, a message and an openUid, each
 * read and written through its own getter and setter, with no checks.
 */
package com.calrarex.pay.pa.dto;

/**
 * 退出弹窗交给游戏的结果：1001 退出游戏，1002 进入社区，1003 取消
 */
public class LogoutResult {
    private int code;
    private String message;
    private String openUid;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOpenUid() {
        return openUid;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }
}
