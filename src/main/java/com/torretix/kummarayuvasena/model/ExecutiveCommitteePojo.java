/*
 * Holds one executive committee member's name, image, designation, phone number and email as
 * strings. Every field except the email has a getter, so emailId can be written through setEmailId
 * but not read back from this class.
 */
package com.torretix.kummarayuvasena.model;

public class ExecutiveCommitteePojo {

    private String name;
    private String image;
    private String designation;
    private String phNo;
    private String emailId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPhNo() {
        return phNo;
    }

    public void setPhNo(String phNo) {
        this.phNo = phNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
