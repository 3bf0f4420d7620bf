/*
 * Event pairing an int type with a list of hot words, which is stored by reference.
 */
package com.weltarix.jihua.an.eventbus;

import java.util.List;

public class StoreHotWords {

 public    List<String> HotWord;

 public int PRODUCT;

    public StoreHotWords(int type, List<String> hotWord) {
        this.PRODUCT = type;
        HotWord = hotWord;
    }


}
