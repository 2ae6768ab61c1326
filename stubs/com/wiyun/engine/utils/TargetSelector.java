/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a method of
 * a target named as "name(type,...)" with int and float parameters, called by reflection. The
 * method may be declared on a superclass or on a class that is not public.
 */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final Method method;
	private final Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.args = args == null ? new Object[0] : args.clone();
		int open = selector.indexOf('(');
		String name = selector.substring(0, open);
		String list = selector.substring(open + 1, selector.indexOf(')')).trim();
		String[] types = list.isEmpty() ? new String[0] : list.split(",");
		Class<?>[] params = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			params[i] = types[i].trim().equals("int") ? int.class : float.class;
		}
		method = find(target.getClass(), name, params);
		method.setAccessible(true);
	}

	private static Method find(Class<?> type, String name, Class<?>[] params) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod(name, params);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException("no method " + name + " on " + type.getName());
	}

	/** Calls the method with the arguments given at construction. */
	public void invoke() {
		call(args);
	}

	/** Calls a scheduled method with the frame's delta as its float argument. */
	public void invoke(float delta) {
		Object[] a = args.clone();
		if (a.length == 1 && method.getParameterTypes()[0] == float.class) {
			a[0] = delta;
		}
		call(a);
	}

	private void call(Object[] a) {
		try {
			method.invoke(target, a);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new IllegalStateException(cause);
		}
	}
}
