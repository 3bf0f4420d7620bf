package com.weltarix.jihua.an.mine.book_coin_recharge.model;

import com.weltarix.jihua.an.model.BaseTag;

import java.util.List;

/**
 * Reply of /pay/center: the screen title, the user's coin balance, description lines and the coin
 * packages on sale.
 */
public class ProductBean {

    private String title;
    private String remain;
    private List<String> about;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public String getRemain() {
        return remain;
    }

    public List<String> getAbout() {
        return about;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One coin package. title is the amount followed by a two-character unit, e.g. "500书币";
     * price is what the pay sheet shows, fat_price the price label, note a bonus line and tag the
     * corner labels.
     */
    public static class ItemsBean {
        private String goods_id;
        private String title;
        private String price;
        private String fat_price;
        private String note;
        private List<BaseTag> tag;

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getFat_price() {
            return fat_price;
        }

        public String getNote() {
            return note;
        }

        public List<BaseTag> getTag() {
            return tag;
        }
    }
}
