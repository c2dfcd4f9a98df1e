/*
 * Holds the single FormModel passed at construction and returns it unchanged.
 */
package com.cymevel.wow.screendesigner.model;

public class RootModel
{
	private FormModel formModel;

	public RootModel(FormModel formModel)
	{
		this.formModel = formModel;
	}

	public FormModel getFormModel()
	{
		return this.formModel;
	}
}
