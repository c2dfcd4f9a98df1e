package com.cymevel.wow.screendesigner.programimport.models;

/**
 * Include this interface to generate ui code from a control instance.
 */
public interface IGenerateCode {
	/**
	 * Generate control code.
	 *
	 * @return generated code
	 */
	String getUICode();
}
