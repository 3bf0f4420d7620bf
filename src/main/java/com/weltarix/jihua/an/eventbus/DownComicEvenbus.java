/*
 * Public holder for a Comic, a flag and a size; with no constructor they start null, false and 0.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.Comic;

/**
 * 通知用户下载量
 */

public class DownComicEvenbus {
    public Comic comic;
    public boolean flag;
    public int Down_Size;
}
