/*
 * Mutable record of one local account. Every field has a setter, but only uid and token have
 * getters, so the other values cannot be read back through this class's own methods.
 */
package com.calrarex.pay.pa.dto;

/**
 * 本地账号记录，由 UserInfo.getAccountBean() 生成，AccountUtil 加密保存
 */
public class AccountBean {
    /**
     * All fields are private and there is no explicit constructor, so a new instance starts with
     * null strings, zero numbers and false.
     */
    private String userName;
    private long registerTime;
    private String gameName;
    private int uid;
    private int gender;
    private String account;
    private String avatarSrc;
    private String exp;
    private int level;
    private int papaMoney;
    private String token;
    private String surplusExp;
    private String pass;
    private String mobile;
    private int account_type;
    private String rule;
    private boolean fromPhone;
    private String phoneCode;

    /**
     * Returns 0 until setUid runs, since an int field defaults to zero.
     */
    public int getUid() {
        return uid;
    }

    /**
     * Returns null until setToken stores a value.
     */
    public String getToken() {
        return token;
    }

    /**
     * Setters store values as given, with no checks, so string fields may hold null.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatarSrc(String avatarSrc) {
        this.avatarSrc = avatarSrc;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPapaMoney(int papaMoney) {
        this.papaMoney = papaMoney;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSurplusExp(String surplusExp) {
        this.surplusExp = surplusExp;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setFromPhone(boolean fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
