/*
 * Carries an OrderNumber, a Payway code and a RealTotalPrice as plain fields, with no checks
 * between them.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class UpdatePayWayRep implements Serializable {

	
	 private String OrderNumber;

	 private int Payway;

	 /**
	  * Held as a double, so an amount such as 0.1 is stored as its nearest binary value. It reads
	  * 0.0 until set.
	  */
	 private double RealTotalPrice;

	 public String getOrderNumber ()
	    {
	        return OrderNumber;
	    }

	    public void setOrderNumber (String OrderNumber)
	    {
	        this.OrderNumber = OrderNumber;
	    }

	    public int getPayway ()
	    {
	        return Payway;
	    }

	    public void setPayway (int Payway)
	    {
	        this.Payway = Payway;
	    }

	    public double getRealTotalPrice ()
	    {
	        return RealTotalPrice;
	    }

	    public void setRealTotalPrice (double RealTotalPrice)
	    {
	        this.RealTotalPrice = RealTotalPrice;
	    }
}
