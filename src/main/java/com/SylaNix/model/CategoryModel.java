/*
 * Serializable category holding id and name, both empty strings by default.
 */
package com.SylaNix.model;

import java.io.Serializable;

public class CategoryModel implements Serializable {
	private static final long serialVersionUID = -7046055949322741575L;

	public CategoryModel() {
		id = "";
		name = "";
	}

	public String id, name;
}
