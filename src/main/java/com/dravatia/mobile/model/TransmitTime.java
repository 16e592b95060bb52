/*
 * Holds one entry of a TransmitDateTime list: a Busy string with its BusyId number, plus a
 * Text/Value pair.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class TransmitTime implements Serializable{

	private String Busy;
	/**
	 * BusyId is not tied to Busy, since the two are set separately, and it reads 0 until set.
	 */
	private int BusyId;
	private String Text;
	private String Value;
	public String getBusy() {
		return Busy;
	}
	public void setBusy(String busy) {
		Busy = busy;
	}
	public int getBusyId() {
		return BusyId;
	}
	public void setBusyId(int busyId) {
		BusyId = busyId;
	}
	public String getText() {
		return Text;
	}
	public void setText(String text) {
		Text = text;
	}
	public String getValue() {
		return Value;
	}
	public void setValue(String value) {
		Value = value;
	}
	
}
