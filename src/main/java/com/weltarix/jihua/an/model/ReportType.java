package com.weltarix.jihua.an.model;

/**
 * One reason a post or comment can be reported for: its id (sent with the report) and title.
 */
public class ReportType {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
