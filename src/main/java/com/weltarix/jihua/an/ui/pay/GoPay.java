/*
 * Two payment steps: starting a payment by trade number, and handling order JSON.
 */
package com.weltarix.jihua.an.ui.pay;

public interface GoPay {
    void startPay(String tradeNo);
    void handleOrderInfo(String json);
}
