/*
 * Groups three lists (activity messages, assists and menu types) with plain getters and setters;
 * unset lists are null.
 */
package com.dravatia.mobile.model;

import java.util.List;

public class StoreDishStructure {

	/**
	 * The field shares the ActivityMessages type's name; in the setter's assignment, that name
	 * resolves to the field, not the type.
	 */
	private List<ActivityMessages> ActivityMessages;
	private List<AssistsInfo> Assists;
	private List<MenuType> Types;


	public List<ActivityMessages> getActivityMessages() {
		return ActivityMessages;
	}
	public List<AssistsInfo> getAssists() {
		return Assists;
	}
	public List<MenuType> getTypes() {
		return Types;
	}
	public void setActivityMessages(List<ActivityMessages> activityMessages) {
		ActivityMessages = activityMessages;
	}
	public void setAssists(List<AssistsInfo> assists) {
		Assists = assists;
	}
	public void setTypes(List<MenuType> types) {
		Types = types;
	}



}
