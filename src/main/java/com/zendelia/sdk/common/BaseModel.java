/*
 * Empty class with no fields or methods; its instances carry no state.
 */
package com.zendelia.sdk.common;

public class BaseModel {

}
