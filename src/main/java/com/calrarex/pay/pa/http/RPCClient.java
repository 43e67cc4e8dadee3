/*
 * Holds a single public constant, the protocol version string "2", and nothing else.
 */
package com.calrarex.pay.pa.http;

public class RPCClient {
    /**
     * 新版接口协议版本
     */
    public static final String VERSION_2 = "2";
}
