package com.pelbenia.fingerprint.lockscreen.free;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
