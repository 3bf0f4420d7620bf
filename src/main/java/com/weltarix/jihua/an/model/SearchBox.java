package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * One filter row of a category page: field is the request parameter the row sets, list holds
 * its choices.
 */
public class SearchBox {

    public String field;
    public List<SearchBoxLabe> list;

    /**
     * One choice: display is the shown text, value the parameter value, checked 1 the default.
     */
    public static class SearchBoxLabe {
        public String display;
        public String value;
        public int checked;

        public String getDisplay() {
            return display;
        }
    }
}
