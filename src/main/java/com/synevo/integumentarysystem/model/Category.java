package com.synevo.integumentarysystem.model;

/**
 * A category of guides, as listed by CategoryAdapter.
 */
public class Category {

    private String name_category;
    private String image_url;

    public String getName_category() {
        return name_category;
    }

    public String getImage_url() {
        return image_url;
    }
}
