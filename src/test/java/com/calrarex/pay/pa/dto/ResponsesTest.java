/*
 * Parses sample server JSON into WalletResponse, AdUrlResponse and GetSdkMainResponse and checks
 * the getters the SDK reads.
 */
package com.calrarex.pay.pa.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrarex.pay.core.JsonMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponsesTest {

    @Test
    public void serverResponsesFillWhatTheSdkReads() {
        JsonMapper json = JsonMapper.getInstance();
        WalletResponse wallet = json.fromJson("{\"wallet\":{},\"coupons\":[{},{}],\"ad\":{},\"wechatPayType\":1,"
                + "\"aliPayType\":2,\"unionPayType\":2,\"unionPayH5URL\":\"https://pay.test/union\","
                + "\"support_coupon_wallet\":true}", WalletResponse.class);
        assertEquals(1, wallet.getWechatPayType());
        assertEquals(2, wallet.getAliPayType());
        assertEquals(2, wallet.getUnionPayType());
        // jdPayType is absent from the JSON yet reads 1, and alipayH5URL reads "", so these fields
        // keep defaults instead of becoming zero or null.
        assertEquals(1, wallet.getJdPayType());
        assertEquals("https://pay.test/union", wallet.getUnionPayH5URL());
        assertEquals("", wallet.getAlipayH5URL());
        assertEquals(2, wallet.getCoupons().size());
        assertTrue(wallet.isSupport_coupon_wallet());

        AdUrlResponse ad = json.fromJson("{\"is_success\":true,\"ad\":{\"icon\":\"https://img.test/a.png\","
                + "\"url\":\"https://ads.test/a\"}}", AdUrlResponse.class);
        assertTrue(ad.isIs_success());
        assertEquals("https://img.test/a.png", ad.getAd().getIcon());
        assertEquals("https://ads.test/a", ad.getAd().getUrl());

        GetSdkMainResponse games = json.fromJson("{\"is_success\":true,\"error_msg\":\"\",\"user_info\":[{},{},{}]}",
                GetSdkMainResponse.class);
        // Empty objects still count as entries: three {} give a list of size three.
        assertEquals(3, games.getUser_info().size());
    }
}
