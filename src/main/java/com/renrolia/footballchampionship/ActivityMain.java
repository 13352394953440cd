package com.renrolia.footballchampionship;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;

import javax.microedition.midlet.MIDlet;

/**
 * The activity the launcher opens: it hosts the Copaamerica MIDlet and passes its life cycle on.
 */
public class ActivityMain extends Activity
{
	public static Context ms_Context;
	public static AssetManager ms_AssetManager;

	Copaamerica midlet;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ms_Context = this;
		ms_AssetManager = getAssets();
		MIDlet.setActivity(this);
		midlet = new Copaamerica();
		// Builds cGame, shows its view and starts the game loop.
		midlet.startApp();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		midlet.pauseApp();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		midlet.startApp();
	}

	@Override
	protected void onDestroy()
	{
		midlet.destroyApp(true);
		super.onDestroy();
	}
}
