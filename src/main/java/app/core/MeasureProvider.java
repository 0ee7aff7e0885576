/*
 * Declares four float measurements; the start and end ones take a LayoutDirection, while the other
 * two take none.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface MeasureProvider
{
    

	abstract float measureEnd(LayoutDirection owner);
	
	abstract float measureStart(LayoutDirection owner);
	
	abstract float length();
	
	abstract float offset();
}
