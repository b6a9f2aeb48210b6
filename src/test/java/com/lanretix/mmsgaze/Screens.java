/*
 * Test helpers that walk a view tree depth-first and find a click target by reading, through
 * reflection, the "method" field its listener holds, as ReflectiveAction stores it; click then
 * performs the click on that view.
 */
package com.lanretix.mmsgaze;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Finds the views of a screen built in code: by type in tree order, or by the ev… handler a click reaches. */
final class Screens {
	private Screens() {}

	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
		// Pre-order: a view is checked before its children, so a parent comes before its
		// descendants and the root itself can match.
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), type, found);
	}

	static <T extends View> T nth(Activity a, Class<T> type, int index) {
		// The index is zero-based, and one past the last match throws IndexOutOfBoundsException
		// from List.get.
		return all(a.getWindow().getDecorView(), type).get(index);
	}

	/** The view whose click calls the given handler, e.g. "evSend". */
	static View button(Activity a, String handler) {
		for (View v : all(a.getWindow().getDecorView(), View.class)) {
			View.OnClickListener l = shadowOf(v).getOnClickListener();
			// Listeners with no such field give null and are skipped; the first view in tree order
			// wins.
			if (l != null && handler.equals(field(l, "method")))
				return v;
		}
		throw new AssertionError("no button calls " + handler);
	}

	static void click(Activity a, String handler) {
		if (!button(a, handler).performClick())
			throw new AssertionError(handler + " was not clicked");
	}

	static Object field(Object o, String name) {
		// getDeclaredField looks at one class only, so the loop climbs the superclasses; null
		// comes back when none of them declares the name.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (NoSuchFieldException e) {
				continue;
			}
			catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}
}
