/*
 * Public holder for an AudioBook, a flag and a size; with no constructor they start null, false
 * and 0.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.AudioBook;

/**
 * 通知用户下载量
 */

public class DownAudioEvenbus {
    public AudioBook audioBook;
    public boolean flag;
    public int Down_Size;
}
