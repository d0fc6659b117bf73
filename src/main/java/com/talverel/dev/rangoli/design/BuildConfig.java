package com.talverel.dev.rangoli.design;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
