/*
 * Mutable holder of one boolean, isStopMonitor, supplied to the constructor and exposed through a
 * getter and a setter.
 */
package com.weltarix.jihua.an.eventbus;

public class MonitorBrightnessEvent {

    /** 开启或停止监听系统亮度 */
    private boolean isStopMonitor;

    public MonitorBrightnessEvent(boolean isStopMonitor) {
        this.isStopMonitor = isStopMonitor;
    }

    public boolean isStopMonitor() {
        return isStopMonitor;
    }

    public void setStopMonitor(boolean stopMonitor) {
        isStopMonitor = stopMonitor;
    }
}
