package com.galmebex.android.app;

/**
 * The login screen.
 */
public class LoginActivity extends GalmebexActivity {
}
