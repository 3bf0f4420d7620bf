/*
 * Applies and stores the app's UI language. initLanguage reads the "Language" preference, or the
 * device locale when it is unset, and returns a Context configured for that locale; for Chinese it
 * also sets Constants.ui_isSimple. reFreshLanguage passes a copy of the activity configuration to
 * chengeLanguage. chengeLanguage switches the locale, stores the code that initLanguage reads
 * back, sets LANGUAGE, and restarts MainActivity when the caller is SettingActivity.
 * formatStringI18N turns simplified text into traditional when traditional display is in effect.
 */
package com.weltarix.jihua.an.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.SettingActivity;
import com.weltarix.jihua.an.ui.utils.MyToast;

import java.io.IOException;
import java.util.Locale;

import taobe.tec.jcc.JChineseConvertor;

/**
 * 切换语言
 */

public class LanguageUtil {

    /**
     * Set only by chengeLanguage, to "zh-hant", "zh-hans" or a bare language code such as "en",
     * the same string it stores under "Language".
     */
    public static String LANGUAGE;

    /**
     * @param locale    传入一个Locale(包含了语言和国家代码)
     * @param mActivity 为了在Activity中更新操作更新语言
     * @param goTo      调用方界面，为SettingActivity时重新打开MainActivity，可为null
     */
    private static void chengeLanguage(Locale locale, Activity mActivity, Class<?> goTo, Resources res, Configuration config) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            mActivity.createConfigurationContext(config);
        } else {
            Locale.setDefault(locale);
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        // Chinese maps by country: TW or HK gives "zh-hant", and any other country, including
        // none, gives "zh-hans"; Locale.TRADITIONAL_CHINESE (zh_TW) therefore becomes "zh-hant".
        if (locale.getLanguage().equals("zh")) {
            if (locale.getCountry().equals("TW") || locale.getCountry().equals("HK"))
                LANGUAGE = "zh-hant";
            else
                LANGUAGE = "zh-hans";
            MyToast.Log("set Language == " + LANGUAGE);
            ShareUitls.putString(mActivity, "Language", LANGUAGE);
        } else {
            ShareUitls.putString(mActivity, "Language", locale.getLanguage());
            LANGUAGE = locale.getLanguage();
        }

        // Only a call from SettingActivity finishes the running MainActivity, starts a fresh one
        // and finishes the caller, so the main screen is rebuilt under the new locale.
        if (goTo != null && goTo == SettingActivity.class) {
            if (MainActivity.activity != null) MainActivity.activity.finish();
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

    /**
     * 需要时将简体字符串转换为繁体
     */
    public static String formatStringI18N(final Context context, String string) {
        // A traditional device locale triggers conversion even when ui_isSimple is true. If the
        // converter throws, the original string is returned.
        if(!Constants.ui_isSimple || isDefaultLangIsTraditionalChinese(context)) {
            try {
                return JChineseConvertor.getInstance().s2t(string);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return string;
    }

    /**
     * 获取资源字符串，context为null时返回空字符串
     */
    public static String getString(Context mContext, int resId) {
        // A null context gives ""; if Context.getString throws, the lookup is retried through
        // Resources.
        String string = "";
        if (mContext != null) {
            try {
                string = mContext.getString(resId);
            } catch (Exception e) {
                string = mContext.getResources().getString(resId);
            }
        }
        return string;
    }

    /**
     * 读取之前选择的语言设置，返回应用了该语言的Context
     */
    public static Context initLanguage(Context mContext) {
        // A stored choice wins over the device locale. A stored non-Chinese code such as "en"
        // becomes that language's locale and leaves Constants.ui_isSimple unchanged.
        String language = ShareUitls.getString(mContext, "Language", "");
        MyToast.Log("Language == " + language);

        Locale locale = Locale.getDefault();
        if (!language.equals("")) {
            if (language.equals("zh-hant")) {
                locale = Locale.TRADITIONAL_CHINESE;
                Constants.ui_isSimple = false;
            } else if (language.equals("zh-hans")) {
                locale = Locale.SIMPLIFIED_CHINESE;
                Constants.ui_isSimple = true;
            } else {
                locale = new Locale(language);
            }
        } else {
            // With no stored choice only Chinese is chosen: any locale that is not detected as
            // traditional, including non-Chinese ones, gets SIMPLIFIED_CHINESE.
            if (isDefaultLangIsTraditionalChinese(mContext)) {
                locale = Locale.TRADITIONAL_CHINESE;
                Constants.ui_isSimple = false;
            } else {
                locale = Locale.SIMPLIFIED_CHINESE;
                Constants.ui_isSimple = true;
            }
        }

        Resources resources = mContext.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // On API 24 and up only the returned Context carries the new configuration, so callers
        // must use the return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            mContext = mContext.createConfigurationContext(config);
        } else {
            Locale.setDefault(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return mContext;
    }

    //判断是繁体还是简体
    public static boolean isDefaultLangIsTraditionalChinese(Context context) {
        // Checks the first configured locale: a TW or HK country, or a display name containing
        // "繁體", counts as traditional.
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        String country = locale.getCountry();
        return country.equals("TW") || country.equals("HK")
                || locale.getDisplayName().contains("繁體");
    }

    //切换语言
    public static void reFreshLanguage(Locale mLocale, Activity mActivity, Class<?> goTo) {
        // chengeLanguage changes a copy: the activity's Configuration object is shared with the
        // cached resources of its locale, which later activities of that locale get.
        Resources resources = mActivity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        chengeLanguage(mLocale, mActivity, goTo, resources, config);
    }
}
