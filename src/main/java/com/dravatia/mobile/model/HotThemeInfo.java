/*
 * Holds one hot theme as four strings (id, title, description and image URL), each stored and
 * returned as given with no checks.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class HotThemeInfo implements Serializable{

	private String Description;
	private String Id;
	private String ImgUrl;
	private String Title;

	public String getDescription() {
		return Description;
	}

	public String getId() {
		return Id;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public String getTitle() {
		return Title;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
