package com.weltarix.jihua.an.ui.read.util;

import java.util.List;

/**
 * One page of a chapter: the display lines and the character offsets it spans in the chapter text.
 * begin is the offset of the page's first character and end that of its last one.
 */
public class TRPage {
    private String chapter_id;
    private long begin;
    private long end;
    private List<String> lines;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    /**
     * The page's lines joined without separators, as read aloud by TTS.
     */
    public String getLineToString() {
        StringBuilder builder = new StringBuilder();
        if (lines != null) {
            for (String line : lines) {
                builder.append(line);
            }
        }
        return builder.toString();
    }
}
