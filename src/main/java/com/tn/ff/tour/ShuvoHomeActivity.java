package com.tn.ff.tour;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen, opened by the splash when the user is logged in.
 */
public class ShuvoHomeActivity extends AppCompatActivity {
}
