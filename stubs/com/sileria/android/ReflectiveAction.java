/*
 * Stand-in for the Sileria Android Kit (com.sileria.android), which no package registry serves.
 * Written from this app's calls alone: a click calls the target's public no-argument method of
 * the given name.
 */
package com.sileria.android;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveAction implements View.OnClickListener
{
	private final Object target;
	private final String method;

	public ReflectiveAction(Object target, String method)
	{
		this.target = target;
		this.method = method;
	}

	public void onClick(View v)
	{
		try {
			Method m = target.getClass().getMethod(method);
			m.invoke(target);
		}
		catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(method + " cannot be called on " + target.getClass().getName(), e);
		}
	}
}
