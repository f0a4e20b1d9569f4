/*
 * Describes one album video as strings. Title, url, thumbnail, description and created_on can be
 * read back for display, while id, album_id, updated_on and statusData are only set. No value is
 * checked or converted here, and a field whose setter is never called stays null.
 */
package com.torretix.kummarayuvasena.model;

public class GalleryVideoPojo {

    private String id;
    private String album_id;
    private String title;
    private String url;
    private String thumbnail;
    private String description;
    private String created_on;
    private String updated_on;
    private String statusData;

    public void setId(String id) {
        this.id = id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void setStatusData(String statusData) {
        this.statusData = statusData;
    }
}
