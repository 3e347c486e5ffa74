/*
 * Runs a stored no-argument callback when a view is clicked. The mode set at construction decides
 * how a missing callback is handled.
 */
package app.menu2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
	public final Function0 action;
	public final int mode;

	public ActionClickListener(Function0 action, int type) {
		this.mode = type;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		Function0 newAction = this.action;

		switch(this.mode)
		{
			// In mode 0 the callback runs only when one was supplied, so a null action makes the
			// click do nothing.
			case 0: {
				int position = MenuCategoriesFragment.DEFAULT_POSITION;
				if(newAction != null)
					newAction.invoke();
				return;
			}
			default:
				newAction.invoke();
		}
	}
}
