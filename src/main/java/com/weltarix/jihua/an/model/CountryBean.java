/*
 * CountryBean holds public fields for one country, plus an int type and a divider flag.
 */
package com.weltarix.jihua.an.model;

public class CountryBean {
    public String countryId;
    public String countryCode;
    public String countryName;
    public String countryTitle;
    public String countryMCC;
    public int countryType;
    public boolean isShowDivider;

}
