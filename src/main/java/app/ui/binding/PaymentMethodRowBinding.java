/*
 * Wraps one of two row layouts and records which kind it is in an integer tag. One is a constraint
 * layout holding a category description text; the other is an inflated row that is a linear layout
 * holding a label. bind and inflate both look up the required text child first. If it is absent
 * they throw a NullPointerException naming the missing resource, and otherwise they build the
 * binding with tag 0 or 1. getRoot uses that tag to cast the stored root back to its layout class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnono.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentMethodRowBinding implements ViewBinding {
	public final int layoutType;
	public final View rootView;
	public final View textView;

	public PaymentMethodRowBinding(View rootView, View textview, int layoutType) {
		this.layoutType = layoutType;
		this.rootView = rootView;
		this.textView = textview;
	}

	/**
	 * view must be the row's root itself, because the cast to ConstraintLayout throws
	 * ClassCastException for any other kind of view.
	 */
	public static PaymentMethodRowBinding bind(View view) {
		TextView categoryText = (TextView) ViewBindings.findChildViewById(view, R.id.category_description_text);

		if(categoryText == null)
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.category_description_text)));

		ConstraintLayout v = (ConstraintLayout) view;

		return new PaymentMethodRowBinding(v, categoryText, 0);
	}

	public static PaymentMethodRowBinding inflate(LayoutInflater inflater, ViewGroup viewgroup) {
		// attachToRoot is false, so the row is not added to viewgroup; the parent only supplies
		// layout parameters, and the caller must attach the root.
		View inflatedView = inflater.inflate(R.layout.stripe_add_payment_method_row, viewgroup, false);
		AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.label);

		if(labelTextView == null)
			throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.label)));

		LinearLayout v = (LinearLayout) inflatedView;

		return new PaymentMethodRowBinding(v, labelTextView, 1);
	}

	@Override
	public final View getRoot() {
		int layout = this.layoutType;
		View view = this.rootView;

		// bind and inflate produce tags 0 and 1. Through the public constructor, tag 3 returns the
		// view uncast, and 2 or any other value casts it to FrameLayout.
		switch(layout)
		{
			case 0:
				return (ConstraintLayout) view;
			case 1:
				return (LinearLayout) view;
			case 2:
				switch(layout)
				{
					case 2:
						return (FrameLayout) view;
					default:
						return (FrameLayout) view;
				}
			case 3:
				break;
			default:
				switch(layout)
				{
					case 2:
						return (FrameLayout) view;
					default:
						return (FrameLayout) view;
				}
		}

		return view;
	}
}
