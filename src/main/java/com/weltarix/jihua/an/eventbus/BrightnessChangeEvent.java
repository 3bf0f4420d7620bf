/*
 * Mutable holder for one int brightness value, given at construction and read or replaced through
 * its getter and setter.
 */
package com.weltarix.jihua.an.eventbus;

/**
 * 屏幕亮度改变
 */

public class BrightnessChangeEvent {

    private int brightnessValue;

    public BrightnessChangeEvent(int brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public int getBrightnessValue() {
        return brightnessValue;
    }

    public void setBrightnessValue(int brightnessValue) {
        this.brightnessValue = brightnessValue;
    }
}
