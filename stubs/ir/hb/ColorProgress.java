// Stand-in for the B4A ColorProgress library (no registry serves it).
package ir.hb;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class ColorProgress {
	/** Tints the bar's indeterminate drawable with color. */
	public void ChangeIndeterminatePBColor(Object progressBar, int color) {
		((ProgressBar) progressBar).setIndeterminateTintList(ColorStateList.valueOf(color));
	}
}
