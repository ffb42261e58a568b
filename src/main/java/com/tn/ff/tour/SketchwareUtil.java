package com.tn.ff.tour;

import android.content.Context;
import android.widget.Toast;

import java.util.Random;

/**
 * Small helpers shared by the screens.
 */
public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	/** A random int from _min to _max, both ends included. */
	public static int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bound is the size of the range. For 500 to 1000 that is nextInt(501), giving 0 to
		// 500, plus 500.
		return random.nextInt(_max - _min + 1) + _min;
	}
}
