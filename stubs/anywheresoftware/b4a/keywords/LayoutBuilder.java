// Stand-in for the B4A runtime's LayoutBuilder (no registry serves it): loads a layout of
// res/layout, where each child of the root is a panel placed by its margins and size (a tag names
// the DesignerCustomView that replaces it), then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view by 1 + rate * ((width + height) / (320dip + 480dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / (Common.Density * (320 + 480)) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}

	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Context context = ba.context;
		ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(
				context.getResources().getIdentifier(name, "layout", BA.packageName), null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			root.removeViewAt(0);
			parent.addView(v, new BALayout.LayoutParams(m.leftMargin, m.topMargin, m.width, m.height));
			String id = context.getResources().getResourceEntryName(v.getId());
			PanelWrapper base = new PanelWrapper();
			base.setObject((ViewGroup) v);
			ViewWrapper<?> vw = base;
			if (v.getTag() != null) {
				Common.DesignerCustomView cv = (Common.DesignerCustomView) Class.forName((String) v.getTag()).getDeclaredConstructor().newInstance();
				cv._initialize(ba, null, id);
				LabelWrapper lw = new LabelWrapper();
				lw.Initialize(ba, "");
				cv.DesignerCreateView(base, lw, new Map());
				vw = (ViewWrapper<?>) cv;
				// The custom view takes the name of the panel that it replaced.
				vw.getObject().setId(v.getId());
			}
			views.put(id, new ViewWrapperAndAnchor(vw));
		}
		width = parent.getWidth();
		height = parent.getHeight();
		Class.forName(BA.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
		return views;
	}
}
