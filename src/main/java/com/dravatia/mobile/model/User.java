/*
 * Describes a user account whose fields afinal's Table annotation maps to a SQLite table, with a
 * getter, a setter and a toString that prints every field. The String fields have no starting
 * value, so they stay null until set.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 设置注解@Table(name="user")会将实体保存成表, user为表名.
 */
@Table(name = "user")
public class User implements Serializable {
	/** 主键id **/
	private int id;
	/**真实姓名*/
	private String Name;
	/**昵称*/
	private String NikeName;
	/**密码*/
	private String PassWd;
	/**备注*/
	private String Remark;
	/**性别*/
	private String Sex;
	/**手机号*/
	private String Tel;
	/**用户名*/
	private String UserName;
	/**用户头像*/
	private String ImgURL;
	/**
	 * id is the only primitive field, so a new User returns 0 here until setId is called.
	 */
	public int getId() {
		return id;
	}
	public String getImgURL ()
    {
        return ImgURL;
    }
    public void setImgURL (String ImgURL)
    {
        this.ImgURL = ImgURL;
    }
	public String getName() {
		return Name;
	}
	public String getNikeName() {
		return NikeName;
	}
	public String getPassWd() {
		return PassWd;
	}
	public String getRemark() {
		return Remark;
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
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setNikeName(String nikeName) {
		NikeName = nikeName;
	}
	public void setPassWd(String passWd) {
		PassWd = passWd;
	}
	public void setRemark(String remark) {
		Remark = remark;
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
	/**
	 * Builds the text by joining each field with string concatenation, so a field that is still
	 * null shows as the text null instead of throwing.
	 */
	@Override
	public String toString() {
		return "User [id=" + id + ", Name=" + Name + ", NikeName=" + NikeName
				+ ", PassWd=" + PassWd + ", Remark=" + Remark + ", Sex=" + Sex
				+ ", Tel=" + Tel + ", UserName=" + UserName + ", ImgURL="
				+ ImgURL + "]";
	}

}
