/*
 * Holds one feedback entry: its content, a created_at time string, a reply and a list of image
 * strings, each exposed through a plain getter and setter with no checks.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class AnswerFeedBackListBean {
    private String content;
    private String created_at;
    private String reply;
    /**
     * The list reference is stored and returned as given, so changes made through it are shared
     * with whoever passed it in.
     */
    private List<String> images;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public String getReply() {
        return reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
