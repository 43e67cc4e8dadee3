/*
 * One-method interface through which an implementer receives a LogoutResult.
 */
package com.calrarex.pay.callback;

import com.calrarex.pay.pa.dto.LogoutResult;

/**
 * 游戏实现并传入的退出回调
 */
public interface PpaLogoutCallback {
    void onLoginOut(LogoutResult logoutResult);
}
