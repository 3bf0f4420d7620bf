/*
 * Holds a user profile from a third-party login in public fields that start as empty strings with
 * type 0. The static factories fill these fields from Facebook or QQ data, and toString joins them
 * with "->".
 */
package com.weltarix.jihua.an.login;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

import org.json.JSONObject;

public class ThirdData {

    public String url = "";

    //2 qq, 3 facebook
    public int type = 0;

    public String name = "";

    public String accessToken = "";

    public String gender = "";

    public String email = "";

    public String uniqueId = "";

    /**
     * Returns null when the profile JSON is null. The token object is read without a check, so it
     * must be non-null. A missing name, email or gender becomes an empty string through optString.
     */
    public static ThirdData initFB(JSONObject object, AccessToken accessToken) {
        if (object == null) {
            return null;
        }
        ThirdData data = new ThirdData();
        data.name = object.optString("name");
        // url stays empty unless both picture and its nested data object are present.
        JSONObject jsonObject = object.optJSONObject("picture");
        if (jsonObject != null) {
            JSONObject json = jsonObject.optJSONObject("data");
            if (json != null) {
                data.url = json.optString("url");
            }
        }
        data.accessToken = accessToken.getToken();
        //id
        data.uniqueId = accessToken.getUserId();
        data.email = object.optString("email");
        data.gender = object.optString("gender");
        data.type = 3;

        return data;
    }


    /**
     * Fills only the token and the type; the other fields keep their empty defaults.
     */
    public static ThirdData initQQ(JSONObject object) {
        ThirdData data = new ThirdData();
        data.accessToken = object.optString("access_token");
        data.type = 2;

        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return url + "->"
                + type + "->"
                + name + "->"
                + accessToken + "->"
                + gender + "->"
                + email;
    }
}
