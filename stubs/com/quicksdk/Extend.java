// Stand-in for QuickSDK (not served by any registry): the stand-in channel's number.
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return 0;
	}
}
