package com.weltarix.jihua.an.model;

/**
 * Holds gold offer settings plus remain, kept both as a raw string and as a separate text.
 */
public class ExchangeInfo {

    private GoldDTO    gold;
    private String remain;
    private String remain_text;

    public GoldDTO getGold() {
        return gold;
    }

    public String getRemain() {
        return remain;
    }

    public String getRemain_text() {
        return remain_text;
    }

    public void setGold(GoldDTO gold) {
        this.gold = gold;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public void setRemain_text(String remain_text) {
        this.remain_text = remain_text;
    }

    public static class GoldDTO {

        /**
         * limit and min are primitive ints and read 0 when never set.
         */
        private int    limit;
        private int    min;
        /**
         * Boxed Float, so price is null when never set. Unboxing it to float then throws
         * NullPointerException.
         */
        private Float price;
        private String price_amount;

        public int getLimit() {
            return limit;
        }

        public int getMin() {
            return min;
        }

        public Float getPrice() {
            return price;
        }

        public String getPrice_amount() {
            return price_amount;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public void setPrice_amount(String price_amount) {
            this.price_amount = price_amount;
        }
    }
}
