/*
 * Describes a reward gift offer: a nested gift with a numeric price and a price amount string,
 * plus balance text and a status text. All fields are private and reached through getters and
 * setters.
 */
package com.weltarix.jihua.an.model;

/**
 * 打赏礼物
 */
public class RewardGift {

    /**
     * gift : {"price":10,"price_amount":"1.0"}
     * remain : 余额：10
     * remain_text : 余额不足
     */

    private GiftDTO gift;
    private String remain;
    private String remain_text;

    public GiftDTO getGift() {
        return gift;
    }

    public void setGift(GiftDTO gift) {
        this.gift = gift;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getRemain_text() {
        return remain_text;
    }

    public void setRemain_text(String remain_text) {
        this.remain_text = remain_text;
    }

    public static class GiftDTO {
        /**
         * price : 10
         * price_amount : 1.0
         */

        private long price;
        /**
         * Kept as text, so a value such as "1.0" must be parsed before any arithmetic.
         */
        private String price_amount;

        public long getPrice() {
            return price;
        }

        /**
         * The Integer argument is unboxed and widened into the long field, so passing null throws
         * NullPointerException.
         */
        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getPrice_amount() {
            return price_amount;
        }

        public void setPrice_amount(String price_amount) {
            this.price_amount = price_amount;
        }
    }
}
