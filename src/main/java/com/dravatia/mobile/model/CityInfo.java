/*
 * Holds one city's record (code, display name, domain, a readiness flag, coordinates and a map
 * URL) plus an int id, each read and written through plain accessors that do no checks and derive
 * nothing.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The afinal sqlite Table annotation binds instances of this class to the SQLite table named
 * cityinfo.
 */
@Table(name = "cityinfo")
public class CityInfo implements Serializable {

	private String CityCode;
	private String CityName;
	private String DomainName;
	private boolean IsReady;
	/**
	 * Lat and Lng are stored exactly as given; nothing here checks their range or keeps the pair
	 * together.
	 */
	private double Lat;
	private double Lng;
	private String TransmitMapUrl;
	
	/**
	 * id is the only lowercase field and the only int, and it changes only through setId, never
	 * from any city value.
	 */
	private int id;

	public String getCityCode() {
		return CityCode;
	}

	public String getCityName() {
		return CityName;
	}

	public String getDomainName() {
		return DomainName;
	}

	public int getId() {
		return id;
	}

	public double getLat() {
		return Lat;
	}

	public double getLng() {
		return Lng;
	}

	public String getTransmitMapUrl() {
		return TransmitMapUrl;
	}

	public boolean isIsReady() {
		return IsReady;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setDomainName(String domainName) {
		DomainName = domainName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsReady(boolean isReady) {
		IsReady = isReady;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public void setLng(double lng) {
		Lng = lng;
	}

	public void setTransmitMapUrl(String transmitMapUrl) {
		TransmitMapUrl = transmitMapUrl;
	}

}
