/*
 * Stand-in for the Sileria Android Kit (com.sileria.android), which no package registry serves.
 * Written from this app's calls alone: small builders of views and layout params.
 */
package com.sileria.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class Tools
{
	private final Context ctx;

	/** Keeps the context only; an activity may pass itself before it has a base context. */
	public Tools(Context ctx)
	{
		this.ctx = ctx;
	}

	public Context getContext()
	{
		return ctx;
	}

	public static LinearLayout.LayoutParams linearParam(int width, int height)
	{
		return new LinearLayout.LayoutParams(width, height);
	}

	/** Rules come as verb/anchor pairs: a null anchor adds the verb alone, an int anchor adds it with that anchor. */
	public static RelativeLayout.LayoutParams relativeParam(int width, int height, Object[] rules)
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		for (int i = 0; i + 1 < rules.length; i += 2) {
			int verb = (Integer) rules[i];
			if (rules[i + 1] == null)
				params.addRule(verb);
			else
				params.addRule(verb, (Integer) rules[i + 1]);
		}
		return params;
	}

	/** One rule, as in relativeParam(width, height, rules). */
	public static RelativeLayout.LayoutParams relativeParam(int width, int height, int verb, Object anchor)
	{
		return relativeParam(width, height, new Object[] { verb, anchor });
	}

	/** Wraps its content, with the rules as in relativeParam(width, height, rules). */
	public static RelativeLayout.LayoutParams relativeParam(Object... rules)
	{
		return relativeParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, rules);
	}

	public static <P extends ViewGroup.MarginLayoutParams> P setMargin(P params, int left, int top, int right, int bottom)
	{
		params.setMargins(left, top, right, bottom);
		return params;
	}

	public EditText newEdit()
	{
		return new EditText(ctx);
	}

	public EditText newEdit(CharSequence text)
	{
		EditText edit = newEdit();
		edit.setText(text);
		return edit;
	}

	public ListView newList()
	{
		return new ListView(ctx);
	}

	public ScrollView newScroll(View content)
	{
		ScrollView scroll = new ScrollView(ctx);
		scroll.addView(content);
		return scroll;
	}

	public ImageView newImage(int resId, View.OnClickListener listener)
	{
		ImageView image = new ImageView(ctx);
		image.setImageResource(resId);
		image.setOnClickListener(listener);
		return image;
	}

	/** Gives the view a fresh id. */
	public <V extends View> V stamp(V view)
	{
		view.setId(View.generateViewId());
		return view;
	}

	public static void setPadding(View view, int all)
	{
		view.setPadding(all, all, all, all);
	}

	public static void setPadding(View view, int left, int top, int right, int bottom)
	{
		view.setPadding(left, top, right, bottom);
	}
}
