/*
 * Wraps a QiblaCompassView as a B4A view that can be created either in code or from the visual
 * designer, and passes bearing, latitude, longitude and screen resolution straight to it.
 * _initialize builds the compass view and sets it as the wrapped object. DesignerCreateView then
 * puts the compass in the placeholder panel's parent at the panel's bounds and removes the panel.
 * The position and size accessors read and write the view's BALayout.LayoutParams directly, so the
 * view must already be in a parent through AddToParent.
 */
package com.BrimeBex;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.galnelia.persiancalendar.view.QiblaCompassView;

@anywheresoftware.b4a.BA.Author("sam example")
@anywheresoftware.b4a.BA.ShortName("BrimeBex")
@anywheresoftware.b4a.BA.Version(2.0f)
@anywheresoftware.b4a.BA.ActivityObject
public class BrimeBex extends ViewWrapper<QiblaCompassView> implements Common.DesignerCustomView{

    /**
     * A view that shows a Qibla compass
     *
     */
     
     private QiblaCompassView cv;
     private BA ba;
     private String eventName;

    @Override
	public void Initialize(BA ba, String EventName) {
		// Passes null as the wrapper argument, which _initialize does not read.
		_initialize(ba, null, EventName);
	}

	/**
     * A view that shows a Qibla compass
     *
     */
	@Override
	@BA.Hide
	public void _initialize(BA ba, Object Wrapper, String EventName) {
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		cv = new QiblaCompassView(ba.context);
		setObject(cv);
	}
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props){
		// Uses the placeholder panel's left, top, width and height so the compass takes the
		// panel's exact place in the same parent.
		AddToParent((ViewGroup)base.getObject().getParent(),base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
		// The panel is removed only after the compass is added, leaving the compass alone in that
		// spot.
		base.RemoveView();
	}
	@BA.Hide
	public void AddToParent(ViewGroup parent,@BA.Pixel int Left,@BA.Pixel  int Top,@BA.Pixel  int Width,@BA.Pixel  int Height){
		parent.addView(cv, new BALayout.LayoutParams(Left,Top,Width,Height));
	}
	@Override
	public void setLeft(int Left) {
		((BALayout.LayoutParams) cv.getLayoutParams()).left = Left;
		// Setting the field alone does not move the view; requestLayout on the parent makes
		// BALayout apply the new value.
		cv.getParent().requestLayout();
	}
	@Override
	public int getLeft() {
		return ((BALayout.LayoutParams) cv.getLayoutParams()).left;
	}
	@Override
	public void setTop(int Top) {
		((BALayout.LayoutParams) cv.getLayoutParams()).top = Top;
		cv.getParent().requestLayout();
	}
	@Override
	public int getTop() {
		return ((BALayout.LayoutParams) cv.getLayoutParams()).top;
	}
	@Override
	public void setWidth(int width) {
		((BALayout.LayoutParams) cv.getLayoutParams()).width = width;
		cv.getParent().requestLayout();
	}
	@Override
	public int getWidth() {
		return ((BALayout.LayoutParams) cv.getLayoutParams()).width;
	}
	@Override
	public void setHeight(int height) {
		((BALayout.LayoutParams) cv.getLayoutParams()).height = height;
		cv.getParent().requestLayout();
	}
	@Override
	public int getHeight() {
		return ((BALayout.LayoutParams) cv.getLayoutParams()).height;
	}
	public void setBearing(float bearing){cv.setBearing(bearing);}
	public void setLatitude(double latitude){cv.setLatitude(latitude);}
	public void setLongitude(double longitude){cv.setLongitude(longitude);}
	public void setScreenResolution(int screenWidth,int screenHeight){cv.setScreenResolution(screenWidth, screenHeight);}
}
