package com.elsavel.fzoa.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
