/*
 * Row style for ChoiceAdapter: plain rows, or rows that show a single-choice check mark.
 */
package com.galmebex.android.adapters;

public enum ChoiceMode
{
	CHOICE_MODE_NONE, CHOICE_MODE_SINGLE
}
