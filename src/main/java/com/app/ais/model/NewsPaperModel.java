/*
 * Plain holder for one newspaper row. Every column is kept as a String, including the id, the
 * favourite flag and the creation date, and nothing is parsed or checked. The id is the value the
 * list controller's favourite calls take, as the tests pass getId() to removeFromFavourite.
 */
package com.app.ais.model;

/**
 * One row of the newspaper table, as NewsPaperListController reads it.
 */
public class NewsPaperModel {

	/**
	 * Row key kept as text and passed on as it is.
	 */
	private String id;
	private String newsPaperId;
	private String newsPaperName;
	private String newsPaperDisplayName;
	private String newsPaperUrl;
	private String imageName;
	/**
	 * Raw column text, not a boolean.
	 */
	private String favorite;
	private String createDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNewsPaperId(String newsPaperId) {
		this.newsPaperId = newsPaperId;
	}

	public String getNewsPaperName() {
		return newsPaperName;
	}

	public void setNewsPaperName(String newsPaperName) {
		this.newsPaperName = newsPaperName;
	}

	public String getNewsPaperDisplayName() {
		return newsPaperDisplayName;
	}

	public void setNewsPaperDisplayName(String newsPaperDisplayName) {
		this.newsPaperDisplayName = newsPaperDisplayName;
	}

	public String getNewsPaperUrl() {
		return newsPaperUrl;
	}

	public void setNewsPaperUrl(String newsPaperUrl) {
		this.newsPaperUrl = newsPaperUrl;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getFavorite() {
		return favorite;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
