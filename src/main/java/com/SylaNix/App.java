package com.SylaNix;

import android.app.Application;

/*
 * App class will be use to app level configuration
 * */
public class App extends Application {
	public static App instance;
	public boolean isLoad = false;

	/**
	 * Registers itself at construction, so getAppInstance returns this object once the application
	 * exists.
	 */
	public App() {
		setInstance(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	public static App getAppInstance() {
		return instance;
	}

	public void setInstance(App instance) {
		App.instance = instance;
	}

}
