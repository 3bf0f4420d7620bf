/*
 * Plain holder of four pagination counters, with no methods or validation.
 */
package com.weltarix.jihua.an.model;

public class PublicPage {

    public int current_page;
    public int page_size;
    public int total_count;
    public int total_page;


}
