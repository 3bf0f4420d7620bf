/*
 * Holds one ranking entry: a list name, a rank type string, a description and several icon
 * strings. Each field is public and also has a getter and setter.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class RankItem {

    public String getDescription() {
        return description;
    }

    public List<String> getIcon() {
        return icon;
    }

    public String getList_name() {
        return list_name;
    }

    public String getRank_type() {
        return rank_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(List<String> icon) {
        this.icon = icon;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }

    public String description;
    /**
     * A list, so one entry can carry several icons; setIcon stores the caller's list reference as
     * is.
     */
    public List<String> icon;
    public String list_name;
    public String rank_type;
}
