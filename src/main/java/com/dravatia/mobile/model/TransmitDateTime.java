/*
 * Groups a Text/Value pair and an IsBaodan flag with a list of TransmitTime entries. The list
 * stays null until setTimes is called.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class TransmitDateTime implements Serializable{

	private boolean IsBaodan;
	private String Text;
	private List<TransmitTime> TransmitTimes;
	private String Value;
    public boolean isIsBaodan ()
    {
        return IsBaodan;
    }
    
    public void setIsBaodan (boolean IsBaodan)
    {
        this.IsBaodan = IsBaodan;
    }

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	/**
	 * Returns the stored list itself, so any change a caller makes to it is also seen by this
	 * object.
	 */
	public List<TransmitTime> getTimes() {
		return TransmitTimes;
	}

	public void setTimes(List<TransmitTime> transmitTimes) {
		TransmitTimes = transmitTimes;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}
}
