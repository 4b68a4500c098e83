/*
 * Holds one error as a code, a title and a description. It is built directly from values, or from
 * server JSON through update, which maps a few raw codes and splits the message. toJson writes it
 * back as {"error": {...}, "success": false}. On a parse failure the fallback sets all three
 * fields to the unknown-exception code, and reset returns the object to the empty state of the
 * no-argument constructor.
 */
package com.app.ais.util;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseError {

	/**
	 * The fields stay null until set, and toJson leaves out every field that is still null.
	 */
	private String mErrorCode = null;

	private String mErrorTitle = null;

	private String mErrorDesc = null;
	
	
	/**
	 * All fields stay null, so toJson on this object gives an empty "error" object.
	 */
	public BaseError() {
	}
	
	public BaseError(String errCode,String errDesc) {
		this.mErrorCode = errCode;
		this.mErrorTitle = null;
		this.mErrorDesc = errDesc;
	}	
	
	public BaseError(String errCode , String title ,String errDesc) {
		this.mErrorCode = errCode;
		this.mErrorTitle = title;
		this.mErrorDesc = errDesc;
	}
	
	/**
	 * A null argument throws NullPointerException from update, which neither this catch nor the
	 * one in update handles.
	 */
	public BaseError(JSONObject inArgsJson) {
		try {
			update(inArgsJson);
		} catch (JSONException e) {
			//set the value to generic error
			setValToGenericError();
		}
	}
	

	public String getErrorCode() {
		return mErrorCode;
	}

	
	public void setErrorCode(String mErrorCode) {
		this.mErrorCode = mErrorCode;
	}

	
	public String getErrorTitle() {
		return mErrorTitle;
	}
	
	
	public void setErrorTitle(String mErrorTitle) {
		this.mErrorTitle = mErrorTitle;
	}

	
	public String getErrorDesc() {
		return mErrorDesc;
	}

	
	public void setErrorDesc(String mErrorDesc) {
		this.mErrorDesc = mErrorDesc;
	}

	
	/**
	 * Each of the three fields receives the same unknown-exception code string.
	 */
	private void setValToGenericError() {
		this.mErrorCode = AppConstants.ERROR_CODE.UNKNOWN_EXCEPTION;
		this.mErrorTitle = AppConstants.ERROR_CODE.UNKNOWN_EXCEPTION;
		this.mErrorDesc = AppConstants.ERROR_CODE.UNKNOWN_EXCEPTION;
	}
	

	/**
	 * Example: with only the code set to "WNS0005", the result is
	 * {"error":{"errorCode":"WNS0005"},"success":false}. A JSONException is swallowed, and the
	 * object built so far is returned.
	 */
	public JSONObject toJson() {
		final JSONObject retvalJson = new JSONObject();
		JSONObject errDetailJson = new JSONObject();
		try {
			if (this.mErrorCode != null) {
				errDetailJson.put(AppConstants.JSON_KEY.ERROR_CODE, this.mErrorCode);	
			}
			if (this.mErrorTitle != null) {
				errDetailJson.put(AppConstants.JSON_KEY.ERROR_TITLE, this.mErrorTitle);
			}			
			if (this.mErrorDesc!= null) {
				errDetailJson.put(AppConstants.JSON_KEY.ERROR_DESC, this.mErrorDesc);
			}
			retvalJson.put(AppConstants.JSON_KEY.ERROR, errDetailJson);
			retvalJson.put(AppConstants.JSON_KEY.SUCCESS, false);
		} catch (JSONException e) {
		}
		return retvalJson;
	}

	
	/**
	 * Input without errorCode yields the generic error. Two raw codes are mapped to the local
	 * unknown-host and IO codes. If errorTitle is absent, the title becomes the unknown-exception
	 * default and the parsed message stays. This method always returns true.
	 */
	boolean update(JSONObject inArgsJson) throws JSONException {
		// set the value to generic error if no error code is found
		try {
			if (inArgsJson.has(AppConstants.JSON_KEY.ERROR_CODE)) {

				if (inArgsJson.has(AppConstants.JSON_KEY.ERROR_CODE)) {
					this.mErrorCode = inArgsJson
							.getString(AppConstants.JSON_KEY.ERROR_CODE);
					// map the raw unknown-host and IO error codes to the local ones
					if (this.mErrorCode
							.equals("76869266925")) {
						this.mErrorCode = AppConstants.ERROR_CODE.UNKNOWN_HOST_EXCEPTION;
					} else if (this.mErrorCode
							.equals("54545454555444")) {
						this.mErrorCode = AppConstants.ERROR_CODE.IO_EXCEPTION;
					}
				} else {
					this.mErrorCode = AppConstants.ERROR_CODE.UNKNOWN_EXCEPTION;
				}
				if (inArgsJson
						.has(AppConstants.JSON_KEY.ERROR_DESC)) {
					// The message is split on the literal text "<p>", escaped for the regex:
					// "Server down<p>Try later" gives the title "Server down" and the description
					// "Try later". Text with no "<p>" gives a null title and the whole text as the
					// description, and any parts after the second are dropped.
					String errTitleAndDescArray[] = inArgsJson.getString(
							AppConstants.JSON_KEY.ERROR_DESC).split(
							"\\<p\\>");

					if (errTitleAndDescArray.length == 1) {
						mErrorTitle = null;
						mErrorDesc = errTitleAndDescArray[0];
					} else {
						mErrorTitle = errTitleAndDescArray[0];
						mErrorDesc = errTitleAndDescArray[1];
					}
				} else {
					this.mErrorTitle = AppConstants.ERROR_TITLE.UNKNOWN_EXCEPTION;					
					this.mErrorDesc = AppConstants.ERROR_DESC.UNKNOWN_EXCEPTION;
				}

				// This step always sets the title, so a title taken from the split above is
				// replaced either by errorTitle or by the default.
				if (inArgsJson
						.has(AppConstants.JSON_KEY.ERROR_TITLE)) {
					mErrorTitle = inArgsJson.getString(AppConstants.JSON_KEY.ERROR_TITLE);
				} else {
					this.mErrorTitle = AppConstants.ERROR_TITLE.UNKNOWN_EXCEPTION;
				}
			} else {
				setValToGenericError();
			}
		}catch (JSONException exp) {
			setValToGenericError();
		}
		return true;
	}

	
	/**
	 * Returns the object to the state the no-argument constructor gives, with all fields null.
	 */
	void reset() {
		this.mErrorCode = null;
		this.mErrorTitle = null;
		this.mErrorDesc = null;
	}

}
