/*
 * Stores the Android context and view handler passed at construction and exposes both to
 * subclasses, which also supply a tag.
 */
package eu.veldero.strinu;

import android.content.Context;

public abstract class ContextLogic<H extends ViewHandler> {
	
	private Context mContext;
	private H mHandler;
	
	public ContextLogic(Context context, H handler) {
		mContext = context;
		mHandler = handler;
	}
	
	protected H getHandler() { return mHandler;	}
	protected Context getContext() { return mContext; }
	
	/**
	 * Lifecycle subclasses pass this tag to Info.log on every callback.
	 */
	protected abstract String getTag();

}
