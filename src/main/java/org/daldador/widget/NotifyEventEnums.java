/*
 * Holds an integer constant for a pack event, valued zero.
 */
package org.daldador.widget;

public interface NotifyEventEnums
{
	int PACK_EVENT	= 0;
}
