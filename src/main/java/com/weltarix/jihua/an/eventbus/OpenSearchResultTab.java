/*
 * Carries one public String, productType, set by its only constructor.
 */
package com.weltarix.jihua.an.eventbus;

/**
 * 搜索后查看更多
 */

public class OpenSearchResultTab {
    public OpenSearchResultTab(String productType) {
        this.productType = productType;
    }
    public String productType;
}
