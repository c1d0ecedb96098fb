package com.synevo.integumentarysystem.model;

/**
 * A "more" entry: another app's title, image and address.
 */
public class MoreApp {

    private String title_more;
    private String image_more;
    private String url_more;

    public String getTitle_more() {
        return title_more;
    }

    public String getImage_more() {
        return image_more;
    }

    public String getUrl_more() {
        return url_more;
    }
}
