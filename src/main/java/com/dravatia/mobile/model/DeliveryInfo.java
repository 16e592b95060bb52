/*
 * Holds delivery timing as four independent values: three int times and a peak flag.
 */
package com.dravatia.mobile.model;

public class DeliveryInfo {

	private int DeliveryTime;
	private boolean IsPeak;
	private int PeakTime;
	/**
	 * TotalDeliveryTime is stored on its own; nothing here sums DeliveryTime and PeakTime into it,
	 * so a caller can set a total that disagrees with its parts.
	 */
	private int TotalDeliveryTime;

	public int getDeliveryTime() {
		return DeliveryTime;
	}

	public int getPeakTime() {
		return PeakTime;
	}

	public int getTotalDeliveryTime() {
		return TotalDeliveryTime;
	}

	public boolean isIsPeak() {
		return IsPeak;
	}

	public void setDeliveryTime(int deliveryTime) {
		DeliveryTime = deliveryTime;
	}

	public void setIsPeak(boolean isPeak) {
		IsPeak = isPeak;
	}

	public void setPeakTime(int peakTime) {
		PeakTime = peakTime;
	}

	public void setTotalDeliveryTime(int totalDeliveryTime) {
		TotalDeliveryTime = totalDeliveryTime;
	}

}
