/*
 * Records a position with top and bottom height values; toString prints all three fields on one
 * line.
 */
package com.weltarix.jihua.an.model;

public class ComicLookImageHeigth {
    public int possition;//当前位置
    public int HeigthTop;//当前上限高度
    public int HeigthBottom;//底部高度

    @Override
    public String toString() {
        return "ComicLookImageHeigth{" +
                "possition=" + possition +
                ", HeigthTop=" + HeigthTop +
                ", HeigthBottom=" + HeigthBottom +
                '}';
    }
}
