/*
 * Declares setters that write an Object, boolean, double or int into a Target.
 */
package app.sort;

import app.reflect.Settable;

public interface ValueSetter extends Settable {
	public void setObject(Target targ,Object val);
	public void setBoolean(Target targ,boolean val);
	public void setDouble(Target targ,double val);
	public void setInt(Target targ,int val);
}
