// Stand-in for the B4A runtime's ViewWrapper (no registry serves it): wraps a view placed in a
// BALayout; Left, Top, Width and Height are its BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
	private T object;

	/** Creates the wrapped view on the BA's context. */
	public abstract void Initialize(BA ba, String EventName);

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) object.getLayoutParams();
	}

	public void setLeft(int left) {
		params().left = left;
		object.requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public void setTop(int top) {
		params().top = top;
		object.requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setWidth(int width) {
		params().width = width;
		object.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setHeight(int height) {
		params().height = height;
		object.requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	public void setBackground(Drawable background) {
		object.setBackground(background);
	}

	public void RemoveView() {
		((ViewGroup) object.getParent()).removeView(object);
	}
}
