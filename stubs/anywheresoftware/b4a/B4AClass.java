// Stand-in for the B4A runtime's B4AClass (no registry serves it): the base of B4A classes such as db and codes.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		/** The BA of the activity that created this class; its views give the layout size. */
		public BA getActivityBA() {
			return ba;
		}
	}
}
