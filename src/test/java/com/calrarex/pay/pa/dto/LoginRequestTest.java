/*
 * Robolectric tests of the signed argument maps built by the tourist and mobile login requests,
 * and of MD5Utils.getAccountSign itself. tourist() and mobile() fill every setter with fixed
 * values. assertEachChangeMovesTheSign rebuilds a request for each change, applies only that
 * change, and requires the sign to differ from the baseline, which shows every set field feeds the
 * sign.
 */
package com.calrarex.pay.pa.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.calrarex.pay.core.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private static TouristLoginRequest tourist() {
        TouristLoginRequest request = new TouristLoginRequest();
        request.setApp_key("k1");
        request.setAd_id("0");
        request.setDevice_type("phone");
        request.setNetwork_type("wifi");
        request.setPassword("pw");
        request.setReg_type("ad");
        request.setMac("02:00");
        request.setImei("866");
        return request;
    }

    private static MobileLoginRequest mobile() {
        MobileLoginRequest request = new MobileLoginRequest();
        request.setAppKey("k1");
        request.setAd_id("0");
        request.setDeviceType("phone");
        request.setNetworktype("wifi");
        request.setMobile("13800000000");
        request.setPassword("pw");
        request.setImei("866");
        request.setMac("02:00");
        request.setRegType("mobile");
        return request;
    }

    /** Each change, made to a fresh request, must give another sign. */
    @SafeVarargs
    private static <T> void assertEachChangeMovesTheSign(Supplier<T> make, Function<T, Map<String, String>> args,
            Consumer<T>... changes) {
        // Baseline from an unchanged request; make must return a new object on each call, or
        // changes would pile up and a field that is not signed could go unnoticed.
        String sign = args.apply(make.get()).get("sign");
        for (Consumer<T> change : changes) {
            T request = make.get();
            change.accept(request);
            assertNotEquals(sign, args.apply(request).get("sign"));
        }
    }

    @Test
    public void touristArgsAreSignedOverEveryEntry() {
        Map<String, String> args = tourist().getArgs();
        // Eight set fields plus version and sign give ten entries.
        assertEquals(10, args.size());
        // No setter is called for version; getArgs adds it.
        assertEquals("2", args.get("version"));
        // md5 of "ad_id=0&app_key=k1&device_type=phone&imei=866&mac=02:00&network_type=wifi&password=pw&reg_type=ad&version=2"
        assertEquals("c2590e9f72d82224db332c098dcb38e2", args.get("sign"));
        assertEachChangeMovesTheSign(LoginRequestTest::tourist, TouristLoginRequest::getArgs,
                r -> r.setApp_key("k2"), r -> r.setAd_id("9"), r -> r.setDevice_type("pad"),
                r -> r.setNetwork_type("4g"), r -> r.setPassword("pw2"), r -> r.setReg_type("douyin"),
                r -> r.setMac("02:01"), r -> r.setImei("867"));
    }

    @Test
    public void mobileArgsAreSignedOverEveryEntry() {
        Map<String, String> args = mobile().getArgs();
        // Nine setters are used, so the map holds two entries beyond them, one being sign.
        assertEquals(11, args.size());
        assertEquals("13800000000", args.get("mobile"));
        Map<String, String> unsigned = new HashMap<>(args);
        unsigned.remove("sign");
        // Recomputing over a copy without sign shows the sign covers every other entry and nothing
        // else.
        assertEquals(MD5Utils.getAccountSign(unsigned), args.get("sign"));
        assertEachChangeMovesTheSign(LoginRequestTest::mobile, MobileLoginRequest::getArgs,
                r -> r.setAppKey("k2"), r -> r.setAd_id("9"), r -> r.setDeviceType("pad"),
                r -> r.setNetworktype("4g"), r -> r.setMobile("13900000000"), r -> r.setPassword("pw2"),
                r -> r.setImei("867"), r -> r.setMac("02:01"), r -> r.setRegType("ad"));
    }

    @Test
    public void signIgnoresOrderAndSignsNullAsEmpty() {
        // LinkedHashMap keeps insertion order, so forward and backward really differ in order;
        // equal signs show keys are sorted before signing, and a null value signs the same as an
        // empty one.
        Map<String, String> forward = new LinkedHashMap<>();
        forward.put("a", "1");
        forward.put("b", null);
        Map<String, String> backward = new LinkedHashMap<>();
        backward.put("b", "");
        backward.put("a", "1");
        assertEquals(MD5Utils.getAccountSign(forward), MD5Utils.getAccountSign(backward));
        // The signed text is key=value pairs joined by & in key order, here a=1&b=.
        assertEquals(MD5Utils.md5("a=1&b="), MD5Utils.getAccountSign(forward));
    }
}
