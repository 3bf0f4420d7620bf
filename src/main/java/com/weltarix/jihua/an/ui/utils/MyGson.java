package com.weltarix.jihua.an.ui.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MyGson {

    public static Gson getSkipIdAndGroupIdGson(){
        // 过滤掉视频列表和分页字段
       return  new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Compares Java field names, not serialized names, at any nesting depth and in
                // both directions.
                return f.getName().equals("leduzhuishuVideoList") || f.getName().equals("total_page") || f.getName().equals("page_num");
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return true;
            }
        }).create();
    }

    public static Gson getSkipIdGson(){
        //不序列化 id 字段

        return  new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            //过滤掉id这个字段
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Drops every field named "id" in every class, when writing and when reading. A
                // new Gson is built on each call.
                return f.getName().equals("id");
            }

            // 默认不过滤
            @Override
            public boolean shouldSkipClass(Class<?> claz) {
                return false;
            }


        }).create();
    }

}
