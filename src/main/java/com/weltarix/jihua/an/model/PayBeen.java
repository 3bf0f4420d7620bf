package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * Holds the pay-tier types of the VIP and monthly-subscription pages (see VipPayBeen).
 */
public class PayBeen {

    /**
     * One pay tier: goods_id is sent to the pay order, price is in yuan. vip_type 1 marks the
     * regular VIP tier. choose is the local selection state.
     */
    public static class ItemsBean {
        private String goods_id;
        private String title;
        private String note;
        private String price;
        private String original_price;
        private int vip_type;
        private String vip_name;
        private String welfare;
        private String text;
        private List<PalChannelBean> pal_channel;
        public boolean choose;

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getNote() {
            return note;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getVip_type() {
            return vip_type;
        }

        public String getVip_name() {
            return vip_name;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getText() {
            return text;
        }

        public List<PalChannelBean> getPal_channel() {
            return pal_channel;
        }

        /**
         * One way to pay a tier. pay_type 1 is an in-app order (channel_id 1 WeChat, otherwise
         * Alipay), 2 a web gateway opened with the user's token. choose is the local selection.
         */
        public static class PalChannelBean {
            private int channel_id;
            private int pay_type;
            private String title;
            private String icon;
            private String gateway;
            public boolean choose;

            public int getChannel_id() {
                return channel_id;
            }

            public int getPay_type() {
                return pay_type;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getGateway() {
                return gateway;
            }
        }
    }
}
