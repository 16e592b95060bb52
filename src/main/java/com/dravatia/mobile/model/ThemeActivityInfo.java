/*
 * Holds one record's text, image, counter, flag and timestamp values behind plain getter/setter
 * pairs, and no field depends on another. Every String field starts as an empty string, so a new
 * instance returns "" from its String getters until a setter stores something else, including
 * null. The int counters start at 0 and the two flags start at false. The class is Serializable
 * and each field is a String, int or boolean, so the whole object can go through Java
 * serialization as it is.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class ThemeActivityInfo implements Serializable {
	
    private String Content = "";
    /**
     * ImgNum is stored apart from Img1 to Img3. Setting an image string does not change this
     * count, and setting the count does not clear any image, so callers must keep the two in step
     * themselves.
     */
    private int ImgNum;
    private String HotThemeId = "";
    private String HotThemeTitle = "";
    private boolean IsShared;
    private boolean IsValid;
    private String Id = "";
    private String Img1 = "";
    private String Img2 = "";
    private String Img3 = "";
    private String OrderNumber = "";
    /**
     * These are plain int counters with no range check, so a negative value passed to a setter is
     * kept as given.
     */
    private int ParticipantNum ;
    private int ReadNum ;
    private String Telephone = "";
    private String Title = "";
    /**
     * TransmitTime, CreationDate and LastUpdate are kept as raw strings, and nothing in the class
     * parses or checks their format.
     */
    private String TransmitTime = "";
    private String UserName = "";
    private String CreationDate  = "";
    private String LastUpdate  = "";
    

    
    public String getContent ()
    {
        return Content;
    }

    public void setContent (String Content)
    {
        this.Content = Content;
    }

    public int getImgNum ()
    {
        return ImgNum;
    }

    public void setImgNum (int ImgNum)
    {
        this.ImgNum = ImgNum;
    }

    public String getHotThemeId ()
    {
        return HotThemeId;
    }

    public void setHotThemeId (String HotThemeId)
    {
        this.HotThemeId = HotThemeId;
    }

    public String getHotThemeTitle ()
    {
        return HotThemeTitle;
    }

    public void setHotThemeTitle (String HotThemeTitle)
    {
        this.HotThemeTitle = HotThemeTitle;
    }

    /**
     * The boolean getters add the is prefix to fields already named Is..., which gives isIsShared
     * and isIsValid. Code that finds accessors by name must use these exact names.
     */
    public boolean isIsShared ()
    {
        return IsShared;
    }

    public void setIsShared (boolean IsShared)
    {
        this.IsShared = IsShared;
    }

    public boolean isIsValid ()
    {
        return IsValid;
    }

    public void setIsValid (boolean IsValid)
    {
        this.IsValid = IsValid;
    }

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }

    public String getImg1 ()
    {
        return Img1;
    }

    public void setImg1 (String Img1)
    {
        this.Img1 = Img1;
    }

    public String getImg2 ()
    {
        return Img2;
    }

    public void setImg2 (String Img2)
    {
        this.Img2 = Img2;
    }

    public String getImg3 ()
    {
        return Img3;
    }

    public void setImg3 (String Img3)
    {
        this.Img3 = Img3;
    }

    public String getOrderNumber ()
    {
        return OrderNumber;
    }

    public void setOrderNumber (String OrderNumber)
    {
        this.OrderNumber = OrderNumber;
    }

    public int getParticipantNum ()
    {
        return ParticipantNum;
    }

    public void setParticipantNum (int ParticipantNum)
    {
        this.ParticipantNum = ParticipantNum;
    }

    public int getReadNum ()
    {
        return ReadNum;
    }

    public void setReadNum (int ReadNum)
    {
        this.ReadNum = ReadNum;
    }

    public String getTelephone ()
    {
        return Telephone;
    }

    public void setTelephone (String Telephone)
    {
        this.Telephone = Telephone;
    }

    public String getTitle ()
    {
        return Title;
    }

    public void setTitle (String Title)
    {
        this.Title = Title;
    }

    public String getTransmitTime ()
    {
        return TransmitTime;
    }

    public void setTransmitTime (String TransmitTime)
    {
        this.TransmitTime = TransmitTime;
    }

    public String getUserName ()
    {
        return UserName;
    }

    public void setUserName (String UserName)
    {
        this.UserName = UserName;
    }

    public String getCreationDate() {
		return CreationDate;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}

	public String getLastUpdate() {
		return LastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		LastUpdate = lastUpdate;
	}
}
