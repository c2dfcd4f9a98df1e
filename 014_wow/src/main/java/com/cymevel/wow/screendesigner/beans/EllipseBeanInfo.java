package com.cymevel.wow.screendesigner.beans;

/**
 * <p>BeanInfo di {@link Ellipse}.</p>
 * <p>BeanInfo for {@link Ellipse}.</p>
 *
 */
public class EllipseBeanInfo 
	extends ShapeBeanInfo
{

	/**
	 * All descriptors come from ShapeBeanInfo; only the bean class differs.
	 */
	@Override
	protected Class<?> getBeanClass() {
		return Ellipse.class;
	}

}
