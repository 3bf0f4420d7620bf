package com.weltarix.jihua.an.model;

/**
 * Contact details from /service/about. An empty value hides its row on the about screen.
 */
public class AboutBean {

    public String email;
    public String telphone;
    public String qq;
    public String wechat;
    public String company;

    public String getEmail() {
        return email;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getCompany() {
        return company;
    }
}
