/*
 * Holds one store's address, ratings, counts, position, delivery values and descriptive text
 * behind getter/setter pairs, and no method reads any other field. The class does not implement
 * Serializable, so writing an instance with Java serialization throws NotSerializableException.
 * Most fields are given a starting value, so a new instance returns empty strings, zeros, and true
 * for IsValid. LowestRates is the one field left null.
 */
package com.dravatia.mobile.model;

public class UserStores {
    private String Addr = "";

    /**
     * Average is a boxed Double that starts at 0.0, but setAverage accepts null, and unboxing a
     * null from getAverage into a double throws NullPointerException. The same holds for
     * AverageEv, ConsumEv, PiguancyEv, ServiceEv, TasteEv and IsValid.
     */
    private Double Average = 0.0;

    private Double AverageEv = 0.0;

    private String BusinessesId = "";

    private String BusinessesName = "";

    private String Competent = "";

    private Double ConsumEv = 0.0;

    /**
     * CourierPrice is a primitive double, unlike the Double rating fields, so it can never be null
     * and reads 0.0 by default.
     */
    private double CourierPrice = 0.0;

    private String CreationDate = "";

    /**
     * Dstance is kept as its own value, and nothing here computes it from Lat and Lng.
     */
    private double Dstance = 0.0;

    /**
     * EvaluateNum and EvalutionCount are two separate counters, and setting one never updates the
     * other.
     */
    private int EvaluateNum = 0;

    private int EvalutionCount = 0;

    /**
     * ExpressSiteCode is a plain int code with no range check, and it reads 0 until set.
     */
    private int ExpressSiteCode = 0;

    private double ExpressTime = 0.0;

    private String Feature = "";

    private String Id = "";

    private String Introduction = "";

    /**
     * Defaults to true, so a store built without a value for this field counts as valid. Because
     * it is a Boolean, it can also be set to null.
     */
    private Boolean IsValid = true;

    private String KeyWord = "";

    private String LastUpdate = "";

    /**
     * Lat and Lng start at 0.0, so an unset pair reads the same as a stored 0.0, 0.0, and nothing
     * here records whether they were set.
     */
    private double Lat = 0.0;

    private double Lng = 0.0;

    /**
     * LowestRates is the only String field without a starting value, so getLowestRates returns
     * null on a new instance while the other String getters return an empty string.
     */
    private String LowestRates;

    private String OpeningHours = "";

    private Double PiguancyEv = 0.0;

    private int Praise = 0;

    private Double ServiceEv = 0.0;

    private String StoresName = "";

    /**
     * StoresType and StoresTypeName are set separately, so nothing keeps the name matching the
     * code.
     */
    private int StoresType = 0;

    private String StoresTypeName = "";

    private String Tag = "";

    private Double TasteEv = 0.0;

    private String Tel = "";

    /**
     * Transmit is an int and TransmitHours is a String, and the class does not link the two.
     */
    private int Transmit = 0;

    private String TransmitHours = "";

    public String getAddr ()
    {
        return Addr;
    }

    public void setAddr (String Addr)
    {
        this.Addr = Addr;
    }

    public Double getAverage ()
    {
        return Average;
    }

    public void setAverage (Double Average)
    {
        this.Average = Average;
    }

    public Double getAverageEv ()
    {
        return AverageEv;
    }

    public void setAverageEv (Double AverageEv)
    {
        this.AverageEv = AverageEv;
    }

    public String getBusinessesId ()
    {
        return BusinessesId;
    }

    public void setBusinessesId (String BusinessesId)
    {
        this.BusinessesId = BusinessesId;
    }

    public String getBusinessesName ()
    {
        return BusinessesName;
    }

    public void setBusinessesName (String BusinessesName)
    {
        this.BusinessesName = BusinessesName;
    }

    public String getCompetent ()
    {
        return Competent;
    }

    public void setCompetent (String Competent)
    {
        this.Competent = Competent;
    }

    public Double getConsumEv ()
    {
        return ConsumEv;
    }

    public void setConsumEv (Double ConsumEv)
    {
        this.ConsumEv = ConsumEv;
    }

    public double getCourierPrice ()
    {
        return CourierPrice;
    }

    public void setCourierPrice (double CourierPrice)
    {
        this.CourierPrice = CourierPrice;
    }

    public String getCreationDate ()
    {
        return CreationDate;
    }

    public void setCreationDate (String CreationDate)
    {
        this.CreationDate = CreationDate;
    }

