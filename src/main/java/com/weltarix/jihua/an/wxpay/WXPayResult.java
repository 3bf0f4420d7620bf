package com.weltarix.jihua.an.wxpay;

/**
 * EventBus event with the outcome of a WeChat payment: 0 paid, -2 cancelled by the user, -1
 * failed (also when WeChat cannot be started).
 */
public class WXPayResult {

    public int code;

    public WXPayResult(int code) {
        this.code = code;
    }
}
