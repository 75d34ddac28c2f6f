/*
 * Shows the sign-up form and, when register is triggered, checks the fields in a fixed order:
 * name, surname, nickname, email, passwords, gender, then the terms box. The first failed check
 * shows an error dialog, focuses that field, plays a shake animation and stops. When every check
 * passes, a progress message is shown and a SignUp task runs with the values, the birthday from
 * the date picker and the site key read in onCreate. The task reports to a RegisterCallback. The
 * activity finishes at once when the session has no site id.
 */
package com.galmebex.android.app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.galmebex.android.AnimResources;
import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.auth.SignUp;

import java.util.regex.Pattern;

public class RegisterActivity extends GalmebexActivity {
	
	private EditText nameField;
	private EditText surnameField;
	private EditText nickField;
	private EditText emailField;
	private EditText password1Field;
	private EditText password2Field;
	private RadioGroup genderGroup;
	private DatePicker birthdayPicker;
	private CheckBox acceptCheckBox;
	/**
	 * Site id from the session, sent with the sign-up; onCreate finishes the activity when it is
	 * null.
	 */
	private String key;
	
	static private final Pattern EMAIL_PATTERN = Pattern
			.compile("^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$", Pattern.CASE_INSENSITIVE);

	public void register() {
		// A tap while progress is showing is ignored, so a pending sign-up is not sent a second
		// time.
		if (!this.isProgressShowing()) {
			String name = this.nameField.getText().toString();
			// Only empty text fails here; text made of spaces passes.
			if (name.length() == 0) {
				this.nameField.requestFocus();
				this.nameField.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				this.showError(this.getResources().getString(AppStrings.name_is_empty));
				return;
			}

			String surname = this.surnameField.getText().toString();
			if (surname.length() == 0) {
				this.showError(this.getResources().getString(AppStrings.surname_is_empty));
				this.surnameField.requestFocus();
				this.surnameField.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				return;
			}
			
			String nick = this.nickField.getText().toString();			
			if (nick.length() == 0) {
				this.showError(this.getResources().getString(AppStrings.nickname_is_empty));
				this.nickField.requestFocus();
				this.nickField.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				return;
			}
			else if (nick.length() < 3 || nick.length() > 14) {
				this.showError(String.format(this.getResources().getString(AppStrings.nickname_length_should_be_between_int_and_int_characters), 3, 14));
				this.nickField.requestFocus();
				this.nickField.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));				
				return;
			}

			String email = this.emailField.getText().toString();
			if (!isValidEmail(email)) {
				this.showError(this.getResources().getString(AppStrings.invalid_email));
				this.emailField.requestFocus();
				this.emailField.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				return;
			}

			String password1 = this.password1Field.getText().toString();
			int passwordLength = password1.length();
			// Allows 6 to 14 characters inclusive, so a 5-character password fails and a
			// 6-character one passes.
			if (passwordLength < 6 || passwordLength > 14) {
				this.showError(String.format(this.getResources().getString(AppStrings.password_length_should_be_between_int_and_int_characters),6, 14));
				this.password1Field.requestFocus();
				this.password1Field.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				return;
			}

			String password2 = this.password2Field.getText().toString();
			// This is checked only after the first password's length has passed.
			if (!password2.equals(password1)) {
				this.showError(this.getResources().getString(AppStrings.passwords_are_different));
				this.password2Field.requestFocus();
				this.password2Field.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				return;
			}

			int genderId = this.genderGroup.getCheckedRadioButtonId();

			com.galmebex.android.api.auth.Gender gender;
			// Only the two known radio ids count. With nothing selected, getCheckedRadioButtonId
			// returns -1 and the error branch runs.
			if (genderId == ResourceIds.male) {
				gender = com.galmebex.android.api.auth.Gender.MALE;
			}
			else if (genderId == ResourceIds.female) {
				gender = com.galmebex.android.api.auth.Gender.FEMALE;
			}
			else {
				this.showError(this.getResources().getString(AppStrings.choose_your_gender));
				this.genderGroup.requestFocus();
				this.genderGroup.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				return;
			}

			// The birthday itself is not checked.
			int day = this.birthdayPicker.getDayOfMonth();
			// DatePicker months are zero-based, with January as 0, and the value is passed on
			// unchanged.
			int month = this.birthdayPicker.getMonth();
			int year = this.birthdayPicker.getYear();
			
			// The terms box is checked last, after the birthday is read.
			if (!this.acceptCheckBox.isChecked()) {
				this.showError(this.getResources().getString(AppStrings.to_register_an_account_you_should_agree_to_the_terms_of_service_));
				this.acceptCheckBox.requestFocus();
				this.acceptCheckBox.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.shake));
				return;
			}
			
			this.showProgress(this.getString(AppStrings.registering_please_wait_ellipsis));

			RegisterCallback callback = new RegisterCallback(this);

			// password2 is sent as well, though at this point it equals password1.
			SignUp t = new SignUp(callback, name, surname, nick, email, password1,
					password2, gender, day, month, year, this.key);
			t.execute();
		}
	}

	public boolean isValidEmail(String email) {
		if (email == null) {
			return false;
		}
		// matches() requires the entire string to fit the pattern, not just a substring of it.
		return EMAIL_PATTERN.matcher(email).matches();
	}

	public void showError(String message) {
		// The dialog title is always registration_error, and the button's listener is a
		// RegisterDialogListener built with this activity.
		new AlertDialog.Builder(this)
		.setTitle(AppStrings.registration_error)
		.setMessage(message)
		.setPositiveButton("Ok",
			new RegisterDialogListener(this))
		.show();	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserSession session = UserSession.getInstance();
		this.key = session.getSiteId();		
		if (this.key == null) {
			// Finishing here skips setContentView, so none of the fields are bound.
			this.finish();
		}
		else {
			this.setContentView(LayoutResources.register);
			ActionBar actionBar = this.getSupportActionBar();
	    	Integer headersColor = session.getHeadersColor();
	    	if (headersColor != null) {
	    		actionBar.setBackgroundDrawable(createActionBarBackground(headersColor));
	    	}
	    	else {
	    		actionBar.setBackgroundDrawable(createActionBarBackground(getResources().getColor(UserSession.dimGrayColor)));
	    	}
			this.nameField = (EditText) this.findViewById(ResourceIds.name);
			this.surnameField = (EditText) this.findViewById(ResourceIds.surname);
			this.nickField = (EditText) this.findViewById(ResourceIds.nick);
			this.emailField = (EditText) this.findViewById(ResourceIds.email);
			this.password1Field = (EditText) this.findViewById(ResourceIds.password1);
			this.password2Field = (EditText) this.findViewById(ResourceIds.password2);
			this.genderGroup = (RadioGroup) this.findViewById(ResourceIds.gender);
			this.birthdayPicker = (DatePicker) this.findViewById(ResourceIds.birthday);
			this.acceptCheckBox = (CheckBox)this.findViewById(ResourceIds.accept);
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Returning false means this screen shows no options menu.
    	return false;
    }
    
    /**
     * Takes the clicked View, the form of an android:onClick handler; the view itself is not used.
     */
    public void onRegisterButtonClick(View view) {
    	this.register();
	}
}
