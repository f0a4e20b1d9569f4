/*
 * Holds one upcoming program's title, image, description and date range as strings. All of them
 * are readable except createddate, which can only be set. A field whose setter is never called
 * stays null.
 */
package com.torretix.kummarayuvasena.model;

public class UpcomingProgramsPojo {

    private String title;
    private String image;
    private String description;
    /**
     * from_date and to_date are plain text, so nothing here checks that the range is in order or
     * compares it with today.
     */
    private String from_date;
    private String to_date;
    private String createddate;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }
}
