/*
 * Pairs a layout whose root is a ConstraintLayout with its RecyclerView, so callers reach both
 * views without looking them up again.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final RecyclerView recyclerView;

	public ListLayoutBinding(ConstraintLayout constraintView, RecyclerView recyclerview)
	{
		this.rootLayout = constraintView;
		this.recyclerView = recyclerview;
	}

	/**
	 * Returns the constraint root that was passed in, not the list.
	 */
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
