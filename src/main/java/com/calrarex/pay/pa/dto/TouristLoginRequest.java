/*
 * Gathers the fields of a tourist login request, and getArgs turns them into a flat string map. It
 * adds a fixed version value, then a sign that MD5Utils.getAccountSign computes over that map.
 * Callers fill the fields through the setters before calling getArgs. Each call reads the current
 * values and signs whatever is present at that moment.
 */
package com.calrarex.pay.pa.dto;

import com.calrarex.pay.core.MD5Utils;
import com.calrarex.pay.pa.http.RPCClient;

import java.util.HashMap;
import java.util.Map;

/**
 * @description:  地址：/touristlogin接口请求Model
 */

public class TouristLoginRequest {


    /**
     * 渠道id
     */
    private String app_key;

    /**
     * 广告id,没有传0
     */
    private String ad_id;
    /**
     * 手机类型
     */
    private String device_type;
    /**
     * 网络类型
     */
    private String network_type;
    /**
     * 密码
     */
    private String password;
    /**
     * 登陆类型 (三方类型：ad-广告账号类型，douyin-抖音，kuaishou-快手,tz-头条)
     */
    private String reg_type;
    /**
     * mac
     */
    private String mac;
    /**
     * imei
     */
    private String imei;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReg_type() {
        return reg_type;
    }

    public void setReg_type(String reg_type) {
        this.reg_type = reg_type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }


    /**
     * 获取参数
     */
    public Map<String, String> getArgs() {
        // Capacity 0 only sets the starting size; the map grows as the eight fields, the version
        // and then the sign are put. A field never set goes in as a null value, which HashMap
        // accepts.
        Map<String, String> args = new HashMap<>(0);
        args.put("app_key", app_key);
        args.put("ad_id", ad_id);
        args.put("device_type", device_type);
        args.put("network_type", network_type);
        args.put("password", password);
        args.put("reg_type", reg_type);
        args.put("mac", mac);
        args.put("imei", imei);
        //默认新版
        args.put("version", RPCClient.VERSION_2);
        //取得签名sign
        String sign = MD5Utils.getAccountSign(args);
        // The sign is put only after it is computed, so it is not part of its own input, while
        // every other entry, version included, is. A key added after this line would be sent but
        // left out of the signed set.
        args.put("sign", sign);
        return args;
    }

}
