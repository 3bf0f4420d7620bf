/*
 * Holds a topic's header data: background image, description, title, an int sign status and a long
 * topic id. Each field is public and also has a getter and setter.
 */
package com.weltarix.jihua.an.model;

public class SubjectBaseInfo {
    public String background_image;//专题icon图片
    public String description;
    public int sign_status;
    public String title;
    public long topic_id;

    public String getBackground_image() {
        return background_image;
    }

    public String getDescription() {
        return description;
    }

    public int getSign_status() {
        return sign_status;
    }

    public String getTitle() {
        return title;
    }

    public long getTopic_id() {
        return topic_id;
    }

    /**
     * Setters take camelCase parameters but write the snake_case fields, whose names match the
     * getters.
     */
    public void setBackground_image(String backgroundImage) {
        this.background_image = backgroundImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSign_status(int signStatus) {
        this.sign_status = signStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(long topicId) {
        this.topic_id = topicId;
    }
}
