package com.renrolia.footballchampionship;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
