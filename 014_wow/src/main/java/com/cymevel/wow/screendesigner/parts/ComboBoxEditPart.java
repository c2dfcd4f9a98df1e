package com.cymevel.wow.screendesigner.parts;

import com.veltera.plugins.editor.util.BeanSnapshoter;
import com.cymevel.wow.screendesigner.beans.ComboBox;
import com.cymevel.wow.screendesigner.beans.types.ComboBoxStyle;
import com.cymevel.wow.screendesigner.model.ComboBoxModel;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;

/**
 * Specific edit part for ComboBoxes, to override <code>setImage(ImageFigure figure,
 * Component component)</code> method.
 * This is needed because a non SIMPLE ComboBox has a visible height which is
 * different than its container/snapshot panel height. 
 */
public class ComboBoxEditPart extends ComponentEditPart {

	protected void setImage(ImageFigure figure, Component component) {
		ComboBox combo = (ComboBox) getCastedModel().getTarget();
		// The panel bounds use the visible combo height, while the preferred size keeps the full
		// model height. The snapshot is therefore cropped to the visible combo.
		if (combo.getStyle() != ComboBoxStyle.SIMPLE) {  // 1 editable or read only instance in the image; crop it
			JComponent panel = new JPanel();
			panel.setLayout(new GridLayout(1, 0));
			Dimension size = getCastedModel().getSize();
			int compHeight = combo.getComboHeight(size.height);
			panel.setBounds(0, 0, size.width, compHeight);
			panel.setPreferredSize(new java.awt.Dimension(size.width, size.height));
			figure.setAlignment(PositionConstants.LEFT);
			panel.add(component);
			panel.setBackground(component.getBackground());
			panel.doLayout();
			Image image = figure.getImage();
			// SWT images hold native resources until disposed, so the previous snapshot is
			// released before it is replaced.
			if (image != null && !image.isDisposed())
				image.dispose();
			// Unlike the base class, no transparency flag is passed here.
			image = BeanSnapshoter.takeSWTPictureOf(panel); 
			figure.setImage(image);
		} else
			// use the standard component edit part functionality
			super.setImage(figure, component);
	}

	
	private ComboBoxModel getCastedModel() {
		return (ComboBoxModel) getModel();
	}
}
