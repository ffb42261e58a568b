package com.tn.ff.tour;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registration screen, opened by the splash when the user is not logged in.
 */
public class ShuvoRegistrationActivity extends AppCompatActivity {
}
