/*
 * Plain data holder pairing one OptionItem with a list of Cank_tab entries; the fields are public,
 * so the getters and setters are optional, and toString renders both.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class PaihangLeftItem {
    public OptionItem list;
    public List<Cank_tab> rank_tab;

    public OptionItem getList() {
        return this.list;
    }

    public List<Cank_tab> getRank_tab() {
        return this.rank_tab;
    }

    public void setList(OptionItem optionItem) {
        this.list = optionItem;
    }

    public void setRank_tab(List<Cank_tab> list) {
        this.rank_tab = list;
    }

    public String toString() {
        return "PaihangLeftItem{rank_tab=" + this.rank_tab + ", list=" + this.list + '}';
    }

    /**
     * Has no accessors, so its four strings are read and written directly.
     */
    public static class Cank_tab {
        public String label;
        public String rank_type;
        public String tips;
        public String update_time;

        public String toString() {
            // Prints update_time before tips, which is not the declared field order.
            return "Cank_tab{label='" + this.label + '\'' + ", rank_type='" + this.rank_type + '\'' + ", update_time='" + this.update_time + '\'' + ", tips='" + this.tips + '\'' + '}';
        }
    }
}
