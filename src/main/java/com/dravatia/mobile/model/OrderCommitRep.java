/*
 * Carries the result of committing an order: an OrderNumber, an int Payway, a RealTotalPrice, a
 * User and a WXPrePay. User and WXPrePay are inner classes declared here. Every other method is a
 * plain accessor; WXPrePay.toString is the one that builds a value.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class OrderCommitRep implements Serializable {
	public String getOrderNumber() {
		return OrderNumber;
	}

	public int getPayway() {
		return Payway;
	}

	public double getRealTotalPrice() {
		return RealTotalPrice;
	}

	/**
	 * Inside this class the name User means the inner class below, which hides the package-level
	 * User that LoginInfo refers to.
	 */
	public User getUser() {
		return user;
	}

	public WXPrePay getWXPrePay() {
		return WXPrePay;
	}

	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}

	public void setPayway(int payway) {
		Payway = payway;
	}

	public void setRealTotalPrice(double realTotalPrice) {
		RealTotalPrice = realTotalPrice;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setWXPrePay(WXPrePay wXPrePay) {
		WXPrePay = wXPrePay;
	}

	private int Payway;
	private String OrderNumber;
	private double RealTotalPrice;

	/**
	 * The field has the same name as its type. Java keeps variable names and type names apart, so
	 * the assignment in setWXPrePay reaches this field.
	 */
	private WXPrePay WXPrePay;

	private User user;

	/**
	 * This is a non-static inner class. Creating one needs an enclosing instance (rep.new User()),
	 * and serializing a User also writes the OrderCommitRep that encloses it.
	 */
	public class User implements Serializable {

		public String getImgURL() {
			return ImgURL;
		}

		public String getName() {
			return Name;
		}

		public String getNickName() {
			return NickName;
		}

		public String getSex() {
			return Sex;
		}

		public String getTel() {
			return Tel;
		}

		public String getUserName() {
			return UserName;
		}

		public void setImgURL(String imgURL) {
			ImgURL = imgURL;
		}

		public void setName(String name) {
			Name = name;
		}

		public void setNickName(String nickName) {
			NickName = nickName;
		}

		public void setSex(String sex) {
			Sex = sex;
		}

		public void setTel(String tel) {
			Tel = tel;
		}

		public void setUserName(String userName) {
			UserName = userName;
		}

		private String UserName;
		private String NickName;
		private String Tel;
		private String Name;
		private String Sex;
		private String ImgURL;

	}

	/**
	 * Also non-static, so the same enclosing-instance rule applies. getAppid and setAppid read and
	 * write the field AppId.
	 */
	public class WXPrePay implements Serializable {

		public String getAppid() {
			return AppId;
		}

		public String getNonceStr() {
			return NonceStr;
		}

		public String getPackage() {
			return Package;
		}

		public String getPartnerId() {
			return PartnerId;
		}

		public String getPrepayId() {
			return PrepayId;
		}

		public String getSign() {
			return Sign;
		}

		public String getTimeStamp() {
			return TimeStamp;
		}

		public void setAppid(String appid) {
			AppId = appid;
		}

		public void setNonceStr(String nonceStr) {
			NonceStr = nonceStr;
		}

		/**
		 * The parameter is named package1 because package is a reserved word in Java.
		 */
		public void setPackage(String package1) {
			Package = package1;
		}

		public void setPartnerId(String partnerId) {
			PartnerId = partnerId;
		}

		public void setPrepayId(String prepayId) {
			PrepayId = prepayId;
		}

		public void setSign(String sign) {
			Sign = sign;
		}

		public void setTimeStamp(String timeStamp) {
			TimeStamp = timeStamp;
		}

		/**
		 * Joins all seven fields, Sign included, into one bracketed name=value line. Fields that
		 * are null appear as the text null.
		 */
		@Override
		public String toString() {
			return "WXPrePay [Appid=" + AppId + ", TimeStamp=" + TimeStamp
					+ ", NonceStr=" + NonceStr + ", Package=" + Package
					+ ", PartnerId=" + PartnerId + ", PrepayId=" + PrepayId
					+ ", Sign=" + Sign + "]";
		}

		/**
		 * 应用ID
		 */
		private String AppId;
		/**
		 * 时间戳
		 */
		private String TimeStamp;
		/**
		 * 随机串
		 */
		private String NonceStr;
		/**
		 * Package
		 */
		private String Package;
		/**
		 * 商户号
		 */
		private String PartnerId;
		/**
		 * 预支付交易会话ID
		 */
		private String PrepayId;
		/**
		 * 签名
		 */
		private String Sign;

	}

}
