// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the source viewer of VelteraEditor.
package com.veltera.plugins.editor;

import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;

public class VelteraProjectionViewer extends ProjectionViewer {

	public VelteraProjectionViewer(Composite parent, IVerticalRuler ruler, IOverviewRuler overviewRuler,
			boolean showsAnnotationOverview, int styles) {
		super(parent, ruler, overviewRuler, showsAnnotationOverview, styles);
	}
}
