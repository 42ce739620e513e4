// Stand-in for the B4A runtime's IntentWrapper (no registry serves it).
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
	private Intent object;

	public void setObject(Intent object) {
		this.object = object;
	}

	public Intent getObject() {
		return object;
	}
}
