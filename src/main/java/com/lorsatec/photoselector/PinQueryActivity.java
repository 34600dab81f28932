/*
 * Empty FragmentActivity subclass that adds no behaviour of its own.
 */
package com.lorsatec.photoselector;

import androidx.fragment.app.FragmentActivity;

public class PinQueryActivity extends FragmentActivity {}
