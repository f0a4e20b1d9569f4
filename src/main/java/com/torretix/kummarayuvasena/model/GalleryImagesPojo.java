/*
 * Describes one photo in an album as strings. Of its nine fields only image has a getter, and that
 * value is what ImagesPagerAdapter passes to Picasso for each full-screen page. Any field whose
 * setter is never called stays null.
 */
package com.torretix.kummarayuvasena.model;

public class GalleryImagesPojo {

    private String id;
    private String galary_id;
    private String title;
    /**
     * ImagesPagerAdapter passes this unchanged to Picasso's load, so it must be in a form Picasso
     * can fetch, such as a full image address.
     */
    private String image;
    private String description;
    private String createdDate;
    private String created_on;
    private String updated_on;
    private String statusImages;

    public void setId(String id) {
        this.id = id;
    }

    public void setGalary_id(String galary_id) {
        this.galary_id = galary_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void setStatusImages(String statusImages) {
        this.statusImages = statusImages;
    }
}
