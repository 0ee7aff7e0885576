package app.core;

public interface MeasureProvider
{
    

	/**
	 * Start and end are measured against an owner; length and offset take none.
	 */
	abstract float measureEnd(ta1 owner);
	
	abstract float measureStart(ta1 owner);
	
	abstract float length();
	
	abstract float offset();
}