    public double getDstance ()
    {
        return Dstance;
    }

    public void setDstance (double Dstance)
    {
        this.Dstance = Dstance;
    }

    public int getEvaluateNum ()
    {
        return EvaluateNum;
    }

    public void setEvaluateNum (int EvaluateNum)
    {
        this.EvaluateNum = EvaluateNum;
    }

    public int getEvalutionCount ()
    {
        return EvalutionCount;
    }

    public void setEvalutionCount (int EvalutionCount)
    {
        this.EvalutionCount = EvalutionCount;
    }

    public int getExpressSiteCode ()
    {
        return ExpressSiteCode;
    }

    public void setExpressSiteCode (int ExpressSiteCode)
    {
        this.ExpressSiteCode = ExpressSiteCode;
    }

    public double getExpressTime ()
    {
        return ExpressTime;
    }

    public void setExpressTime (double ExpressTime)
    {
        this.ExpressTime = ExpressTime;
    }

    public String getFeature ()
    {
        return Feature;
    }

    public void setFeature (String Feature)
    {
        this.Feature = Feature;
    }

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }

    public String getIntroduction ()
    {
        return Introduction;
    }

    public void setIntroduction (String Introduction)
    {
        this.Introduction = Introduction;
    }

    /**
     * Returns the boxed value as it is, so a caller that tests it in an if statement must handle a
     * null stored through setIsValid.
     */
    public Boolean getIsValid ()
    {
        return IsValid;
    }

    public void setIsValid (Boolean IsValid)
    {
        this.IsValid = IsValid;
    }

    public String getKeyWord ()
    {
        return KeyWord;
    }

    public void setKeyWord (String KeyWord)
    {
        this.KeyWord = KeyWord;
    }

    public String getLastUpdate ()
    {
        return LastUpdate;
    }

    public void setLastUpdate (String LastUpdate)
    {
        this.LastUpdate = LastUpdate;
    }

    public double getLat ()
    {
        return Lat;
    }

    public void setLat (double Lat)
    {
        this.Lat = Lat;
    }

    public double getLng ()
    {
        return Lng;
    }

    public void setLng (double Lng)
    {
        this.Lng = Lng;
    }

    public String getLowestRates ()
    {
        return LowestRates;
    }

    public void setLowestRates (String LowestRates)
    {
        this.LowestRates = LowestRates;
    }

    public String getOpeningHours ()
    {
        return OpeningHours;
    }

    public void setOpeningHours (String OpeningHours)
    {
        this.OpeningHours = OpeningHours;
    }

    public Double getPiguancyEv ()
    {
        return PiguancyEv;
    }

    public void setPiguancyEv (Double PiguancyEv)
    {
        this.PiguancyEv = PiguancyEv;
    }

    public int getPraise ()
    {
        return Praise;
    }

    public void setPraise (int Praise)
    {
        this.Praise = Praise;
    }

    public Double getServiceEv ()
    {
        return ServiceEv;
    }

    public void setServiceEv (Double ServiceEv)
    {
        this.ServiceEv = ServiceEv;
    }

    public String getStoresName ()
    {
        return StoresName;
    }

    public void setStoresName (String StoresName)
    {
        this.StoresName = StoresName;
    }

    public int getStoresType ()
    {
        return StoresType;
    }

    public void setStoresType (int StoresType)
    {
        this.StoresType = StoresType;
    }

    public String getStoresTypeName ()
    {
        return StoresTypeName;
    }

    public void setStoresTypeName (String StoresTypeName)
    {
        this.StoresTypeName = StoresTypeName;
    }

    public String getTag ()
    {
        return Tag;
    }

    public void setTag (String Tag)
    {
        this.Tag = Tag;
    }

    public Double getTasteEv ()
    {
        return TasteEv;
    }

    public void setTasteEv (Double TasteEv)
    {
        this.TasteEv = TasteEv;
    }

    public String getTel ()
    {
        return Tel;
    }

    public void setTel (String Tel)
    {
        this.Tel = Tel;
    }

    public int getTransmit ()
    {
        return Transmit;
    }

    public void setTransmit (int Transmit)
    {
        this.Transmit = Transmit;
    }

    public String getTransmitHours ()
    {
        return TransmitHours;
    }

    /**
     * Like every setter here, this one stores its argument without checks, so passing null
     * replaces the empty-string default with null.
     */
    public void setTransmitHours (String TransmitHours)
    {
        this.TransmitHours = TransmitHours;
    }

}
