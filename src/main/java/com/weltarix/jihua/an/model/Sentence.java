/*
 * Holds a paragraph's text and the line span it covers as four ints, with getters, setters and a
 * debug string.
 */
package com.weltarix.jihua.an.model;

/**
 * 段落
 */
public class Sentence {
    public String content;//段落内容
    public int fromLineNum;//所在第几行
    public int fromLineNumStart;//从第几行头部开始
    public int toLineNum;//结束 第几行
    public int toLineNumEnd;//到第几行尾部结束

    public String getContent() {
        return content;
    }

    public int getFromLineNum() {
        return fromLineNum;
    }

    public int getFromLineNumStart() {
        return fromLineNumStart;
    }

    public int getToLineNum() {
        return toLineNum;
    }

    public int getToLineNumEnd() {
        return toLineNumEnd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromLineNum(int fromLineNum) {
        this.fromLineNum = fromLineNum;
    }

    public void setFromLineNumStart(int fromLineNumStart) {
        this.fromLineNumStart = fromLineNumStart;
    }

    public void setToLineNum(int toLineNum) {
        this.toLineNum = toLineNum;
    }

    public void setToLineNumEnd(int toLineNumEnd) {
        this.toLineNumEnd = toLineNumEnd;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string. For example, content "abc" with from 2/0 and to 3/5
        // gives Sentence{content='abc', fromLineNum=2, fromLineNumStart=0, toLineNum=3,
        // toLineNumEnd=5}. A null content prints as content='null'.
        return "Sentence{" +
                "content='" + content + '\'' +
                ", fromLineNum=" + fromLineNum +
                ", fromLineNumStart=" + fromLineNumStart +
                ", toLineNum=" + toLineNum +
                ", toLineNumEnd=" + toLineNumEnd +
                '}';
    }
}
