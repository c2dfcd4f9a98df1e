/*
 * Exposes an ActiveX control's events as property-sheet entries, with one
 * CobolSourcePropertyDescriptor for each event name in the ActiveXDescriptor found by the
 * control's CLSID. Each entry's id is the event name. Reads and writes map that name to an event
 * index through the descriptor and use the control's AX event store. A control with no descriptor
 * gets no entries, its reads return null and its writes do nothing.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.ActiveXDescriptor;
import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.ActiveXCobolSource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Property source for ActiveX events.
 */
public class ActiveXEventsPropertySource implements IPropertySource
{
	private ActiveX activex;
	private PropertyDescriptor[] descs;
	private ActiveXDescriptor axDesc;

	public ActiveXEventsPropertySource(ActiveX activex)
	{
		this.activex = activex;
		axDesc = WowBeanConstants.getActiveXDescriptor(activex.getClsid());
		String[] events = (axDesc != null ? axDesc.getEventNames() : new String[0]);

		descs = new PropertyDescriptor[events.length];
		int i = 0;
		for (String event : events)
			this.descs[i++] = new CobolSourcePropertyDescriptor(event, event);
	}

	@Override
	public Object getEditableValue()
	{
		return this;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		return descs;
	}

	@Override
	public Object getPropertyValue(Object id)
	{
		if (axDesc != null)
		{
			int eventIdx = axDesc.getEventId((String)id);
			return activex.getAXEvents().getEvent(eventIdx);
		}
		return null;
	}

	@Override
	public boolean isPropertySet(Object id)
	{
		return true;
	}

	@Override
	public void resetPropertyValue(Object id)
	{
	}

	@Override
	public void setPropertyValue(Object id, Object value)
	{
		if (axDesc != null)
		{
			int eventIdx = axDesc.getEventId((String)id);
			ActiveXCobolSource ret = (ActiveXCobolSource)value;
			// A source is stored only if it has procedure or working content; null or a source
			// with neither part removes the event at that index instead.
			if (ret != null && (ret.hasProcedure() || ret.hasWorking()))
				activex.getAXEvents().setEvent(eventIdx, ret);
			else
				activex.getAXEvents().removeEvent(eventIdx);
		}
	}

	@Override
	public String toString()
	{
		return activex.getAXEvents().toString();
	}
}
