package eu.veldero.strinu;

import android.content.Context;

/**
 * This class reprents the logic side of a Fragment, with one
 * callback for each step of the fragment lifecycle of Android.<br>
 * NOTE: this class has a minimal Logging suport.
 *
 */
public abstract class FragmentLogic<H extends ViewHandler> extends ContextLogic<H> {

	public FragmentLogic(Context context, H handler) {
		super(context, handler);
	}

	/**
	 * Nothing here tracks or enforces call order; each callback only logs its own name, so
	 * overrides should call super to keep it.
	 */
	public void onAttach() {
		Info.log(getTag(), "onAttach()");
	}
	
	public void onCreate() {
		Info.log(getTag(), "onCreate()");
	}
	
	/**
	 * Unlike Fragment.onCreateView, this takes no arguments and returns no view.
	 */
	public void onCreateView() {
		Info.log(getTag(), "onCreateView()");
	}
	
	public void onActivityCreated() {
		Info.log(getTag(), "onActivityCreated()");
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
	
	public void onDestroyView() {
		Info.log(getTag(), "onDestroyView()");
	}
	
	public void onDestroy() {
		Info.log(getTag(), "onDestroy()");
	}
	
	public void onDetach() {
		Info.log(getTag(), "onDetach()");
	}
}
