package com.weltarix.jihua.an.model;

/**
 * One buy option: label, the number of chapters it buys, its total price and the cost split into
 * recharged (gold) and bonus (silver) coins, before (original_cost) and after (actual_cost) any
 * discount.
 */
public class PurchaseItem {

    private String label;
    private int buy_num;
    private int total_price;
    private String discount;
    public Cost actual_cost;
    public Cost original_cost;

    public static class Cost {
        public int gold_cost;
        public int silver_cost;
    }

    public String getLabel() {
        return label;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public int getTotal_price() {
        return total_price;
    }

    public String getDiscount() {
        return discount;
    }
}
