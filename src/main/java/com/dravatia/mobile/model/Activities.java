/*
 * Serializable model of one activity entry shown on the home screen; being Serializable lets a
 * click listener put the whole entry into a Bundle for the next screen. Dates are kept as plain
 * strings and are never parsed here.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class Activities implements Serializable {

    private String Id;
    private String Title;
    private String Description;
    private String ImgUrl;

    /**
     * ActivityItemClickListener branches on this value: 6 sends Content to a web view, and any
     * other value, including the default 0, opens the activity screen.
     */
    private int Type;
    private String BeginDate;
    private String EndDate;
    private String CreationDate;
    /**
     * For type 6 entries this string is passed to the web view as the page address under the key
     * WapUrl.
     */
    private String Content;
    private String LastUpdate;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        this.BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        this.CreationDate = creationDate;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.LastUpdate = lastUpdate;
    }
}
