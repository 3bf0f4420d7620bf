/*
 * Mutable holder for one user's profile: text fields, several int codes, and a nested IsAuthor
 * object carrying a contract status and text. All state is private and passes only through the
 * paired getters and setters, which store and return values unchanged with no checks.
 */
package com.weltarix.jihua.an.model;

public class UserItem {

    private String nickname;
    private String uid;
    private String avatar;
    private String desc;
    private int productType;
    /**
     * Stays null until setIs_author is called, so callers reading contract details through
     * getIs_author need a null check first.
     */
    private IsAuthor is_author;
    private String actives;
    /**
     * subscribe, is_vip and vip_type are plain ints that read 0 when never set.
     */
    private int subscribe;
    private int is_vip;
    private int vip_type;
    private String products;


    /**
     * Static, so an instance holds no reference to an enclosing UserItem and can be built and set
     * on its own.
     */
    public static class IsAuthor {
        private int contract_status;
        private String contract_text;

        public int getContract_status() {
            return contract_status;
        }

        public String getContract_text() {
            return contract_text;
        }

        public void setContract_status(int contract_status) {
            this.contract_status = contract_status;
        }

        public void setContract_text(String contract_text) {
            this.contract_text = contract_text;
        }
    }

    public String getActives() {
        return actives;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the same IsAuthor instance that was stored, so setting its fields afterwards changes
     * this user's data too.
     */
    public IsAuthor getIs_author() {
        return is_author;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public int getProductType() {
        return productType;
    }

    public String getProducts() {
        return products;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public String getUid() {
        return uid;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setActives(String actives) {
        this.actives = actives;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIs_author(IsAuthor is_author) {
        this.is_author = is_author;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }
}
