package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * base_info holds the title and description sections, and list holds one SignBean per entry.
 */
public class FuliBean {

    private BaseInfoBean     base_info;
    /**
     * Null until set, so check it before iterating.
     */
    private List<SignBean> list;

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public List<SignBean> getList() {
        return list;
    }

    public void setBase_info(BaseInfoBean base_info) {
        this.base_info = base_info;
    }

    public void setList(List<SignBean> list) {
        this.list = list;
    }

    public static class BaseInfoBean {

        private List<DescriptionBean> description;
        private String                  title;

        public List<DescriptionBean> getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(List<DescriptionBean> description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One description section: a title plus its rules as plain strings, kept in list order.
         */
        public static class DescriptionBean {

            private List<String> rule;
            private String         title;

            public List<String> getRule() {
                return rule;
            }

            public String getTitle() {
                return title;
            }

            public void setRule(List<String> rule) {
                this.rule = rule;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Every field except status is a String, so day and gold need parsing before any arithmetic.
     */
    public static class SignBean {

        private String day;
        private String gold;
        private String sign_date;
        private String sign_id;
        private String start_date;
        /**
         * An int, so it reads 0 both when unset and when set to 0. status_text is kept separately
         * as a string.
         */
        private int    status;
        private String status_text;

        public String getDay() {
            return day;
        }

        public String getGold() {
            return gold;
        }

        public String getSign_date() {
            return sign_date;
        }

        public String getSign_id() {
            return sign_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }
    }
}
