// Stand-in for the Facebook SDK 3.x (com.facebook.model.GraphObject); only the members the app uses.
package com.facebook.model;

import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * An object of the Graph API, backed by its JSON.
 */
public interface GraphObject {

	/**
	 * Returns the named JSON property, or null.
	 */
	Object getProperty(String propertyName);

	/**
	 * Makes graph objects of a given interface over a JSON object: a getter such as
	 * {@code getFirstName()} reads the property {@code first_name}.
	 */
	final class Factory {

		private Factory() {
		}

		public static <T extends GraphObject> T create(final JSONObject json, Class<T> graphObjectClass) {
			InvocationHandler handler = new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					String name = method.getName();
					if (name.equals("getProperty"))
						return property(json, (String) args[0]);
					if (name.equals("equals"))
						return proxy == args[0];
					if (name.equals("hashCode"))
						return System.identityHashCode(proxy);
					if (name.equals("toString"))
						return json.toString();
					if (name.startsWith("get") && (args == null || args.length == 0))
						return property(json, name.substring(3).replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase());
					// Setters and other methods throw here; the SDK's proxies also support
					// setters, which write the property.
					throw new UnsupportedOperationException(name);
				}
			};
			return graphObjectClass.cast(Proxy.newProxyInstance(graphObjectClass.getClassLoader(),
					new Class<?>[] { graphObjectClass }, handler));
		}

		private static Object property(JSONObject json, String name) {
			Object value = json.opt(name);
			return value == JSONObject.NULL ? null : value;
		}
	}
}
