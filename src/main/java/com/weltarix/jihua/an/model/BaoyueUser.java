package com.weltarix.jihua.an.model;

/**
 * The user block of the monthly-subscription store page. baoyue_status 0 means not subscribed;
 * expiry_date is empty when there is no subscription.
 */
public class BaoyueUser {

    public String avatar;
    public String nickname;
    public String expiry_date;
    public String vip_desc;
    public int baoyue_status;
}
