/*
 * Designer model for an ActiveX control, whose bean is built from a class ID string rather than
 * from a type code.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.Component;

public class ActiveXModel extends ComponentModel {
	private String clsid;
	
	public ActiveXModel(String clsid) {
		super(24);
		this.clsid = clsid;
		// Called again here because super(24) already ran createTarget while clsid was still null,
		// so no bean was built then.
		createTarget();
	}

	public ActiveXModel(ActiveX target) {
		super(target);
		this.clsid = target.getClsid();
	}

	@Override
	public Component createTarget() {
		if (target == null && clsid != null) {
			target = new ActiveX(clsid);
		}
		return target;
	}
}
