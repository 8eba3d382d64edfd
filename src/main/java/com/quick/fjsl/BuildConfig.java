package com.quick.fjsl;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
