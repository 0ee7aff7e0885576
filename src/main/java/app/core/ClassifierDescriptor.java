/*
 * Extends r20 with three abstract accessors, one returning another ClassifierDescriptor.
 */
package app.core;

public interface ClassifierDescriptor
    extends r20
{
	abstract ClassifierDescriptor a();

	abstract Eh2 q();
	
	abstract yE2 Q();
    

}
