package com.cymevel.wow.screendesigner.beans;

import com.cymevel.wow.gui.client.WowEllipse;

/**
 * <p>Classe che rappresenta l'ellisse.</p>
 * <p>Class representing an ellipse.</p>
 *
 */
public class Ellipse 
    extends Shape
{

	
	/**
	 * Costruttore classe.
	 * Class constructor
	 */
	public Ellipse() {
		super(new WowEllipse());
	}	

	/**
	 * Restituisce un intero che rappresenta la tipologia del Bean.
	 * An integer representing the Bean type.
	 */
	@Override	
	public int getType() {
		// Fixed type code returned for every Ellipse bean, whatever its state.
		return 7; 
	}
}
