// Stand-in for the Facebook SDK 3.x (com.facebook.model.GraphUser); only the members the app uses.
package com.facebook.model;

/**
 * A Facebook user; other fields (email, gender) are read with {@link #getProperty}.
 */
public interface GraphUser extends GraphObject {

	String getId();

	String getFirstName();

	String getLastName();

	/** The birthday as MM/DD/YYYY. */
	String getBirthday();
}
