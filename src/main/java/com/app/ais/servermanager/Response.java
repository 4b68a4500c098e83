/*
 * Immutable holder for the reply text that ServerConnection.connect builds; the body is fixed at
 * construction.
 */
package com.app.ais.servermanager;

/**
 * What the server sent back to a ServerConnection.
 */
public class Response {

	private final String mBody;

	public Response(String body) {
		this.mBody = body;
	}

	/**
	 * The text of the reply; empty, never null, when the connection failed.
	 */
	public String getBody() {
		return mBody;
	}
}
