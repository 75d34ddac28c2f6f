// Stand-in for the Smart AdServer Android SDK (com.smartadserver.android.library.model.SASAdElement).
package com.smartadserver.android.library.model;

/**
 * One ad as the Smart AdServer delivered it.
 */
public class SASAdElement {
}
