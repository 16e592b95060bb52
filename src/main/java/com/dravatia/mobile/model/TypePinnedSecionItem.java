/*
 * Carries an item type, one of two int constants, together with a typePosition.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class TypePinnedSecionItem implements Serializable{

	public static final int TYPE_PINNED = 1; 
	public static final int TYPE_CONTENT = 0; 
	
	/**
	 * The type starts at 0, which equals TYPE_CONTENT, so an item whose type is never set reads as
	 * content. setType accepts any int, not only the two constants.
	 */
	private int type;
	private int typePosition;
	
	
	public int getType() {
		return type;
	}
	public int getTypePosition() {
		return typePosition;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setTypePosition(int typePosition) {
		this.typePosition = typePosition;
	}
	
	
}
