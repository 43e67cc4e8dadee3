/*
 * Result of checking payment arguments, made of an integer code and a message, together with
 * constants naming every possible code. 0 means the check passed, 1000 to 1013 each mark one
 * failure, and 8888 marks that initialization has not happened.
 */
package com.calrarex.pay.pa.business;

/**
 * Code and message start as 0 and null, so a fresh instance reads as CHECK_RESULT_OK until setCode
 * is called.
 */
public class PayArgsCheckResult {
    /**
     * 没有初始化
     */
    public static final int NOT_INIT = 8888;

    /**
     * 检测通过
     */
    public static final int CHECK_RESULT_OK = 0;
    /**
     * 请求参数为空
     */
    public static final int CHECK_RESULT_NULL = 1000;

    /**
     * 回调函数为空
     */
    public static final int CHECK_RESULT_PAY_CALLBACK_NULL = 1001;

    /**
     * From here each code names the single request field found invalid, counting up by one.
     */
    public static final int CHECK_RESULT_PAY_INVALID_AMOUNT = 1002;

    public static final int CHECK_RESULT_PAY_INVALID_APP_ID = 1003;

    public static final int CHECK_RESULT_PAY_INVALID_APP_NAME = 1004;

    public static final int CHECK_RESULT_PAY_INVALID_ORDER_ID = 1005;

    public static final int CHECK_RESULT_PAY_INVALID_APP_USER_ID = 1006;

    public static final int CHECK_RESULT_PAY_INVALID_APP_USER_NAME = 1007;

    public static final int CHECK_RESULT_PAY_INVALID_NOTIFY_URI = 1008;

    public static final int CHECK_RESULT_PAY_INVALID_OPEN_UID = 1009;

    public static final int CHECK_RESULT_PAY_INVALID_PRODUCT_ID = 1010;
    public static final int CHECK_RESULT_PAY_INVALID_PRODUCT_NAME = 1011;

    /**
     * 错误码
     */
    private int code;
    /**
     * 错误描述
     */
    private String message;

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

    /**
     * The key codes continue the same sequence after product name at 1011, so no code value
     * repeats.
     */
    public static final int CHECK_RESULT_PAY_INVALID_APP_KEY = 1012;
    public static final int CHECK_RESULT_PAY_INVALID_APP_PRIVATE_KEY = 1013;

}
