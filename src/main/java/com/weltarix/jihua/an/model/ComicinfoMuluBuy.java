/*
 * Two constructors fill different fields. One sets num and ids, leaving position_isread at -1; the
 * other sets only position_isread, leaving num 0 and ids null.
 */
package com.weltarix.jihua.an.model;

//下拉购买购买区域目录
public class ComicinfoMuluBuy {
    public int num;
    public int position_isread=-1;
    public long[]ids;
    public ComicinfoMuluBuy(int num,long[]ids){
        this.num=num;
        this.ids=ids;
    }
    public ComicinfoMuluBuy(int num){

        this.position_isread=num;
    }

}
