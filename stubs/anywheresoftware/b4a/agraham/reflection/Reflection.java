// Stand-in for the B4A Reflection library (no registry serves it): calls methods of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		Method m = Target.getClass().getMethod(method);
		m.setAccessible(true);
		return m.invoke(Target);
	}

	/** Calls method with one argument of the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Method m = Target.getClass().getMethod(method, Class.forName(type));
		m.setAccessible(true);
		return m.invoke(Target, arg);
	}
}
