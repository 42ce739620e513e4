// Stand-in for the B4A runtime's ScrollViewWrapper (no registry serves it): a ScrollView holding one BALayout panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	public void Initialize(BA ba, String EventName) {
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new BALayout(ba.context));
		setObject(sv);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
