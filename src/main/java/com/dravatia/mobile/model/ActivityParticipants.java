/*
 * Serializable record of one participant entry in a theme activity, carrying theme and hot-theme
 * identifiers, organiser details, the participant's own name and telephone, counters and status
 * flags. Each field has a plain getter and setter with no checks, so values are whatever the
 * source supplied. Boolean getters follow the isIsX form to match the capitalized field names, and
 * the int counters default to 0 when absent.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class ActivityParticipants implements Serializable {

    private String Content;
    private String HotThemeId;
    private String HotThemeTitle;
    private String Id;
    /**
     * IsShared and IsValid are primitive booleans, so a missing value reads as false rather than
     * null.
     */
    private boolean IsShared;
    private boolean IsValid;
    /**
     * OrderNumber, the dates and TransmitTime are kept as strings, and no format is enforced or
     * parsed in this class.
     */
    private String OrderNumber;
    private String OrganiserCreationDate;
    /**
     * The organiser's telephone and user name are stored apart from the participant's own
     * Telephone and ParticipantName.
     */
    private String OrganiserTelephone;
    private String OrganiserUserName;
    private String ParticipantName;
    /**
     * ParticipantNum, Point and ReadNum are ints, and the setters accept any value, including
     * negatives, because nothing is checked.
     */
    private int ParticipantNum;
    private int Point;
    private int ReadNum;
    private String Remark;
    private String Telephone;
    /**
     * ThemeActivityId and HotThemeId are independent string ids, and nothing here ties either one
     * to Title or HotThemeTitle.
     */
    private String ThemeActivityId;
    private String Title;
    private String TransmitTime;

    public String getContent() {
        return Content;
    }

    /**
     * The parameters share the field names, so each setter must write through this; without it the
     * parameter would be assigned to itself.
     */
    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getHotThemeId() {
        return HotThemeId;
    }

    public void setHotThemeId(String HotThemeId) {
        this.HotThemeId = HotThemeId;
    }

    public String getHotThemeTitle() {
        return HotThemeTitle;
    }

    public void setHotThemeTitle(String HotThemeTitle) {
        this.HotThemeTitle = HotThemeTitle;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public boolean isIsShared() {
        return IsShared;
    }

    public void setIsShared(boolean IsShared) {
        this.IsShared = IsShared;
    }

    public boolean isIsValid() {
        return IsValid;
    }

    public void setIsValid(boolean IsValid) {
        this.IsValid = IsValid;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getOrganiserCreationDate() {
        return OrganiserCreationDate;
    }

    public void setOrganiserCreationDate(String OrganiserCreationDate) {
        this.OrganiserCreationDate = OrganiserCreationDate;
    }

    public String getOrganiserTelephone() {
        return OrganiserTelephone;
    }

    public void setOrganiserTelephone(String OrganiserTelephone) {
        this.OrganiserTelephone = OrganiserTelephone;
    }

    public String getOrganiserUserName() {
        return OrganiserUserName;
    }

    public void setOrganiserUserName(String OrganiserUserName) {
        this.OrganiserUserName = OrganiserUserName;
    }

    public String getParticipantName() {
        return ParticipantName;
    }

    public void setParticipantName(String ParticipantName) {
        this.ParticipantName = ParticipantName;
    }

    public int getParticipantNum() {
        return ParticipantNum;
    }

    public void setParticipantNum(int ParticipantNum) {
        this.ParticipantNum = ParticipantNum;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int Point) {
        this.Point = Point;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int ReadNum) {
        this.ReadNum = ReadNum;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getThemeActivityId() {
        return ThemeActivityId;
    }

    public void setThemeActivityId(String ThemeActivityId) {
        this.ThemeActivityId = ThemeActivityId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTransmitTime() {
        return TransmitTime;
    }

    public void setTransmitTime(String TransmitTime) {
        this.TransmitTime = TransmitTime;
    }
}
