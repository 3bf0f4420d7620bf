/*
 * Product categories, each carrying an integer code in typeVal that does not follow declaration
 * order.
 */
package com.weltarix.jihua.an.ui.utils;

public enum ProductType {
    NOVEL(1), COMIC(2), AUDIO(5), ALL(3), USER(7), CIRCLE(8), ACTIVE(9);
    public final int typeVal;

    ProductType(int typeVal) {
        this.typeVal = typeVal;
    }
}
