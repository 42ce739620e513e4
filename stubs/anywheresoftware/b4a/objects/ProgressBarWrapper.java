// Stand-in for the B4A runtime's ProgressBarWrapper (no registry serves it): an indeterminate ProgressBar.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	public void Initialize(BA ba, String EventName) {
		ProgressBar p = new ProgressBar(ba.context);
		p.setIndeterminate(true);
		setObject(p);
	}
}
