/*
 * Holds the fields of a mobile-number login request and turns them into the argument map sent to
 * the server. getArgs maps each field to a snake_case key, adds the RPCClient.VERSION_2 constant
 * as the version, then computes a sign with MD5Utils.getAccountSign over the map and adds it last.
 * getArgs computes that sign fresh each time and never reads the sign field.
 */
package com.calrarex.pay.pa.dto;

import com.calrarex.pay.core.MD5Utils;
import com.calrarex.pay.pa.http.RPCClient;

import java.util.HashMap;
import java.util.Map;

public class MobileLoginRequest {
    private String appKey;
    private String mobile;
    private String password;
    private String mac;
    private String imei;
    private String regType;

    /**
     * Set and read only through its own accessors; getArgs builds the request's sign separately.
     */
    private String sign;
    private String ad_id;
    private String deviceType;
    private String networktype;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getNetworktype() {
        return networktype;
    }

    public void setNetworktype(String networktype) {
        this.networktype = networktype;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    /**
     * Builds a new map on each call. Fields never set go in as null values, which HashMap accepts.
     */
    public Map<String, String> getArgs() {
        Map<String, String> args = new HashMap<String, String>(0);
        args.put("app_key", appKey);
        args.put("ad_id", ad_id);
        args.put("device_type", deviceType);
        args.put("network_type", networktype);
        args.put("mobile", mobile);
        args.put("password", password);
        args.put("imei", imei);
        args.put("mac", mac);
        args.put("reg_type", regType);
        // Added before signing so that the version entry is in the map the sign is computed from.
        args.put("version", RPCClient.VERSION_2);
        // Must come after every other entry: getAccountSign sees the map as it is at this moment,
        // so a key added afterwards would not be covered by the sign.
        args.put("sign", MD5Utils.getAccountSign(args));
        return args;
    }

}
