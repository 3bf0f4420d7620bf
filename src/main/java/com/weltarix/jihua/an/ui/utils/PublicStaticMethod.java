/*
 * Builds the fixed icon-and-label lists that store and membership screens render. Every label is
 * resolved through LanguageUtil against the given Activity, so the text follows the app's chosen
 * language. getAcquirePrivilegeDate returns the same four privilege entries on each call.
 * getBannerBottomList picks one of six entry layouts from the product type and the member flag.
 * Both methods build a new ArrayList on each call and keep no state between calls.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.AcquirePrivilegeItem;
import com.weltarix.jihua.an.model.BannerBottomItem;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicStaticMethod {


    /**
     * Returns four entries in a fixed order, so position i holds icon member_(i+1) paired with its
     * matching string resource.
     */
    public static List<AcquirePrivilegeItem> getAcquirePrivilegeDate(Activity activity) {


        List<AcquirePrivilegeItem> list = new ArrayList<>();
        list.add(new AcquirePrivilegeItem(R.mipmap.member_1, LanguageUtil.getString(activity, R.string.baoyue_vipread)));
        list.add(new AcquirePrivilegeItem(R.mipmap.member_2, LanguageUtil.getString(activity, R.string.baoyue_usermingpai)));
        list.add(new AcquirePrivilegeItem(R.mipmap.member_3, LanguageUtil.getString(activity, R.string.baoyue_exclusive_event)));
        list.add(new AcquirePrivilegeItem(R.mipmap.member_4, LanguageUtil.getString(activity, R.string.baoyue_sign_privilege)));
        return list;
    }

    /**
     * 统一的首页需要展示的bannerBottom
     */
    public static List<BannerBottomItem> getBannerBottomList(Activity activity, boolean isShowMember, int bookType) {

        // The list starts empty and each branch below fills it. The final else means an unmatched
        // bookType never yields an empty list; it falls through to the four-item mall layout
        // instead.
        List<BannerBottomItem> itemList = new ArrayList<>();

        // With the member flag set, a novel gets five entries in this order:
        // storeFragment_xianmian, storeFragment_wanben, storeFragment_fenlei,
        // storeFragment_paihang, storeFragment_baoyue. The membership entry therefore sits last.
        // The order of the add calls, not the order in which the items are built, decides what is
        // shown.
        if (bookType == ProductType.NOVEL.typeVal) {
            if (isShowMember) {
                BannerBottomItem SortBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_fenlei), R.mipmap.entrance1);
                BannerBottomItem rankingBottomItemItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_paihang), R.mipmap.entrance2);
                BannerBottomItem memberBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_baoyue), R.mipmap.entrance3);
                BannerBottomItem finishBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_wanben), R.mipmap.entrance4);
                BannerBottomItem lastAddBottomItemd = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_xianmian), R.mipmap.entrance5);

                itemList.add(lastAddBottomItemd);
                itemList.add(finishBottomItem);
                itemList.add(SortBottomItem);
                itemList.add(rankingBottomItemItem);
                itemList.add(memberBottomItem);

            } else {
                // Without the member flag, both the storeFragment_baoyue entry and the
                // storeFragment_xianmian entry are dropped. That leaves three entries: fenlei,
                // paihang, wanben.
                BannerBottomItem SortBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_fenlei), R.mipmap.entrance1);
                BannerBottomItem rankingBottomItemItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_paihang), R.mipmap.entrance2);
                BannerBottomItem finishBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_wanben), R.mipmap.entrance4);
                itemList.add(SortBottomItem);
                itemList.add(rankingBottomItemItem);
                itemList.add(finishBottomItem);

            }
        } else if (bookType == ProductType.COMIC.typeVal) {
            // A comic with the member flag keeps the same five-entry order as a novel but uses the
            // comic_* icons.
            if (isShowMember) {
                BannerBottomItem SortBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_fenlei), R.mipmap.comic_classification);
                BannerBottomItem rankingBottomItemItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_paihang), R.mipmap.comic_ranking);
                BannerBottomItem memberBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_baoyue), R.mipmap.comic_member);
                BannerBottomItem finishBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_wanben), R.mipmap.comic_finished);
                BannerBottomItem lastAddBottomItemd = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_xianmian), R.mipmap.comic_limitfree);

                itemList.add(lastAddBottomItemd);
                itemList.add(finishBottomItem);
                itemList.add(SortBottomItem);
                itemList.add(rankingBottomItemItem);
                itemList.add(memberBottomItem);

            } else {
                // A non-member comic reuses the novel entrance icons rather than the comic icons,
                // so its row matches the non-member novel row exactly.
                BannerBottomItem SortBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_fenlei), R.mipmap.entrance1);
                BannerBottomItem rankingBottomItemItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_paihang), R.mipmap.entrance2);
                BannerBottomItem finishBottomItem = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_wanben), R.mipmap.entrance4);
                itemList.add(SortBottomItem);
                itemList.add(rankingBottomItemItem);
                itemList.add(finishBottomItem);

            }
        } else if (bookType == 3) {
            // Type 3 ignores isShowMember and returns four mall entries, ending with
            // storeFragment_xianmian. Its ranking and finished labels come from
            // storeFragment_Paihangbang and storefragment_wanjie, which are different resources
            // from those used in the branches above.
            BannerBottomItem item1 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_fenlei), R.mipmap.mall_1);
            BannerBottomItem item2 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_Paihangbang), R.mipmap.mall_2);
            BannerBottomItem item3 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storefragment_wanjie), R.mipmap.mall_3);
            BannerBottomItem item4 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_xianmian), R.mipmap.mall_4);


            itemList.add(item1);
            itemList.add(item2);
            itemList.add(item3);
            itemList.add(item4);

        } else {

            // Every other type, for example bookType 0 or 5, also ignores isShowMember and uses
            // the mall layout. The difference is the fourth entry, which becomes
            // storeFragment_baoyue with the mall_vip icon.
            BannerBottomItem item1 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_fenlei), R.mipmap.mall_1);
            BannerBottomItem item2 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_Paihangbang), R.mipmap.mall_2);
            BannerBottomItem item3 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storefragment_wanjie), R.mipmap.mall_3);
            BannerBottomItem item4 = new BannerBottomItem(LanguageUtil.getString(activity, R.string.storeFragment_baoyue), R.mipmap.mall_vip);


            itemList.add(item1);
            itemList.add(item2);
            itemList.add(item3);
            itemList.add(item4);
        }

        return itemList;
    }


}
