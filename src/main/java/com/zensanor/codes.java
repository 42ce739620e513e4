/*
 * Reusable UI and text helpers: gradient backgrounds built from two colors and an orientation
 * name, styled labels, panels added to a scroll view, progress-bar tinting, a status-bar flag, a
 * size ratio, digit conversion and a month-name lookup. _txtcolor stores a panel's colors as
 * "first/second" in its tag, and _setcaretgradient splits that same format back into colors.
 * _initialize must run first so the instance has the BA that _settranslucentstatustrue and
 * _txtcolor use for the context and activity sizes.
 */
package com.zensanor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import ir.hb.ColorProgress;

import java.lang.reflect.Method;
import java.util.HashMap;

public class codes extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub lookup table shared by every instance and filled once by the first innerInitialize.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public com.zensanor.main _main = null;
public com.zensanor.home _home = null;
public com.zensanor.codemodule _codemodule = null;
public com.zensanor.dialogs _dialogs = null;
public com.zensanor.firebasemessaging _firebasemessaging = null;
public com.zensanor.act_azan _act_azan = null;
public com.zensanor.noti _noti = null;
public com.zensanor.starter _starter = null;
public com.zensanor.httputils2service _httputils2service = null;
// Persian name of a lowercase English month name, or an empty string
public String  _adtofamount(String _s) throws Exception{
String _f = "";
// Input matching none of the twelve names leaves _f as the empty string.
switch (BA.switchObjectToInt(_s,"january","february","april","march","may","june","july","august","september","october","november","december")) {
case 0: {
_f = "\u0698\u0627\u0646\u0648\u06cc\u0647";
 break; }
case 1: {
_f = "\u0641\u0648\u0631\u06cc\u0647";
 break; }
case 2: {
_f = "\u0622\u0648\u0631\u06cc\u0644";
 break; }
case 3: {
_f = "\u0645\u0627\u0631\u0633";
 break; }
case 4: {
_f = "\u0645\u0647";
 break; }
case 5: {
_f = "\u0698\u0648\u0626\u0646";
 break; }
case 6: {
_f = "\u062c\u0648\u0644\u0627\u06cc";
 break; }
case 7: {
_f = "\u0627\u0648\u062a";
 break; }
case 8: {
_f = "\u0633\u067e\u062a\u0627\u0645\u0628\u0631";
 break; }
case 9: {
_f = "\u0627\u06a9\u062a\u0628\u0631";
 break; }
case 10: {
_f = "\u0646\u0648\u0627\u0645\u0628\u0631";
 break; }
case 11: {
_f = "\u062f\u0633\u0627\u0645\u0628\u0631";
 break; }
}
;
return _f;
}
public String  _changeprogresscolor(anywheresoftware.b4a.objects.ProgressBarWrapper _p1,int _c1) throws Exception{
ColorProgress _cp = null;
_cp = new ColorProgress();
// The underlying Android ProgressBar is passed, and only its indeterminate drawable is recolored.
_cp.ChangeIndeterminatePBColor(_p1.getObject(),_c1);
return "";
}
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// a holds two colors as "first/second"; the gradient runs from the second to the first
public anywheresoftware.b4a.objects.drawable.GradientDrawable  _setcaretgradient(String _a) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
String[] _clr = null;
int[] _pcolor = null;
int[] _colors = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_clr = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_a);
// Each part is parsed as a double and truncated to int, so "10.0/20" yields 10 and 20; fewer than
// two parts makes the index throw.
_pcolor = new int[]{(int)(Double.parseDouble(_clr[0])),(int)(Double.parseDouble(_clr[1]))};
// TL_BR starts at the top-left corner, so the second color is placed there.
_colors = new int[]{_pcolor[1],_pcolor[0]};
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),_colors);
return _g;
}
public anywheresoftware.b4a.objects.drawable.GradientDrawable  _setcaretgradient2(int _a,int _b,String _c,boolean _rounded) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
int[] _colors = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// As in _setcaretgradient, _b is the start color and _a the end; _c must name a
// GradientDrawable.Orientation constant such as "TL_BR".
_colors = new int[]{_b,_a};
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_c),_colors);
if (_rounded) { 
_g.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent(180));};
return _g;
}
public String  _setcaretgradient3(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _topcolor,int _cometocolor,String _orientation,boolean _rounded) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
int[] _colors = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Unlike the other two gradient helpers, these colors keep their order, so _topcolor starts the
// gradient.
_colors = new int[]{_topcolor,_cometocolor};
// The label is restyled on every call (asset font, white text, size 15, horizontally centered)
// before the gradient replaces its background.
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("bkoodb.ttf"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize(15);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_orientation),_colors);
if (_rounded) { 
_g.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));};
_lbl.setBackground(_g.getObject());
return "";
}
public String  _settranslucentstatustrue() throws Exception{
anywheresoftware.b4j.object.JavaObject _w = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
// The translucent-status flag exists from KitKat on, so older versions skip the window change.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=android.os.Build.VERSION_CODES.KITKAT) { 
_w = new anywheresoftware.b4j.object.JavaObject();
// getWindow is called on the context taken from ba, which only an Activity provides.
_w.InitializeContext(ba);
_jo = _w.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.RunMethod("setFlags",new Object[]{android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_jo.RunMethod("setFlags",new Object[]{0,0});
 };
return "";
}
public int  _squer(int _size,int _a,int _b) throws Exception{
// The ratio is scaled before truncating: size 10, a 2, b 3 gives (int)(1.5 * 10) = 15.
return (int) (_b/(double)_a*_size);
}
// replaces Persian digits with ASCII digits
public String  _tabdil(String _s) throws Exception{
return _s.replace("\u06f0","0").replace("\u06f1","1").replace("\u06f2","2").replace("\u06f3","3").replace("\u06f4","4").replace("\u06f5","5").replace("\u06f6","6").replace("\u06f7","7").replace("\u06f8","8").replace("\u06f9","9");
}
public String  _txtcolor(anywheresoftware.b4a.objects.PanelWrapper _pan,int _color1,int _color2,anywheresoftware.b4a.objects.ScrollViewWrapper _sv,int _top,int _left) throws Exception{
int[] _textcol = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _b = null;
_b = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_textcol = new int[]{_color1,_color2};
// For example, colors 10 and 20 give the tag "10/20".
_pan.setTag(BA.NumberToString(_color1)+"/"+BA.NumberToString(_color2));
_b.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),_textcol);
_b.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_pan.setBackground(_b.getObject());
// Width is 20% of the activity width and height is 6% of its height; _left and _top place the
// panel inside the scroll view's inner panel.
_sv.getPanel().AddView(_pan.getObject(),_left,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,getActivityBA()),anywheresoftware.b4a.keywords.Common.PerYToCurrent(6,getActivityBA()));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, then SubNotFound is returned for every name, so no sub runs through this
// method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

private void innerInitialize(BA _ba) throws Exception {
  // The BA is built once per instance, and only the first instance loads the shared sub table; a
  // repeat call only reruns class globals.
  if (ba == null) {
    ba = new BA(_ba, this, htSubs, "com.zensanor.codes");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
  }
        // In shell mode the class globals run by reflection; otherwise they are raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.zensanor.codes.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
}
