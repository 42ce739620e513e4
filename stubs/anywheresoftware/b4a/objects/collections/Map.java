// Stand-in for the B4A runtime's Map (no registry serves it): the designer properties of a custom view.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map extends LinkedHashMap<Object, Object> {
}
