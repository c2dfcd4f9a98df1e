/*
 * Gives JavaBeans introspection the editable month-calendar properties. The date-component
 * descriptors come first, then seven more, each naming its accessor methods.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class MonthCalendarBeanInfo extends DateComponentBeanInfo {

	/** {@inheritDoc} */
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> pds)
		throws IntrospectionException {
		super.getPropertyDescriptors(pds);
		// Accessors are looked up by name on MonthCalendar, so renaming any of them makes the
		// constructor throw IntrospectionException.
		Class<?> cls = getBeanClass();
		// firstDayOfWeek
		pds.add(new PropertyDescriptor("firstDayOfWeek", cls,
				"getFirstDayOfWeek", "setFirstDayOfWeek"));
		// maxSelectionCount
		pds.add(new PropertyDescriptor("maxSelectionCount", cls,
				"getMaxSelectionCount", "setMaxSelectionCount"));
		// monthDelta
		pds.add(new PropertyDescriptor("monthDelta", cls,
				"getMonthDelta", "setMonthDelta"));
		// multiSelection
		pds.add(new PropertyDescriptor("multiSelection", cls,
				"isMultiSelection", "setMultiSelection"));
		// noToday
		pds.add(new PropertyDescriptor("noToday", cls,
				"isNoToday", "setNoToday"));
		// noTodayCircle
		pds.add(new PropertyDescriptor("noTodayCircle", cls,
				"isNoTodayCircle", "setNoTodayCircle"));		
		// weekNumbers
		pds.add(new PropertyDescriptor("weekNumbers", cls,
				"isWeekNumbers", "setWeekNumbers"));
	}	
	
	/** {@inheritDoc} */
	protected Class<?> getBeanClass() {
		// Supplies the class whose methods every descriptor here and in the parent classes is
		// bound to.
		return MonthCalendar.class;
	}
}
