/*
 * Describes one gallery album as strings. Only id, title and image can be read back, while
 * ccreated_on, updated_on and status have setters only. A field whose setter is never called stays
 * null.
 */
package com.torretix.kummarayuvasena.model;

public class GalleryFoldersPojo {

    /**
     * Kept as text, the same type SingleGalleryActivity takes for its "galleryId" extra.
     */
    private String id;
    private String title;
    private String image;
    private String ccreated_on;
    private String updated_on;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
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

    public void setCcreated_on(String ccreated_on) {
        this.ccreated_on = ccreated_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
