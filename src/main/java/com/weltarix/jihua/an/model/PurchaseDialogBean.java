package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * The buy sheet of a chapter (/chapter/buy-index, /audio-chapter/buy-index): the user's balance
 * and auto-buy state in base_info, and the buy options (one chapter, the next n chapters...).
 */
public class PurchaseDialogBean {

    private BaseInfoBean base_info;
    private List<PurchaseItem> buy_option;

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public List<PurchaseItem> getBuy_option() {
        return buy_option;
    }

    /**
     * remain is the balance in unit (recharged coins); subUnit names the bonus coins. auto_sub 1
     * means the next chapters are bought automatically.
     */
    public static class BaseInfoBean {
        private int remain;
        private String unit;
        private String subUnit;
        private int auto_sub;

        public int getRemain() {
            return remain;
        }

        public String getUnit() {
            return unit;
        }

        public String getSubUnit() {
            return subUnit;
        }

        public int getAuto_sub() {
            return auto_sub;
        }
    }
}
