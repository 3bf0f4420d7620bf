/*
 * Turns a JSON object of group keys, each mapped to an array of string arrays, into rows for a
 * country picker. getDataKeyList parses the JSON into countryOriginDatas and returns its keys
 * sorted. parseDataToArray and parseDataToMap call it first and then read that field, so they
 * depend on the field being set by that same call. parseDataToArray yields one flat list of title
 * and country rows, while parseDataToMap groups the rows per key.
 */
package com.weltarix.jihua.an.ui.utils;

import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltarix.jihua.an.model.CountryBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class SelectCountryHelper {

    private SelectCountryHelper() {
    }

    private static SelectCountryHelper helper;

    /**
     * Returns a fresh helper on each call: parseDataToArray appends to mCountryBeans, so a shared
     * helper would repeat every row each time the country list opens.
     */
    public static SelectCountryHelper getHelper() {
        if (helper == null) {
          synchronized (SelectCountryHelper.class) {
            if(helper==null) {
                return new SelectCountryHelper();
            }
          }
        }
        return helper;
    }

    /**
     * Set by each getDataKeyList call and replaced by the next one. It is left unchanged when
     * parsing throws, and it is null until a parse succeeds.
     */
    private HashMap<String,ArrayList<ArrayList<String>>> countryOriginDatas;
    /**
     * Accumulates rows across parseDataToArray calls on the same instance, because that method
     * appends to it and never clears it.
     */
    private ArrayList<CountryBean> mCountryBeans;

    public List<String> getDataKeyList(String jsonCountryCode) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String,ArrayList<ArrayList<String>>>>(){}.getType();
            countryOriginDatas = GsonInstrumentation.fromJson(gson, jsonCountryCode, type);
            if (countryOriginDatas != null) {
                List<String> dataKeys = new ArrayList<>(countryOriginDatas.keySet());
                // Keys sort by String.compareTo, which orders by UTF-16 code unit, so uppercase
                // sorts before lowercase; for example, "B" comes before "a".
                Collections.sort(dataKeys, (s, t1) -> s.compareTo(t1));
                return dataKeys;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null return covers both a parse exception and JSON that parses to null, such as the
        // literal null.
        return null;
    }

    /**
     * Each key adds a title row of type 1, then one type 2 row per inner array. Each country row
     * reads name, code and id from positions 0 to 2, and an MCC only when a fourth entry exists.
     * An inner array with fewer than three entries throws IndexOutOfBoundsException.
     */
    public ArrayList<CountryBean> parseDataToArray(String jsonCountryCode){
        if (TextUtils.isEmpty(jsonCountryCode))
            return null;

        if (mCountryBeans == null)
            mCountryBeans = new ArrayList<>();

        List<String> countries = getDataKeyList(jsonCountryCode);
        if (countries == null)
            return null;
        for (String mKey : countries){
            ArrayList<ArrayList<String>> countryTitleBeans = countryOriginDatas.get(mKey);
            CountryBean countryItem = new CountryBean();
            countryItem.countryTitle = mKey;
            // 1: title row
            countryItem.countryType = 1;
            mCountryBeans.add(countryItem);

            for(int i=0; i<countryTitleBeans.size(); i++){
                CountryBean subCountry = new CountryBean();
                ArrayList<String> countryNameBeans = countryTitleBeans.get(i);
                subCountry.countryName = countryNameBeans.get(0);
                subCountry.countryCode = countryNameBeans.get(1);
                subCountry.countryId = countryNameBeans.get(2);
                if (countryNameBeans.size() > 3){
                    subCountry.countryMCC = countryNameBeans.get(3);
                }
                // 2: country row
                subCountry.countryType = 2;
                subCountry.countryTitle = mKey;
                // Only the last row of a group hides its divider, so a group of three rows gets
                // true, true, false.
                subCountry.isShowDivider = !(i == countryTitleBeans.size() - 1);
                mCountryBeans.add(subCountry);
            }

        }

        return mCountryBeans;
    }

    /**
     * Builds the same rows but keyed by group. Country rows here carry only name and code, so
     * inner arrays need just two entries. The HashMap does not keep the sorted key order.
     */
    public HashMap<String, ArrayList<CountryBean>> parseDataToMap(String jsonCountryCode) {
        if (TextUtils.isEmpty(jsonCountryCode))
            return null;

        if (mCountryBeans == null)
            mCountryBeans = new ArrayList<>();

        HashMap<String, ArrayList<CountryBean>> countryHashMap = new HashMap<>();
        List<String> countries = getDataKeyList(jsonCountryCode);
        if (countries == null)
            return null;
        for (String mKey : countries){
            ArrayList<ArrayList<String>> countryTitleBeans = countryOriginDatas.get(mKey);
            // This local list shadows the field, so each key gets its own list and the field is
            // not filled here.
            ArrayList<CountryBean> mCountryBeans = new ArrayList<>();
            CountryBean countryItem = new CountryBean();
            countryItem.countryTitle = mKey;
            // 1: title row
            countryItem.countryType = 1;
            mCountryBeans.add(countryItem);

            for(int i=0; i<countryTitleBeans.size(); i++){
                CountryBean subCountry = new CountryBean();
                subCountry.countryName = countryTitleBeans.get(i).get(0);
                subCountry.countryCode = countryTitleBeans.get(i).get(1);
                // 2: country row
                subCountry.countryType = 2;
                subCountry.countryTitle = mKey;
                subCountry.isShowDivider = !(i == countryTitleBeans.size() - 1);

                mCountryBeans.add(subCountry);
            }

            countryHashMap.put(mKey,mCountryBeans);
        }

        return countryHashMap;
    }
}
