// Stand-in for the ShanYan one-key login SDK (ShanYanUIConfig), which no registry serves: the
// builder accepts the auth-page theme and keeps only the custom views, since no auth page is ever
// shown.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Each theme setter ignores its argument and only returns the builder, so no styling is kept; the
 * SDK applies these values to its auth page.
 */
public class ShanYanUIConfig {

    private final List<View> customViews;

    private ShanYanUIConfig(Builder builder) {
        customViews = new ArrayList<>(builder.customViews);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final List<View> customViews = new ArrayList<>();

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavText(String text) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumFieldWidth(int width) {
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) {
            return this;
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int offsetY) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganTextSize(int size) {
            return this;
        }

        /**
         * Only the view is kept. finishOnClick, inNavBar and the listener are dropped, so the
         * ShanYanCustomInterface is never called; the SDK places the view and reports its clicks.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavBar, ShanYanCustomInterface listener) {
            customViews.add(view);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
