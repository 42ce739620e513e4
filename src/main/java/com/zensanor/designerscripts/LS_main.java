/*
 * Lays out the main designer layout. It scales every view at rate 0.3, then pins panel11 to fill
 * the whole screen and places c1 at the top-left, 84% wide and 40% tall.
 */
package com.zensanor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("c1").vw.setLeft((int)((0d / 100 * width)));
// With a width of 1000, c1 gets 840 - 0 = 840 pixels; the subtraction of the 0% left edge keeps
// the right-minus-left form.
views.get("c1").vw.setWidth((int)((84d / 100 * width) - (0d / 100 * width)));
views.get("panel11").vw.setLeft((int)((0d / 100 * width)));
views.get("panel11").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("panel11").vw.setTop((int)((0d / 100 * height)));
views.get("panel11").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
views.get("c1").vw.setTop((int)((0d / 100 * height)));
views.get("c1").vw.setHeight((int)((40d / 100 * height) - (0d / 100 * height)));
}
}
