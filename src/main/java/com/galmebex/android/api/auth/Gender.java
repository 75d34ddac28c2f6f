/*
 * Two-value choice that SignUp turns into its numeric sex parameter.
 */
package com.galmebex.android.api.auth;

public enum Gender { MALE, FEMALE }
