/*
 * Wraps a NumberPicker so it can be created from code or from the designer and used as a view in a
 * B4A layout. Initialization builds the picker and hooks its scroll and value-change listeners,
 * which forward to subs named after the lower-cased event name. Position and size live in
 * BALayout.LayoutParams set by AddToParent. The geometry accessors read or write those params and
 * ask the parent to lay out again, while the remaining members hand straight through to the
 * picker.
 */
package ir.seldaria.numberpicker;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.shawnlin.numberpicker.NumberPicker;

@BA.ShortName("Seldaria_numberpicker")
@BA.Version(2.1f)
@BA.Author("Example Developer")
public class Seldaria_numberpickerWrapper extends ViewWrapper<NumberPicker> implements Common.DesignerCustomView {
    /**
     * The picker this wrapper creates; it is also passed to setObject, so it and the wrapped
     * object are the same view.
     */
    private NumberPicker numberPicker;
    /**
     * Event prefix, lower-cased with BA.cul in _initialize; both listeners build sub names from
     * it.
     */
    private String eventName;
    /**
     * Kept so the listeners can check for event subs and raise them later.
     */
    private BA ba;

    /**
     * Code-side entry point; it passes a null host and shares all setup with _initialize.
     */
    @Override
    public void Initialize(BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }
    @Override
    @BA.Hide
    public void _initialize(BA ba, Object Host, String EventName) {
        eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        numberPicker = new NumberPicker(ba.context);
        setObject(numberPicker);

        // Both listeners are attached once here; whether a matching sub exists is checked each
        // time an event fires, not at this point.
        AddScrollListener();
        AddValueChangeListener();
    }
    @Override
    public void DesignerCreateView(PanelWrapper designerTemplateView, LabelWrapper designerLabel, Map designerProperties) {
        AddToParent((ViewGroup)designerTemplateView.getObject().getParent(), designerTemplateView.getLeft(), designerTemplateView.getTop(), designerTemplateView.getWidth(), designerTemplateView.getHeight());
        designerTemplateView.RemoveView();
    }
    @BA.Hide
    public void AddToParent (ViewGroup parent, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height){
        BALayout.LayoutParams lp = new BALayout.LayoutParams(left,top,width,height);
        parent.addView(numberPicker, lp);
    }
    @Override
    public void setLeft(int left) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        lp.left = left;
        numberPicker.getParent().requestLayout();
    }
    @Override
    public int getLeft() {
        // Returns the value stored in the params rather than a measured position, so it reflects
        // the last value set even before layout has run.
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        return lp.left;
    }
    @Override
    public void setTop(int top) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        lp.top = top;
        numberPicker.getParent().requestLayout();
    }
    @Override
    public int getTop() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        return lp.top;
    }
    @Override
    public void setWidth(int width) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        lp.width = width;
        numberPicker.getParent().requestLayout();
    }
    @Override
    public int getWidth() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        return lp.width;
    }
    @Override
    public void setHeight(int height) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        lp.height = height;
        numberPicker.getParent().requestLayout();
    }
    @Override
    public int getHeight() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams)numberPicker.getLayoutParams();
        return lp.height;
    }
    /**
     * Invalidates after setting the color so the picker redraws with it.
     */
    public void setBackgroundColor(int Color) {
        numberPicker.setBackgroundColor(Color);
        numberPicker.invalidate();

    }
    public boolean isHorizontalMode() {
        return numberPicker.isHorizontalMode();
    }
    public boolean isAscendingOrder() {
        return numberPicker.isAscendingOrder();
    }
    public int getDividerColor() {
        return numberPicker.getDividerColor();
    }
    public float getDividerDistance() {
        return numberPicker.getDividerDistance();
    }
    public float getDividerThickness() {
        return numberPicker.getDividerThickness();
    }
    public int getOrder() {
        return numberPicker.getOrder();
    }
    public int getOrientation() {
        return numberPicker.getOrientation();
    }
    public int getWheelItemCount() {
        return numberPicker.getWheelItemCount();
    }
    public NumberPicker.Formatter getFormatter() {
        return numberPicker.getFormatter();
    }
    public boolean isFadingEdgeEnabled() {
        return numberPicker.isFadingEdgeEnabled();
    }
    public boolean isScrollerEnabled() {
        return numberPicker.isScrollerEnabled();
    }
    public int getSelectedTextColor() {
        return numberPicker.getSelectedTextColor();
    }
    public float getSelectedTextSize() {
        return numberPicker.getSelectedTextSize();
    }
    public int getTextColor() {
        return numberPicker.getTextColor();
    }
    public float getTextSize() {
        return numberPicker.getTextSize();
    }
    public Typeface getTypeface() {
        return numberPicker.getTypeface();
    }
    public void setDividerColor(@ColorInt int Color) {
        numberPicker.setDividerColor(Color);
    }
    public void setDividerColorResource(@ColorRes int Color) {
        numberPicker.setDividerColorResource(Color);
    }
    public void setDividerDistance(int Size) {
        numberPicker.setDividerDistance(Size);
    }
    public void setDividerThickness(int Size) {
        numberPicker.setDividerThickness(Size);
    }
    public void setOrder(int Direction) {
        numberPicker.setOrder(Direction);
    }
    public void setOrientation(int Orientation) {
        numberPicker.setOrientation(Orientation);
    }
    public void setWheelItemCount(int Count) {
        numberPicker.setWheelItemCount(Count);
    }
    /**
     * The String and int overloads are chosen by argument type; the int one takes a string
     * resource id.
     */
    public void setFormatter(String Text) {
        numberPicker.setFormatter(Text);
    }
    public void setFormatter(@StringRes int Text) {
        numberPicker.setFormatter(Text);
    }
    public void setFadingEdgeEnabled(boolean Value) {
        numberPicker.setFadingEdgeEnabled(Value);
    }
    public void setScrollerEnabled(boolean Value) {
        numberPicker.setScrollerEnabled(Value);
    }
    public void setSelectedTextColor(@ColorInt int Color) {
        numberPicker.setSelectedTextColor(Color);
    }
    public void setSelectedTextColorResource(@ColorRes int Color) {
        numberPicker.setSelectedTextColorResource(Color);
    }
    /**
     * A float argument picks this overload, which takes a size.
     */
    public void setSelectedTextSize(float Size) {
        numberPicker.setSelectedTextSize(Size);
    }
    /**
     * An int argument picks this overload and is taken as a dimension resource id, so
     * setSelectedTextSize(20) does not mean 20 units; pass 20f for a size.
     */
    public void setSelectedTextSize(@DimenRes int Size) {
        numberPicker.setSelectedTextSize(Size);
    }
    public void setTextColor(@ColorInt int Color) {
        numberPicker.setTextColor(Color);
    }
    public void setTextColorResource(@ColorRes int Color) {
        numberPicker.setTextColorResource(Color);
    }
    public void setTextSize(float Size) {
        numberPicker.setTextSize(Size);
    }
    /**
     * As with selected text size, an int here is a dimension resource id and a float is a size.
     */
    public void setTextSize(@DimenRes int Size) {
        numberPicker.setTextSize(Size);
    }
    public void setTypeface(Typeface TypeFace) {
        numberPicker.setTypeface(TypeFace);
    }
    /**
     * The typeface overloads take a Typeface, a path string or a string resource id, each path
     * form with or without a style.
     */
    public void setTypeface(String Path , int style) {
        numberPicker.setTypeface(Path , style);
    }
    public void setTypeface(String Path) {
        numberPicker.setTypeface(Path);
    }
    public void setTypeface(@StringRes int Path, int style) {
        numberPicker.setTypeface(Path, style);
    }
    public void setTypeface(@StringRes int Path) {
        numberPicker.setTypeface(Path);
    }
    public void setValue(int Value) {
        numberPicker.setValue(Value);
    }
    public int getValue() {
        return numberPicker.getValue();
    }
    public int getMinValue() {
        return numberPicker.getMinValue();
    }
    public void setMinValue(int Value){
        // Invalidates after changing the lower bound so the wheel redraws.
        numberPicker.setMinValue(Value);
        numberPicker.invalidate();
    }
    public int getMaxValue() {
        return numberPicker.getMaxValue();
    }
    public void setMaxValue(int Value){
        // Invalidates after changing the upper bound so the wheel redraws.
        numberPicker.setMaxValue(Value);
        numberPicker.invalidate();
    }
    public void setDisplayedValues(String[] Values){
        numberPicker.setDisplayedValues(Values);
    }
    public String[] getDisplayedValues() {
        return numberPicker.getDisplayedValues();
    }
    public void setWrapSelectorWheel(boolean value){
        numberPicker.setWrapSelectorWheel(value);
    }

    @BA.Hide
    public void AddScrollListener() {
        // For an event name given as "Picker", stored as "picker", the sub looked up is
        // "picker_onscroll", and it receives the scroll state as its only argument.
        numberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                String event = eventName.toLowerCase() + "_onscroll";
                // When no such sub exists, the scroll state change is dropped without raising
                // anything.
                if (ba.subExists(event)) {
                    ba.raiseEvent(null, eventName + "_onscroll", scrollState);
                }
            }
        });
    }
    @BA.Hide
    public void AddValueChangeListener() {
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The value-change sub, such as "picker_onvaluechange", receives the old value,
                // then the new value.
                String event = eventName.toLowerCase() + "_onvaluechange";
                if (ba.subExists(event)) {
                    ba.raiseEvent(null, eventName + "_onvaluechange", oldVal, newVal);
                }
            }
        });
    }
}
