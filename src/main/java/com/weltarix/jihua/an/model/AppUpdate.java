/*
 * Groups several settings objects: version update info, system settings, a start page target, a
 * new-user award, ad status flags, a ban flag and a list of push channel entries. It extends
 * BaseResponse, so it also carries whatever that class holds. The top-level fields are public and
 * also have getters and setters, except new_user_award, which is used only as a field. The nested
 * classes hold their own fields the same way. No member validates or derives anything, so every
 * value is exactly what was last set.
 */
package com.weltarix.jihua.an.model;

import com.ralvovio.library.mvp.BaseResponse;

import java.util.List;

public class AppUpdate extends BaseResponse {
    /**
     * Public like the other top-level fields, so callers can bypass the accessors; a value written
     * directly is what the getter returns.
     */
    public VersionUpdateBean version_update;
    public SystemSettingBean system_setting;
    public PublicIntent start_page;
    /**
     * Has no getter or setter, unlike its neighbours, so code reads and writes it only through the
     * public field.
     */
    public NewUserAward new_user_award;
    public AdStatusSettingBean ad_status_setting;
    /**
     * Kept as a raw int; the class gives no value a meaning, and it is 0 when never set.
     */
    public int is_ban;
    /**
     * Null until set; may hold several PushPassagewayBean entries, each with its own key, secret,
     * id and p_key.
     */
    public List<PushPassagewayBean> push_passageway;

    public AdStatusSettingBean getAd_status_setting() {
        return ad_status_setting;
    }

    public int getIs_ban() {
        return is_ban;
    }

    public List<PushPassagewayBean> getPush_passageway() {
        return push_passageway;
    }

    public PublicIntent getStart_page() {
        return start_page;
    }

    public SystemSettingBean getSystem_setting() {
        return system_setting;
    }

    public VersionUpdateBean getVersion_update() {
        return version_update;
    }

    public void setAd_status_setting(AdStatusSettingBean ad_status_setting) {
        this.ad_status_setting = ad_status_setting;
    }

    public void setIs_ban(int is_ban) {
        this.is_ban = is_ban;
    }

    public void setPush_passageway(List<PushPassagewayBean> push_passageway) {
        this.push_passageway = push_passageway;
    }

    public void setStart_page(PublicIntent start_page) {
        this.start_page = start_page;
    }

    public void setSystem_setting(SystemSettingBean system_setting) {
        this.system_setting = system_setting;
    }

    public void setVersion_update(VersionUpdateBean version_update) {
        this.version_update = version_update;
    }

    /**
     * Three int fields, each 0 unless set; the class itself gives no value a meaning.
     */
    public static class AdStatusSettingBean {
        private int comic_read_end;
        private int chapter_read_end;
        private int chapter_read_bottom;

        public int getChapter_read_bottom() {
            return chapter_read_bottom;
        }

        public int getChapter_read_end() {
            return chapter_read_end;
        }

        public int getComic_read_end() {
            return comic_read_end;
        }

        public void setChapter_read_bottom(int chapter_read_bottom) {
            this.chapter_read_bottom = chapter_read_bottom;
        }

        public void setChapter_read_end(int chapter_read_end) {
            this.chapter_read_end = chapter_read_end;
        }

        public void setComic_read_end(int comic_read_end) {
            this.comic_read_end = comic_read_end;
        }
    }

    /**
     * One entry of push_passageway; all four strings stay null until their setters run.
     */
    public static class PushPassagewayBean {
        private String app_key;
        private String app_secret;
        private String app_id;
        private String p_key;

        public String getApp_id() {
            return app_id;
        }

        public String getApp_key() {
            return app_key;
        }

        public String getApp_secret() {
            return app_secret;
        }

        public String getP_key() {
            return p_key;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setApp_key(String app_key) {
            this.app_key = app_key;
        }

        public void setApp_secret(String app_secret) {
            this.app_secret = app_secret;
        }

        public void setP_key(String p_key) {
            this.p_key = p_key;
        }
    }

    /**
     * Mixes five int settings, each 0 by default, with two string units that stay null until set.
     */
    public static class SystemSettingBean {
        private int project_type;
        private int check_status;
        private int continue_time;
        private int ad_switch;
        private int vip_send_switch;
        private String currencyUnit;
        private String subUnit;

        public int getAd_switch() {
            return ad_switch;
        }

        public int getCheck_status() {
            return check_status;
        }

        public int getContinue_time() {
            return continue_time;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public int getProject_type() {
            return project_type;
        }

        public String getSubUnit() {
            return subUnit;
        }

        public int getVip_send_switch() {
            return vip_send_switch;
        }

        public void setAd_switch(int ad_switch) {
            this.ad_switch = ad_switch;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public void setContinue_time(int continue_time) {
            this.continue_time = continue_time;
        }

        public void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public void setProject_type(int project_type) {
            this.project_type = project_type;
        }

        public void setSubUnit(String subUnit) {
            this.subUnit = subUnit;
        }

        public void setVip_send_switch(int vip_send_switch) {
            this.vip_send_switch = vip_send_switch;
        }
    }

    /**
     * A url, message and int status kept side by side; nothing here ties the status to whether url
     * is present.
     */
    public static class VersionUpdateBean {
        private String url;
        private String msg;
        private int status;

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * Only public fields and no accessors; has_new_user_award is an int that starts at 0.
     */
    public static class NewUserAward {
        public int has_new_user_award;
        public String title;
        public String condition;
        public String desc;
        public String red_packet_url;
        public String top_award;
    }
}
