package com.synevo.integumentarysystem.model;

import java.util.Objects;

/**
 * One guide of the list, read from the data file (or back from the favorites). A Guide whose view
 * type is 1 is an ad row among the guides; its texts stay empty so that search passes over it.
 */
public class Guide {

    private String title_post = "";
    private String name_category = "";
    private String description = "";
    private String image_url = "";
    private String type_file = "";
    public String post_url = "";
    private int viewType = 0;

    public Guide() {
    }

    public Guide(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle_post() {
        return title_post;
    }

    public String getName_category() {
        return name_category;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getType_file() {
        return type_file;
    }

    public String getPost_url() {
        return post_url;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Guide)) return false;
        Guide guide = (Guide) o;
        return viewType == guide.viewType
                && Objects.equals(title_post, guide.title_post)
                && Objects.equals(name_category, guide.name_category)
                && Objects.equals(description, guide.description)
                && Objects.equals(image_url, guide.image_url)
                && Objects.equals(type_file, guide.type_file)
                && Objects.equals(post_url, guide.post_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title_post, name_category, description, image_url, type_file, post_url, viewType);
    }
}
