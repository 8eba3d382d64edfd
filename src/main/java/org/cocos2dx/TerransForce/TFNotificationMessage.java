package org.cocos2dx.TerransForce;

import java.io.Serializable;

/**
 * A notification text and the time it is due, in milliseconds.
 */
public class TFNotificationMessage implements Serializable {
	private final String message;
	private final long mark;

	public TFNotificationMessage(String message, long mark) {
		this.message = message;
		this.mark = mark;
	}

	public String getMessage() {
		return message;
	}

	public long getMark() {
		return mark;
	}
}
