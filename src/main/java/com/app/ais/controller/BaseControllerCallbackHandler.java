package com.app.ais.controller;

import com.app.ais.util.AppConstants;
import com.app.ais.util.BaseError;

import org.json.JSONObject;

/** 
 * Handler will be holded by activity & fragments & post the outcome and error response to them for respective server request
 */
public interface BaseControllerCallbackHandler {
	/**
	 * Notify controller of success response
	 * 
	 * @param requestType
	 * @param responseObj
	 */
	void onReceiveControllerSuccessResponse(AppConstants.EnumServerServices requestType, JSONObject responseObj);

	/**
	 * Notify controller of error response
	 * 
	 * @param requestType
	 * @param errorObj
	 */
	void onReceiveControllerErrorResponse(AppConstants.EnumServerServices requestType, BaseError errorObj);

	/**
	 * Notify controller of any HTTP connection error
	 * 
	 * @param requestType
	 * @param errorObj
	 */
	void onHttpConnectionError(AppConstants.EnumServerServices requestType, BaseError errorObj);
}
