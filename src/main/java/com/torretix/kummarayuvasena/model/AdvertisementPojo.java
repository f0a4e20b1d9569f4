/*
 * Carries one advertisement record as plain strings filled through setters. Only title,
 * description, advertisement and added_on have getters here; the other fields can be written but
 * not read back from this class. Dates such as expiry_date and added_on stay unparsed text, and
 * any formatting is up to the code that shows them.
 */
package com.torretix.kummarayuvasena.model;

public class AdvertisementPojo {

    private String id;
    private String user_id;
    private String title;
    private String description;
    private String advertisement;
    private String status;
    private String added_by;
    /**
     * Kept as text. Nothing here compares it with the current date, so this class does not drop an
     * expired entry.
     */
    private String expiry_date;
    private String added_on;
    private String updated_by;
    private String updated_on;

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(String advertisement) {
        this.advertisement = advertisement;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(String added_on) {
        this.added_on = added_on;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }
}
