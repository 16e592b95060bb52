/*
 * Records one handling step: an int HandleStatus, its text in HandleStatusDescription, and an
 * ActionTime kept as a String.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class OrderHandleLog implements Serializable {
	private int HandleStatus;
	private String HandleStatusDescription;
	private String ActionTime;

	public String getActionTime() {
		return ActionTime;
	}

	public int getHandleStatus() {
		return HandleStatus;
	}


	public String getHandleStatusDescription() {
		return HandleStatusDescription;
	}

	public void setActionTime(String actionTime) {
		ActionTime = actionTime;
	}

	/**
	 * The parameter is named orderStatus but it sets HandleStatus. The int is stored as given,
	 * with no check against the OrderStatus codes.
	 */
	public void setHandleStatus(int orderStatus) {
		HandleStatus = orderStatus;
	}

	public void setHandleStatusDescription(String handleStatusDescription) {
		HandleStatusDescription = handleStatusDescription;
	}


}
