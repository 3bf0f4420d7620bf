/*
 * Serializable bean holding an Integer id, an image string, an Integer product type and a text.
 * Every field is a reference type, so each getter returns null until its setter has been called.
 */
package com.weltarix.jihua.an.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 */
public class CircleToast implements Serializable {
    private Integer id;
    private String image;
    private Integer productType;
    private String text;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getProductType() {
        return productType;
    }

    public String getText() {
        return text;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setText(String text) {
        this.text = text;
    }
}
