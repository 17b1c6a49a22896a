package eu.veldero.strinu;

import android.content.Context;

/**
 * This class reprents the logic side of an Activity, with one
 * callback for each step of the activity lifecycle of Android.<br>
 * NOTE: this class has a minimal Logging suport.
 *
 */
public abstract class ActivityLogic<H extends ViewHandler> extends ContextLogic<H> {

	public ActivityLogic(Context context, H handler) {
		super(context, handler);
	}
	
	/**
	 * Each callback only logs its own name under getTag(), so overrides should call super to keep
	 * that log line. Nothing here checks the order of calls.
	 */
	public void onCreate() {
		Info.log(getTag(), "onCreate()");
	}
	
	public void onStart() {
		Info.log(getTag(), "onStart()");
	}
	
	public void onResume() {
		Info.log(getTag(), "onResume()");
	}
	
	public void onPause() {
		Info.log(getTag(), "onPause()");
	}
	
	public void onStop() {
		Info.log(getTag(), "onStop()");
	}
	
	public void onRestart() {
		Info.log(getTag(), "onRestart()");
	}
	
	public void onDestroy() {
		Info.log(getTag(), "onDestroy()");
	}

}
