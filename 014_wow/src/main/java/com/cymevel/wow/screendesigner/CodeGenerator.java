/*
 * Turns a ScreenProgram model into COBOL source text and writes it to the project's source folder,
 * optionally splitting each form's working-storage and procedure code into copy files in the first
 * local copy folder. generate(StringBuilder) emits the divisions in a fixed order and places the
 * program's custom code areas between them. It hands per-form data and procedure output to the
 * private helpers. The public static helpers take the formatter and target builder as parameters
 * and emit tagged data items, event dispatch blocks and paragraph names. The WowCobolFormatter
 * built in the constructor is the shared state: it formats every line and collects resource paths
 * registered through getResourceCode, which generate reads when it builds the resource load and
 * dispose calls.
 */
package com.cymevel.wow.screendesigner;

import com.veltera.interfaces.compiler.ICompiler;
import com.veltera.interfaces.compiler.IDataDivision;
import com.veltera.interfaces.compiler.IDataSection;
import com.veltera.interfaces.compiler.IPcc;
import com.veltera.interfaces.compiler.IVariableDeclaration;
import com.veltera.interfaces.compiler.IVariableDeclarationList;
import com.veltera.plugins.editor.util.CobolFormatter;
import com.veltera.plugins.editor.util.intf.Factory;
import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Container;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.WowCobolFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class CodeGenerator {

	/**
	 * Sentinel value that getStringCode treats like null: a property holding exactly this text
	 * produces no item at all.
	 */
	public static final String BLANK = "<<Blank>>";

	/**
	 * Four-space indent placed before statements in the generated procedure code; deeper nesting
	 * levels use longer literal space strings.
	 */
	private static final String FIX = "    ";

	/**
	 * The maximum indent area in the ANSI format area A - area B
	 */
	public static final int MAX_ANSI_INDENT = 24;

	/**
	 * The file extension of the ScreenProgram COBOL file
	 */
	public static final String PROGRAM_EXTENSION = ".cbl";

	/**
	 * The file extension of the Form Working Storage COBOL file
	 */
	public static final String FORM_WRK_EXTENSION = ".wrk";

	/**
	 * The file extension of the Form Procedural COBOL file
	 */
	public static final String FORM_PRD_EXTENSION = ".prd";

	/**
	 * Code Area - ScreenProgram.identificationDivisionCode
	 */
	public static final String ID_DIV_AREA = "WOWIDD";

	/**
	 * Code Area - ScreenProgram.configurationSectionCode
	 */
	public static final String CONF_SEC_AREA = "WOWCFS";

	/**
	 * Code Area - ScreenProgram.specialNamesCode
	 */
	public static final String SPEC_NS_AREA = "WOWSPN";

	/**
	 * Code Area - ScreenProgram.inputOutputSectionCode
	 */
	public static final String IO_SEC_AREA = "WOWIOS";

	/**
	 * Code Area - ScreenProgram.fileControlCode
	 */
	public static final String FILE_CTL_AREA = "WOWFCT";

	/**
	 * Code Area - ScreenProgram.ioControlCode
	 */
	public static final String IO_CTL_AREA = "WOWICT";

	/**
	 * Code Area - ScreenProgram.fileSectionCode
	 */
	public static final String FILE_SEC_AREA = "WOWFLS";

	/**
	 * Code Area - ScreenProgram.workingStorageSectionCode
	 */
	public static final String WRK_SEC_AREA = "WOWPWS";

	/**
	 * Code Area - ScreenProgram.linkageSectionCode
	 */
	public static final String LKS_SEC_AREA = "WOWLNS";

	/**
	 * Code Area - ScreenProgram.screenSectionCode
	 */
	public static final String SCR_SEC_AREA = "WOWSCS";

	/**
	 * Code Area - ScreenProgram.declarativesCode
	 */
	public static final String DECLS_AREA = "WOWDCL";

	/**
	 * Code Area - ScreenProgram.programInitializationCode
	 */
	public static final String PGM_INIT_AREA = "WOWPPI";

	/**
	 * Code Area - ScreenProgram.programShutdownCode
	 */
	public static final String PGM_SHDN_AREA = "WOWPPS";

	/**
	 * Code Area - ScreenProgram.procedureDivisionCode
	 */
	public static final String PROC_DIV_AREA = "WOWPPR";

	/**
	 * Code Area tag - events extension, working storage
	 */
	public static final String EVT_WRK_TAG = "WOWEWS";

	/**
	 * Code Area tag - events extension, procedure
	 */
	public static final String EVT_PRD_TAG = "WOWEVT";

	/**
	 * Default Code Area tag for custom code
	 */
	public static final String WOWCODE_TAG = "WOWCOD";

	/**
	 * The ScreenProgram to be generated
	 */
	private ScreenProgram screenProgram;

	/**
	 * If the generated COBOL code should be used for checking purposes
	 */
	private boolean generateForChecking;

	/**
	 * The folder where the source COBOL code should be generated
	 */
	private IContainer sourceFolder;

	/**
	 * The folder where the local copy files should be generated
	 */
	private IContainer copyFolder;

	/**
	 * The source code case
	 */
	private int genCase;

	/**
	 * If the old style (wp-) paragraph names should be used, to keep backward
	 * compatibility
	 */
	private boolean oldStyleParNames;

	/**
	 * If the paragraph names should be left untruncated
	 */
	private boolean untruncatedParNames;

	/**
	 * The code formatter used for Cobol code generation
	 */
	private WowCobolFormatter formatter;

	/**
	 * Constructor, with generateForChecking off
	 * 
	 * @param program
	 *            The <code>ScreenProgram</code> to be used for code generation
	 */
	public CodeGenerator(ScreenProgram program) {
		this(program, false);
	}

	/**
	 * Constructor
	 * 
	 * @param program
	 *            The <code>ScreenProgram</code> to be used for code generation
	 * @param generateForChecking
	 *            If the generated code will be used for checking
	 */
	public CodeGenerator(ScreenProgram program, boolean generateForChecking) {
		screenProgram = program;
		this.generateForChecking = generateForChecking;

		// If either folder lookup throws, the stack trace is printed and construction goes on with
		// that folder left null. generate() then returns null instead of a file, and copyFile
		// skips copying when copyFolder is null.
		try {
			sourceFolder = PluginUtilities.getSourceFolder(screenProgram
					.getProject());
			copyFolder = PluginUtilities
					.getFirstLocalCopyFolder(screenProgram.getProject());
		} catch (CoreException e) {
			e.printStackTrace();
		}

		genCase = screenProgram.getSourceCase();
		oldStyleParNames = screenProgram.isOldStyleParagraphNames();
		untruncatedParNames = screenProgram.isUntruncatedParagraphNames();
		// The formatter gets the program's source case and is reused for every line this instance
		// emits, so resource paths registered through it accumulate for the life of this
		// generator.
		formatter = new WowCobolFormatter(genCase);

	}

	/**
	 * Returns the generated source COBOL file
	 * 
	 * @return The COBOL <code>IFile</code>
	 */
	public IFile getProgramFile() throws CoreException {
		
			// Looks up <programName>.cbl directly inside the source folder; a missing member, or a
			// member that is a folder rather than a file, gives null.
			Path path = new Path(getProgramFileName(screenProgram.getProgramName()));
			IResource r = PluginUtilities.findMember(sourceFolder, path);
			if(r instanceof IFile)
				return (IFile) r;
			else
				return null;
	}

	/**
	 * @return The default name of the Quit condition from the COBOL
	 *         program: <code>wow-quit</code>
	 */
	public static String getWowQuitVarName() {
		return "wow-quit";
	}

	/**
	 * @return The default name of the Program Initialization section from the
	 *         COBOL program: <code>program-initialization</code>
	 */
	public static String getProgramInitializationSecName() {
		return "program-initialization";
	}

	/**
	 * @return The default name of the Program Shutdown section from the COBOL
	 *         program: <code>program-shutdown</code>
	 */
	public static String getProgramShutdownSecName() {
		return "program-shutdown";
	}

	/**
	 * @return The default name of the section where the startup windows are
	 *         created: <code>create-windows</code>
	 */
	public static String getCreateWindowsSecName() {
		return "create-windows";
	}

	/**
	 * @return The default name of the section where the startup windows are
	 *         destroyed: <code>destroy-windows</code>
	 */
	public static String getDestroyWindowsSecName() {
		return "destroy-windows";
	}

	/**
	 * @return The default name of the section where the Events are processed:
	 *         <code>process-events</code>
	 */
	public static String getProcessEventsSecName() {
		return "process-events";
	}

	/**
	 * @return The default name of the main section where the whole COBOL
	 *         program is executed: <code>main</code>
	 */
	public static String getMainSecName() {
		return "main";
	}

	/**
	 * @return The default name of the first section in the Procedure Division
	 *         of the COBOL source, where the user can add its own code:
	 *         <code>user-procedures</code>
	 */
	public static String getUserProceduresSecName() {
		return "user-procedures";
	}

	public static String getWidgetHandleName(String widget) {
		return widget + "-h";
	}

	public static String getWidgetIdVarName(String widget) {
		return widget + "-id";
	}

	/**
	 * With old-style names, form "main" gives "wp-create-main"; otherwise it gives
	 * "main-create-window". generate and generateFormProcedureCode both call this, so the perform
	 * statements and the paragraph header they produce always agree.
	 */
	public String getFormCreateParName(String form) {
		return oldStyleParNames ? "wp-create-" + form : form
				+ "-create-window";
	}

	public String getFormDestroyParName(String form) {
		return oldStyleParNames ? "wp-destroy-" + form : form
				+ "-destroy-window";
	}

	public static String getFormCloseParName(String form) {
		return form + "-close";
	}

	/**
	 * Form "main" gives "wp-main-events" in old style, else "main-evaluate-events"; the same name
	 * is used in the process-events dispatch and as the paragraph header in
	 * generateFormProcedureCode.
	 */
	public String getFormEvaluateEventsParName(String form) {
		return oldStyleParNames ? "wp-" + form + "-events" : form
				+ "-evaluate-events";
	}

	public static String getFormCopyWrkName(String form) {
		return form + FORM_WRK_EXTENSION;
	}

	public static String getFormCopyPrdName(String form) {
		return form + FORM_PRD_EXTENSION;
	}

	/**
	 * Returns the unique name of the main COBOL file which contains the entire
	 * ScreenProgram. This method is used to calculate the file name for
	 * persisting
	 * 
	 * @param programName
	 *            The ScreenProgram name
	 * @return The COBOL file name
	 */
	public static String getProgramFileName(String programName) {
		return programName + PROGRAM_EXTENSION;
	}

	public static String getFormControlHandlesVarName(String form) {
		return form + "-control-handles";
	}

	public static String getFormIdsVarName(String form) {
		return form + "-ids";
	}

	public static String getFormCtlHsVarName(String form) {
		return form + "-ctl-hs";
	}

	public static String getFormControlHandlesArrayVarName(String form) {
		return form + "-control-handles-array";
	}

	public static String getFormDefVarName(String form) {
		return form + "-def";
	}

	/**
	 * Emits nothing when the name is null or empty, so callers can pass optional paragraph names
	 * straight through. The name may carry a trailing clause, as generate does with
	 * "process-events until wow-quit"; period adds a full stop that ends the COBOL sentence.
	 */
	public static void getPerformParagraphCode(String secName, String indent,
			CobolFormatter fmt, boolean period, StringBuilder code) {
		if (secName != null && secName.length() > 0)
			code.append(fmt.formatLine(indent + "perform " + secName
					+ (period ? "." : "")));
	}

	/**
	 * Builds the whole program text first, even when no source folder was found, and only then
	 * writes it to <programName>.cbl; a null source folder gives null instead of a file.
	 */
	public IFile generate() {
		StringBuilder sb = new StringBuilder();
		generate(sb);
		if (sourceFolder == null)
			return null;
		return PluginUtilities.getFile(sourceFolder,
				getProgramFileName(screenProgram.getProgramName()), false,
				sb.toString());
	}

	/**
	 * Tags the block with WOWCODE_TAG and writes only the procedure part of the source (working is
	 * false). generate passes its area constants such as ID_DIV_AREA through this overload, so
	 * they become the comment title, not the tag.
	 */
	public static void writeCustomCode(String title, CobolSource cobolSource,
			CobolFormatter fmt, StringBuilder code) {
		writeCustomCode(WOWCODE_TAG, title, null, false, cobolSource, fmt, code);
	}

	public static void writeCustomCode(String tag, String title,
			String prologue, boolean working, CobolSource cobolSource,
			CobolFormatter fmt, StringBuilder code) {
		// Picks the working or the procedure part depending on working; if the chosen part is
		// absent, nothing at all is written, not even the marker comments.
		String cbl = null;
		if (cobolSource != null) {
			if (working && cobolSource.hasWorking())
				cbl = cobolSource.getWorking();
			else if (!working && cobolSource.hasProcedure())
				cbl = cobolSource.getProcedure();
		}
		if (cbl != null) {
			if (prologue != null)
				code.append(fmt.formatLine(prologue));
			// The custom code sits between a titled marker comment and an empty one, both carrying
			// the tag, so the start and end of the region are marked in the output; the line
			// delimiter ensures the closing marker starts on its own line.
			code.append(fmt.formatComment(title, tag));
			code.append(cbl);
			code.append(fmt.getLineDelimiter());
			code.append(fmt.formatComment("", tag));
		}
	}

	public void generate(StringBuilder sb) {
		// Compiler directives are copied line by line ahead of the identification division, each
		// formatted like any other line; an IOException from the in-memory reader is ignored.
		String td = screenProgram.getCompilerDirectives();
		if (td != null && td.length() > 0) {
			BufferedReader br = new BufferedReader(new StringReader(td));
			try {
				String s = br.readLine();
				while (s != null) {
					sb.append(formatter.formatLine(s));
					s = br.readLine();
				}
				br.close();
			} catch (IOException e) {
			}
		}

		// Identification Division
		sb.append(formatter.formatLine("identification division."));
		sb.append(formatter.formatLine("program-id. "
				+ screenProgram.getProgramName() + "."));
		// Each section header is written unconditionally and its custom code follows it only when
		// that area has procedure text.
		writeCustomCode(ID_DIV_AREA,
				screenProgram.getIdentificationDivisionCode(), formatter, sb);

		// Environment Division
		sb.append(formatter.formatLine("environment division."));
		sb.append(formatter.formatLine("configuration section."));
		writeCustomCode(CONF_SEC_AREA,
				screenProgram.getConfigurationSectionCode(), formatter, sb);
		sb.append(formatter.formatLine("special-names."));
		writeCustomCode(SPEC_NS_AREA, screenProgram.getSpecialNamesCode(),
				formatter, sb);
		sb.append(formatter.formatLine("input-output section."));
		writeCustomCode(IO_SEC_AREA, screenProgram.getInputOutputSectionCode(),
				formatter, sb);
		sb.append(formatter.formatLine("file-control."));
		writeCustomCode(FILE_CTL_AREA, screenProgram.getFileControlCode(),
				formatter, sb);
		sb.append(formatter.formatLine("i-o-control."));
		writeCustomCode(IO_CTL_AREA, screenProgram.getIOControlCode(),
				formatter, sb);

		// Data Division
		sb.append(formatter.formatLine("data division."));
		sb.append(formatter.formatLine("file section."));
		writeCustomCode(FILE_SEC_AREA, screenProgram.getFileSectionCode(),
				formatter, sb);
		sb.append(formatter.formatLine("working-storage section."));
		writeCustomCode(WRK_SEC_AREA,
				screenProgram.getWorkingStorageSectionCode(), formatter, sb);

		// Every form gets a level-01 window handle here in both merged and copy-file modes,
		// because the process-events dispatch and the create and destroy calls in the main program
		// refer to these handles.
		Form[] forms = screenProgram.getForms();

		for (Form f : forms) {
			// Add a variable to store the window handle for each
			// window
			sb.append(formatter.formatLine("01 "
					+ getWidgetHandleName(f.getName()) + " pic 9(10) binary(8)."));
		}
		// Single-element array used as a mutable counter shared by every form's menu ID
		// declarations, so IDs keep counting from one form to the next instead of restarting at
		// each form.
		int[] controlIdCtr = new int[1];
		// Checking builds always embed the form code in this file; otherwise the program's merge
		// setting chooses between embedding and separate copy files.
		boolean oneFile = generateForChecking || screenProgram.isMergeToOneFile();
		for (Form f : forms) {
			// COPY the CPY file
			if (oneFile)
				// Embed the wrk code in the 1 file
				generateFormWorkingCode(sb, f, controlIdCtr);
			else {
				// Copy-file mode: a COPY statement goes into the program, the form's
				// working-storage text is written to <form>.wrk in the copy folder, and that file
				// is tagged with the owning program name as a persistent property.
				sb.append(formatter.formatLine("copy \"" + getFormCopyWrkName(f.getName())
						+ "\"."));
				
				// Push the content to the CPY file
				StringBuilder csb = new StringBuilder();
				generateFormWorkingCode(csb, f, controlIdCtr);
				
				IFile cfile = PluginUtilities.getFile(copyFolder, getFormCopyWrkName(f.getName()), false,
						csb.toString());
				
				PluginUtilities.setPersistentProperty(cfile, "Default", "veltera.copyfile.progname",
						screenProgram.getProgramName());
			}
		}
		
		// windows.cpy is always copied in; copyCopyfiles at the end of generate places a bundled
		// version in the copy folder when the project has none.
		sb.append(formatter.formatLine("copy \"windows.cpy\"."));

		// Linkage Section from custom code
		sb.append(formatter.formatLine("linkage section."));
		
		// The same linkage source is both written as custom code and parsed by
		// addParamsFromLinkageSection to build the USING list of the procedure division header.
		CobolSource linkSecCode = screenProgram.getLinkageSectionCode();
		writeCustomCode(LKS_SEC_AREA, linkSecCode, formatter, sb);
			
		// Screen Section
		sb.append(formatter.formatLine("screen section."));
		writeCustomCode(SCR_SEC_AREA, screenProgram.getScreenSectionCode(),
				formatter, sb);

		// Create the Procedure Division header line and parameters, if any
		StringBuilder procDivHeader = new StringBuilder();
		procDivHeader.append("procedure division");
		// For linkage items lk-a and lk-b the header line becomes "procedure division using lk-a
		// lk-b."; with no linkage code it stays "procedure division.".
		addParamsFromLinkageSection(linkSecCode, procDivHeader);
		procDivHeader.append(".");
		sb.append(formatter.formatLine(procDivHeader.toString()));

		// Declaratives Section
		sb.append(formatter.formatLine("declaratives."));
		writeCustomCode(DECLS_AREA, screenProgram.getDeclarativesCode(),
				formatter, sb);
		sb.append(formatter.formatLine("end declaratives."));

		// Main Section
		sb.append(formatter.formatLine(getMainSecName() + " section."));
		sb.append(formatter.formatLine(getMainSecName() + "-procedure."));

		sb.append(formatter.formatLine(FIX
				+ "set environment \"xmlstream.omit_empty_elements\" to 0."));

		// The load and dispose calls are built from the paths registered with this formatter up to
		// this point, so getResourceCode calls made while writing the form working storage above
		// feed them. Both calls pass every path in one statement after win-return; with no paths
		// neither call is written.
		Set<String> resourcePaths = formatter.getResourcePaths();
		if (!resourcePaths.isEmpty()) {
			StringBuilder resourceLoadBuilder = new StringBuilder(FIX);
			resourceLoadBuilder.append("call wowloadresource using win-return");
			for (String resourcePath : resourcePaths) {
				resourceLoadBuilder.append(" \"");
				resourceLoadBuilder.append(resourcePath);
				resourceLoadBuilder.append("\"");
			}
			resourceLoadBuilder.append(".");
			sb.append(formatter.formatLine(resourceLoadBuilder.toString()));
		}

		// The main paragraph resets wow-quit and runs initialization. Only if initialization left
		// wow-quit false does it create the startup windows, loop on process-events until
		// wow-quit, and destroy them. Shutdown and resource disposal run in either case.
		sb.append(formatter.formatLine(FIX + "set " + getWowQuitVarName()
				+ " to false."));
		getPerformParagraphCode(getProgramInitializationSecName(), FIX,
				formatter, true, sb);
		sb.append(formatter.formatLine(FIX + "if not " + getWowQuitVarName()));
		// The seven-space indent nests these performs inside the if; they have no period because
		// the end-if below closes the sentence.
		getPerformParagraphCode(getCreateWindowsSecName(), "       ",
				formatter, false, sb);
		getPerformParagraphCode(getProcessEventsSecName() + " until "
				+ getWowQuitVarName(), "       ", formatter, false, sb);
		getPerformParagraphCode(getDestroyWindowsSecName(), "       ",
				formatter, false, sb);
		sb.append(formatter.formatLine(FIX + "end-if."));
		getPerformParagraphCode(getProgramShutdownSecName(), FIX, formatter,
				true, sb);

		if (!resourcePaths.isEmpty()) {
			StringBuilder resourceDisposeBuilder = new StringBuilder(FIX);
			resourceDisposeBuilder.append("call wowdisposeresource using win-return");
			for (String resourcePath : resourcePaths) {
				resourceDisposeBuilder.append(" \"");
				resourceDisposeBuilder.append(resourcePath);
				resourceDisposeBuilder.append("\"");
			}
			resourceDisposeBuilder.append(".");
			sb.append(formatter.formatLine(resourceDisposeBuilder.toString()));
		}

		sb.append(formatter.formatLine(FIX + "exit program."));
		sb.append(formatter.formatLine(FIX + "stop run."));

		// Program Initialization
		sb.append(formatter
				.formatLine(getProgramInitializationSecName() + " section."));
		sb.append(formatter.formatLine(getProgramInitializationSecName()
				+ "-paragraph."));
		writeCustomCode(PGM_INIT_AREA,
				screenProgram.getProgramInitializationCode(), formatter, sb);
		// Program Shutdown
		sb.append(formatter
				.formatLine(getProgramShutdownSecName() + " section."));
		sb.append(formatter.formatLine(getProgramShutdownSecName()
				+ "-paragraph."));
		writeCustomCode(PGM_SHDN_AREA, screenProgram.getProgramShutdownCode(),
				formatter, sb);

		sb.append(formatter.formatLine(getCreateWindowsSecName() + " section."));
		sb.append(formatter.formatLine(getCreateWindowsSecName() + "-paragraph."));

		// Startup forms are given as a comma-separated list of names and matched exactly as split,
		// so "a,b" selects forms a and b while "a, b" looks for a form named " b".
		String showAtStartup = screenProgram.getFormsToBeShownAtProgramStartup();
		Set<String> showAtStartupSet = new HashSet<String>();
		for(String s : showAtStartup.split("\\,"))
			showAtStartupSet.add(s);
			
		for (Form f : forms) {
			if(showAtStartupSet.contains(f.getName()))
				getPerformParagraphCode(getFormCreateParName(f.getName()), FIX, formatter, true, sb);
		}

		// Destroy uses the same startup set as create, so only windows created at startup are
		// destroyed here.
		sb.append(formatter.formatLine(getDestroyWindowsSecName() + " section."));
		sb.append(formatter.formatLine(getDestroyWindowsSecName()
				+ "-paragraph."));
		for (Form f : forms) {
			if(showAtStartupSet.contains(f.getName()))
				getPerformParagraphCode(getFormDestroyParName(f.getName()), FIX,
						formatter, true, sb);
		}

		// Each pass fetches one message; a win-return of 0 sets wow-quit, which ends the until
		// loop in main. Otherwise the message's window handle is compared with each form handle
		// and the matching form's evaluate-events paragraph is performed.
		sb.append(formatter.formatLine(getProcessEventsSecName() + " section."));
		sb.append(formatter.formatLine(getProcessEventsSecName()
				+ "-paragraph."));
		sb.append(formatter.formatLine(FIX
				+ "call wowgetmessage using win-return win-msg-ws wm-notify-ws."));
		sb.append(formatter.formatLine(FIX + "if win-return equal to 0"));
		sb.append(formatter.formatLine("       set "
				+ getWowQuitVarName() + " to true"));
		sb.append(formatter.formatLine(FIX + "end-if."));
		// With no forms this dispatch block is left out, and process-events holds only the message
		// fetch and the quit check.
		if (forms.length > 0) {
			sb.append(formatter
					.formatLine(FIX + "if not " + getWowQuitVarName()));
			sb.append(formatter.formatLine("       evaluate win-msg-handle"));
			for (Form f : forms) {
				sb.append(formatter.formatLine("       when "
						+ getWidgetHandleName(f.getName())));
				getPerformParagraphCode(getFormEvaluateEventsParName(f.getName()),
						"          ", formatter, false, sb);
			}
			sb.append(formatter.formatLine("       end-evaluate"));
			sb.append(formatter.formatLine(FIX + "end-if."));
		}

		// The user-procedures section holds the program's custom procedure division code, followed
		// by every form's paragraphs, which therefore belong to this section.
		sb.append(formatter.formatLine(getUserProceduresSecName() + " section."));
		writeCustomCode(PROC_DIV_AREA,
				screenProgram.getProcedureDivisionCode(), formatter, sb);

		// Mirrors the working-storage loop: embed the form paragraphs, or write a COPY of
		// <form>.prd and put the text into that copy file tagged with the program name.
		for (Form f : forms) {
			// INCLUDE the PRD file
			if (oneFile)
				// Embed the prd code in the 1 file
				generateFormProcedureCode(sb, f);
			else {
				sb.append(formatter.formatLine("copy \"" + getFormCopyPrdName(f.getName())
					+ "\"."));
								
				// Push the content to the CPY file
				StringBuilder csb = new StringBuilder();
				generateFormProcedureCode(csb, f);
				
				IFile cfile = PluginUtilities.getFile(copyFolder, getFormCopyPrdName(f.getName()), false,
						csb.toString());
				
				PluginUtilities.setPersistentProperty(cfile, "Default", "veltera.copyfile.progname",
						screenProgram.getProgramName());
			}
		}
		
		// Runs last, after all form copy files are written.
		copyCopyfiles(screenProgram.getProject());
	}

	private void copyCopyfiles(IProject project) {

		// windows.cpy and logfont.cpy are read from the copy/ folder of this plug-in bundle.
		Bundle bundle = Platform.getBundle("com.cymevel.wow.screendesigner");
		String[] fnames = {"windows.cpy", "logfont.cpy"};

		for (String fname : fnames) {
			copyFile(bundle, project, fname);
		}
	}
	
	private void copyFile(Bundle bundle, IProject project, String fname) {
		
		Path copyPath = new Path(fname);

		// An existing file of that name in the source folder or on the project's source path skips
		// the copy; with no copy folder there is nowhere to write.
		if (copyFolder == null || findFile(fname, project))
			return;
		else
			try {
				// A missing bundle entry is skipped without notice; any exception while copying is
				// printed and swallowed, so generate still returns normally.
				URL url = bundle.getEntry("copy/" + fname);
				if (url != null && copyFolder != null) {
					IFile dest = copyFolder.getFile(copyPath);
					InputStream inputStream;
					inputStream = url.openStream();
					try {
						// The stream is closed in finally so it is released even when file
						// creation fails.
						PluginUtilities.createFile(dest, inputStream, true);
					} finally {
						inputStream.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	private boolean findFile(String fname, IProject project) {

		// Builds a semicolon-separated search list starting with the source folder's file-system
		// location, followed by the project's absolute source path for the current setting mode,
		// then tests dir/fname in every entry. The result is true if any entry holds the file.
		boolean dirty = false;

		String setting = PluginUtilities.getCurrentSettingMode(project);
		String sourcePath = sourceFolder.getLocation().toOSString() + ";"
				+ PluginUtilities.getAbsoluteSourcePath(project, setting);

		// The raw double cast turns the returned iterable into Iterable<String>; it is unchecked,
		// so every element is expected to be a string.
		Iterable<String> paths = (Iterable<String>) (Iterable) PluginUtilities.getPathIterable(sourcePath);
		for (String dir : paths) {
			if(new File(dir + "/" + fname).exists())
				dirty = true;
		}

		return dirty;
	}

	/**
	 * Emits the form's data items in a fixed layout: an optional menu ID group, the
	 * control-handles group whose entries are counted in ctr, a table that redefines those
	 * entries, and then the form bean's own working-storage code.
	 */
	private void generateFormWorkingCode(StringBuilder sb, Form form,
			int[] controlIdCtr) {
		// Menu IDs
		if (form.getMenu() != null) {
			// The menu ID group is written only for forms with a menu; its IDs come from the
			// shared controlIdCtr, followed by the running next-control-id and next-menu-id
			// fields.
			sb.append(formatter.formatLine("01 " + getFormIdsVarName(form.getName())
					+ "."));
			form.getMenu().getIdDeclaration(sb, formatter, form.getName(),
					controlIdCtr);
			// Track the current running id which is to be given to the next
			// control placed on the form
			sb.append(formatter
					.formatLine("   02 next-control-id pic 9(5) binary(4)."));
			sb.append(formatter
					.formatLine("   02 next-menu-id pic 9(5) binary(4)."));
		}
		// Control Handles
		sb.append(formatter.formatLine("01 "
				+ getFormControlHandlesVarName(form.getName()) + "."));
		sb.append(formatter.formatLine("   02 "
				+ getFormCtlHsVarName(form.getName()) + "."));
		// Toolbars, status and menu bars
		int ctr = 0;
		if (form.getTopToolBar() != null) {
			generateWidgetHandleDeclaration(sb, form.getTopToolBar().getName(),
					"SC");
			ctr++;
		}
		if (form.getBottomToolBar() != null) {
			generateWidgetHandleDeclaration(sb, form.getBottomToolBar()
					.getName(), "SC");
			ctr++;
		}
		if (form.getStatusBar() != null) {
			generateWidgetHandleDeclaration(sb, form.getStatusBar().getName(),
					"SC");
			ctr++;
		}
		// The main menu entry is declared only when the menu has settings; getHandleDeclaration
		// returns how many further entries it wrote, so they are counted as well.
		if (form.getMenu() != null && form.getMenu().getSettingCount() > 0) {
			generateWidgetHandleDeclaration(sb, form.getName() + "-mainmenu",
					"MM");
			ctr++;
			ctr += form.getMenu().getHandleDeclaration(sb, formatter,
					form.getName());
		}
		// Components and Containers
		
		ctr += generateWidgetHandleDeclaration(sb, form); 
			
		// A form with no controls still gets one filler entry with a blank type, which
		// control-type-no-controls matches, so the table always has at least one row.
		if(ctr == 0) {
			generateWidgetHandleDeclaration(sb, "filler", "  ");
			ctr++;
		}
		
		// Each table row is 8 binary bytes plus a 2-character type, the same layout as every entry
		// from generateWidgetHandleDeclaration, so row n lines up with the n-th declared control.
		// The ActiveX redefinitions view those same 8 bytes as characters.
		sb.append(formatter.formatLine("   02 "
				+ getFormControlHandlesArrayVarName(form.getName())
				+ " occurs " + ctr + " times redefines "
				+ getFormCtlHsVarName(form.getName()) + "."));
		sb.append(formatter.formatLine("      03 filler."));
		sb.append(formatter
				.formatLine("         05 standard-control-h pic 9(10) binary(8)."));
		sb.append(formatter
				.formatLine("         05 standard-control redefines standard-control-h pic 9(10) binary(8)."));
		sb.append(formatter
				.formatLine("         05 activex-control-h redefines standard-control-h pic x(8)."));
		sb.append(formatter
				.formatLine("         05 activex-control redefines standard-control-h pic x(8)."));
		sb.append(formatter.formatLine("         05 control-type pic x(2)."));
		sb.append(formatter.formatLine("            88 control-type-main-menu value \"MM\"."));
		sb.append(formatter.formatLine("            88 control-type-sub-menu value \"SM\"."));
		sb.append(formatter.formatLine("            88 control-type-standard value \"SC\"."));
		sb.append(formatter.formatLine("            88 control-type-activex value \"AX\"."));
		sb.append(formatter.formatLine("            88 control-type-raw-object value \"RO\"."));
		sb.append(formatter.formatLine("            88 control-type-no-controls value \"  \"."));
		form.getWrkCode(sb, formatter);
	}

	/**
	 * Walks a container's components depth first, declaring each component before its children;
	 * tab controls are descended through their pages and any other container directly. Returns the
	 * number of entries written, nested ones included, which the caller adds to ctr.
	 */
	private int generateWidgetHandleDeclaration(StringBuilder sb, Container container) {
		int ctr = 0;
		String ctlType;
		for (Component c : container.getComponents()) {
			// Type 24 is declared as "AX", types 7, 11, 15 and 16 as "RO", and every other type as
			// "SC"; these are the values tested by the control-type 88-level conditions.
			switch (c.getType()) {
				case 24 : ctlType = "AX"; break;
				case 7 : ctlType = "RO"; break;
				case 11 : ctlType = "RO"; break;
				case 15 : ctlType = "RO"; break;
				case 16 : ctlType = "RO"; break;
				default : ctlType = "SC"; break;
			}
			generateWidgetHandleDeclaration(sb, c.getName(), ctlType);
			ctr++;
			
			// A TabControl is handled before the generic Container branch, so its children are
			// reached only through its tab pages.
			if(c instanceof TabControl) {
				TabPage[] pages = ((TabControl) c).getTabPages();
				for (TabPage tabPage : pages) {
					ctr += generateWidgetHandleDeclaration(sb, tabPage);
				}
			} else if(c instanceof Container)
				ctr += generateWidgetHandleDeclaration(sb, (Container) c);
		}
		return ctr;
	}
	
	/**
	 * Each entry is a filler group holding the handle initialised to 0, a redefinition under the
	 * bare control name, and a 2-character type literal. For name "ok-btn" and type "SC" it writes
	 * ok-btn-h, ok-btn redefining it, and a filler with value "SC".
	 */
	private void generateWidgetHandleDeclaration(StringBuilder sb, String name,
			String ctlType) {
		sb.append(formatter.formatLine("      03 filler."));
		sb.append(formatter.formatLine("         05 "
				+ getWidgetHandleName(name) + " pic 9(10) binary(8) value 0."));
		sb.append(formatter.formatLine("         05 " + name
				+ " redefines " + getWidgetHandleName(name)
				+ " pic 9(10) binary(8)."));
		sb.append(formatter.formatLine("         05 filler pic x(2) value \""
				+ ctlType + "\"."));
	}

	/**
	 * Writes three paragraphs for the form in order: evaluate-events, create-window and
	 * destroy-window, followed by the bean's own event paragraphs.
	 */
	private void generateFormProcedureCode(StringBuilder sb, Form form) {
		sb.append(formatter.formatLine(getFormEvaluateEventsParName(form.getName())
				+ "."));
		// The bean fills this map keyed by message number; each value holds the WHEN branches for
		// that message as built by getEventCode. An empty map leaves out the whole evaluate.
		Map<Integer, StringBuilder> evalCode = new HashMap<Integer, StringBuilder>();
		form.getPrdCode(evalCode, formatter, untruncatedParNames);
		if (!evalCode.isEmpty()) {
			sb.append(formatter.formatLine(FIX + "evaluate win-msg-id"));
			// Keys come out in HashMap iteration order, not numeric order, so the generated WHEN
			// order need not match the order of the cases below.
			for (Integer event : evalCode.keySet()) {
				boolean addEnd = false;
				// Each key opens a WHEN on its message name. For the notify, command, timer,
				// scroll, custom and ActiveX keys a nested evaluate on nmhdr-hwnd-from or
				// win-lparam is also opened, and addEnd closes it after the branch code.
				switch (event) {
					case 0x0001:
						sb.append(formatter.formatLine(FIX + "when wm-create"));
						break;
					case 0x0005:
						sb.append(formatter.formatLine(FIX + "when wm-size"));
						break;
					case 0x0006:
						sb.append(formatter
								.formatLine(FIX + "when wm-activate"));
						break;
					case 0x0007:
						sb.append(formatter
								.formatLine(FIX + "when wm-setfocus"));
						break;
					case 0x0008:
						sb.append(formatter.formatLine(FIX
								+ "when wm-killfocus"));
						break;
					case 0x000A:
						sb.append(formatter.formatLine(FIX + "when wm-enable"));
						break;
					case 0x000F:
						sb.append(formatter.formatLine(FIX + "when wm-paint"));
						break;
					case 0x0010:
						sb.append(formatter.formatLine(FIX + "when wm-close"));
						break;
					case 0x0018:
						sb.append(formatter.formatLine(FIX
								+ "when wm-showwindow"));
						break;
					case 0x004E:
						sb.append(formatter.formatLine(FIX + "when wm-notify"));
						sb.append(formatter.formatLine("       "
								+ "evaluate nmhdr-hwnd-from"));
						addEnd = true;
						break;
					case 0x0100:
						sb.append(formatter.formatLine(FIX + "when wm-keydown"));
						break;
					case 0x0101:
						sb.append(formatter.formatLine(FIX + "when wm-keyup"));
						break;
					case 0x0102:
						sb.append(formatter.formatLine(FIX + "when wm-char"));
						break;
					case 0x0111:
						sb.append(formatter.formatLine(FIX + "when wm-command"));
						sb.append(formatter.formatLine("       "
								+ "evaluate win-lparam"));
						addEnd = true;
						break;
					case 0x0113:
						sb.append(formatter.formatLine(FIX + "when wm-timer"));
						sb.append(formatter.formatLine("       "
								+ "evaluate win-lparam"));
						addEnd = true;
						break;
					case 0x0114:
						sb.append(formatter.formatLine(FIX + "when wm-hscroll"));
						sb.append(formatter.formatLine("       "
								+ "evaluate win-lparam"));
						addEnd = true;
						break;
					case 0x0115:
						sb.append(formatter.formatLine(FIX + "when wm-vscroll"));
						sb.append(formatter.formatLine("       "
								+ "evaluate win-lparam"));
						addEnd = true;
						break;
					case 0x0201:
						sb.append(formatter.formatLine(FIX
								+ "when wm-lbuttondown"));
						break;
					case 0x0202:
						sb.append(formatter.formatLine(FIX + "when wm-lbuttonup"));
						break;
					case 0x0204:
						sb.append(formatter
								.formatLine(FIX + "when wm-rbuttondown"));
						break;
					case 0x0205:
						sb.append(formatter.formatLine(FIX + "when wm-rbuttonup"));
						break;
					case 0x0207:
						sb.append(formatter
								.formatLine(FIX + "when wm-mbuttondown"));
						break;
					case 0x0208:
						sb.append(formatter.formatLine(FIX + "when wm-mbuttonup"));
						break;
					case 0x80C8:
						sb.append(formatter.formatLine(FIX + "when wow-custom-msg"));
						sb.append(formatter.formatLine("       " + "evaluate win-lparam"));
						addEnd = true;
						break;
					case 0x80CB:
						sb.append(formatter.formatLine(FIX + "when wow-custom-notify-msg"));
						sb.append(formatter.formatLine("       " + "evaluate nmhdr-hwnd-from"));
						addEnd = true;
						break;
					case 0x8068:
						sb.append(formatter.formatLine(FIX
								+ "when axn-event-with-args"));
						sb.append(formatter.formatLine("       "
								+ "evaluate win-lparam"));
						addEnd = true;
						break;
				}
				// The map value holds "when <handle> of <subtype>" branches, which become the
				// branches of the nested evaluate opened above.
				sb.append(evalCode.get(event));
				if (addEnd)
					sb.append(formatter.formatLine("       " + "end-evaluate"));
			}
			sb.append(formatter.formatLine(FIX + "end-evaluate."));
		}
		// Evaluate the Events Extension method in the end
		CobolSource extCbl = form.getEventsExtensionEvent();
		if (extCbl != null && extCbl.hasProcedure()) {
			sb.append(formatter.formatLine(FIX + "if not " + getWowQuitVarName()));
			getPerformParagraphCode(WowBeanConstants
					.getDefaultParagraphName(extCbl, null, form.getName(),
							"eventsextension", genCase, true), "       ",
					formatter, false, sb);
			sb.append(formatter.formatLine(FIX + "end-if."));
		}
		sb.append(formatter.formatLine(getFormCreateParName(form.getName()) + "."));
		// The create paragraph clears win-style to all 'N' before the call, so each window starts
		// from the same style flags.
		sb.append(formatter.formatLine(FIX + "move all 'N' to win-style."));
		String parentHwd;
		// A form naming a parent form passes that parent's handle variable; otherwise the literal
		// 0 is passed as the parent.
		if (form.getParentForm() != null && form.getParentForm().length() > 0)
			parentHwd = getWidgetHandleName(form.getParentForm());
		else
			parentHwd = "0";
		sb.append(formatter.formatLine(FIX + "call wowcreatewindow using "
				+ getWidgetHandleName(form.getName()) + " "
				+ getFormDefVarName(form.getName()) + " win-style " + parentHwd
				+ " " + getFormControlHandlesVarName(form.getName()) + "."));
		sb.append(formatter.formatLine(getFormDestroyParName(form.getName()) + "."));
		sb.append(formatter.formatLine(FIX + "call wowdestroywindow using win-return "
				+ getWidgetHandleName(form.getName()) + "."));
		// The bean's own event paragraphs follow, after the destroy paragraph.
		form.getEventCode(false, sb, formatter, untruncatedParNames);
	}

	/**
	 * Parses the linkage source with the project's code analyzer and appends " using" followed by
	 * each variable name the analyzer lists for the data section it returns. A linkage area
	 * without procedure text, or any null step in the walk, leaves the header unchanged.
	 */
	private void addParamsFromLinkageSection(CobolSource linkSecCode,
			StringBuilder procDivHeader) {
		if (linkSecCode == null || !linkSecCode.hasProcedure())
			return;
		String linkSecSrc = linkSecCode.getProcedure();
		IProject project = screenProgram.getProject();
		ICompiler compiler = Factory.getCompiler(project);
		StringReader lksreader = PluginUtilities.getReader(linkSecSrc,
				null, null, false, false);
		String setting = PluginUtilities.getCurrentSettingMode(project);
		// The source path setting for the current mode feeds both the syntax-checking options and
		// the analysis call.
		String el_pth = PluginUtilities.getPersistentProperty(project, setting,
				"-sp=", true);
		IPcc lpcc = PluginUtilities.pccAnalyze("xxx",
				compiler.newOptionListForCodeAnalyzer(com.veltera.plugins.editor.util.PluginUtilities
						.getSyntaxCheckingOptions(project, null, el_pth.toString(),
								compiler)), el_pth,
				compiler.newErrorsForCodeAnalyzer(), lksreader, project, null,
				null, null);
		if (lpcc == null)
			return;
		IPcc root;
		if ((root = lpcc.getCobolProgram()) == null)
			return;
		IDataDivision datadiv;
		if ((datadiv = root.getDataDivision()) == null)
			return;
		IDataSection linkageSection;
		if ((linkageSection = datadiv.getWorkingStorageSection()) == null)
			return;
		StringBuilder params = new StringBuilder();
		IVariableDeclarationList items = linkageSection
				.getVariableDeclarationList();
		for (IVariableDeclaration item = items.getFirst(); item != null; item = items
				.getNext()) {
			// " using" is added only before the first name, so a section with no variables adds
			// nothing to the header.
			if (params.length() == 0)
				params.append(" using");
			params.append(" " + item.getName());
		}
		procDivHeader.append(params);
	}

	public static String getSpaces(int size) {
		StringBuilder e = new StringBuilder();
		for (int i = 0; i < size; i++)
			e.append(' ');
		return e.toString();
	}

	public static boolean getFontCode(StringBuilder sb, CobolFormatter fmt,
			int level, FontType font) {
		return getFontCode(sb, fmt, level, "font", font);
	}

	/**
	 * Writes the font as items named with the tag prefix, such as "fontname", "fontsize" and
	 * "fontbold". Size 0 and false flags are left out, as is a null, empty or BLANK name. Returns
	 * true whenever a font is given, even if every item was left out.
	 */
	public static boolean getFontCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, FontType font) {
		if (font != null) {
			getStringCode(sb, fmt, level, tag + "name", font.getName());
			getNumericCode(sb, fmt, level, tag + "size", font.getSize(), 0);
			getBooleanCode(sb, fmt, level, tag + "bold", font.isBold(), false);
			getBooleanCode(sb, fmt, level, tag + "italic", font.isItalic(),
					false);
			getBooleanCode(sb, fmt, level, tag + "underline",
					font.isUnderline(), false);
			getBooleanCode(sb, fmt, level, tag + "strikethru",
					font.isStrikethrough(), false);
			return true;
		}
		return false;
	}

	/**
	 * Packs the color as blue*65536 + green*256 + red and writes it as text: red 255, green 128,
	 * blue 0 gives 33023, written as pic x(5) value "33023".
	 */
	public static boolean getColorCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, ColorType color) {
		if (color != null) {
			getStringCode(
					sb,
					fmt,
					level,
					tag,
					Integer.toString(color.getBlue() * 256 * 256
							+ color.getGreen() * 256 + color.getRed()));
			return true;
		}
		return false;
	}

	/**
	 * Writes the constant's ordinal only when value is a different constant from defaultValue;
	 * enum constants are singletons, so != is the equality test here.
	 */
	public static <T extends Enum> boolean getEnumCode(StringBuilder sb,
			CobolFormatter fmt, int level, String tag, T value,
			T defaultValue) {
		if (value != defaultValue) {
			getStringCode(sb, fmt, level, tag,
					Integer.toString(value.ordinal()));
			return true;
		}
		return false;
	}

	public static boolean getNumericCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, int value, int defaultValue) {
		return getNumericCode(sb, fmt, level, tag, value, defaultValue, false);
	}

	/**
	 * Writes nothing when value equals the default unless generateIfEqual forces it, so the
	 * defaults remain implied in the output.
	 */
	public static boolean getNumericCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, int value, int defaultValue,
			boolean generateIfEqual) {
		if (generateIfEqual || value != defaultValue) {
			getStringCode(sb, fmt, level, tag, Integer.toString(value));
			return true;
		}
		return false;
	}

	public static boolean getNumericCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, float value, float defaultValue) {
		return getNumericCode(sb, fmt, level, tag, value, defaultValue, false);
	}

	/**
	 * Float values are written with Float.toString, so 1.5f becomes the text "1.5".
	 */
	public static boolean getNumericCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, float value, float defaultValue,
			boolean generateIfEqual) {
		if (generateIfEqual || value != defaultValue) {
			getStringCode(sb, fmt, level, tag, Float.toString(value));
			return true;
		}
		return false;
	}

	/**
	 * Chooses which field the inner evaluate tests: nmhdr-code for the notify keys 0x004E and
	 * 0x80CB, win-wparam-l for the scroll keys, axn-dispid for 0x8068, and win-wparam-h otherwise.
	 * The subtype becomes "<widget>-h of <subtype>", the handle that the form-level nested
	 * evaluate compares against.
	 */
	public static void getEventCode(Map<Integer, StringBuilder> evalCode,
			CobolFormatter fmt, String paragraphNames[], String events[],
			int event, String widgetId, String subtype) {
		String evalWhat;
		switch (event) {
			case 0x004E: // WM_NOTIFY
			case 0x80CB:
				evalWhat = "nmhdr-code";
				break;
			case 0x0114: // WM_HSCROLL
			case 0x0115: // WM_VSCROLL
				evalWhat = "win-wparam-l";
				break;
			case 0x8068:
				evalWhat = "axn-dispid";
				break;
			default:
				evalWhat = "win-wparam-h";
				break;
		}
		getEventCode(evalCode, fmt, "          ", paragraphNames,
				events, event, evalWhat, getWidgetHandleName(widgetId) + " of "
						+ subtype);
	}

	/**
	 * Adds one widget's branch for one message to evalCode, which generateFormProcedureCode later
	 * places under that message's WHEN.
	 */
	public static void getEventCode(Map<Integer, StringBuilder> evalCode,
			CobolFormatter fmt, String prefix, String paragraphNames[],
			String events[], int event, String evalWhat, String subtype) {
		StringBuilder b = new StringBuilder();
		// paragraphNames and events are parallel arrays: entry j pairs paragraph j with the WHEN
		// value events[j], and null or empty names are skipped. Names {"p-a", null} with events
		// {"ev-a", "ev-b"} give one "when ev-a" followed by "perform p-a".
		for (int j = 0; j < paragraphNames.length; j++)
			if (paragraphNames[j] != null && paragraphNames[j].length() > 0) {
				b.append(fmt.formatLine(prefix + "when " + events[j]));
				getPerformParagraphCode(paragraphNames[j], prefix + "   ", fmt,
						false, b);
			}
		// The map entry for a message is shared by every widget handling it: each call appends its
		// own when/evaluate/end-evaluate block, so several controls' handlers pile up under one
		// message. A widget with no paragraphs adds nothing.
		if (b.length() > 0) {
			StringBuilder sb = evalCode.get(event);
			if (sb == null) {
				sb = new StringBuilder();
				evalCode.put(event, sb);
			}
			sb.append(fmt.formatLine("       when " + subtype));
			sb.append(fmt.formatLine("          evaluate " + evalWhat));
			sb.append(b);
			sb.append(fmt.formatLine("          end-evaluate"));
		}
	}

	/**
	 * Generates the eventlist item, a comma separated list of the events that
	 * have procedure code.
	 * 
	 * @param paragraphEvents
	 *            The array formed by CobolSource/event pairs
	 */
	public static void getEventListCode(StringBuilder sb, CobolFormatter fmt,
			int level, Object[] paragraphEvents) {
		// Elements come in pairs of CobolSource then event name. For {srcA, "click", null,
		// "dblclick", srcC, "focus"} where srcA and srcC have procedure text, the list is
		// "click,focus"; an empty array writes no item.
		if (paragraphEvents.length == 0)
			return;
		StringBuilder eventList = new StringBuilder();
		for (int i = 0; i < paragraphEvents.length; i += 2) {
			CobolSource cws = (CobolSource) paragraphEvents[i];
			if (cws != null && cws.getProcedure() != null
					&& cws.getProcedure().length() > 0) {
				if (eventList.length() > 0)
					eventList.append(',');
				eventList.append(paragraphEvents[i + 1]);
			}
		}
		// Generation is forced, so a non-empty array whose events all lack code still writes
		// eventlist with an empty any-length value.
		getStringCode(sb, fmt, level, "eventlist", eventList.toString(), true);
	}

	/**
	 * Generates the border items (border, clientedge, modalframe, staticedge)
	 * for the bits set in the value.
	 */
	public static void getBorderCode(StringBuilder sb, CobolFormatter fmt,
			int level, int value) {
		// Each bit adds one item set to "1": a value of 5 (bits 1 and 4) writes border and
		// modalframe.
		if ((value & 1) != 0)
			getStringCode(sb, fmt, level, "border", "1");
		if ((value & 2) != 0)
			getStringCode(sb, fmt, level, "clientedge", "1");
		if ((value & 4) != 0)
			getStringCode(sb, fmt, level, "modalframe", "1");
		if ((value & 8) != 0)
			getStringCode(sb, fmt, level, "staticedge", "1");
	}

	public static boolean getBooleanCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, boolean value, boolean defaultValue) {
		return getBooleanCode(sb, fmt, level, tag, value, defaultValue, false);
	}

	public static boolean getBooleanCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, boolean value, boolean defaultValue,
			boolean generateIfEqual) {
		if (generateIfEqual || value != defaultValue) {
			getStringCode(sb, fmt, level, tag, value ? "1" : "0");
			return true;
		}
		return false;
	}

	/**
	 * Besides writing the item, a non-empty path is registered with a WowCobolFormatter so
	 * generate can emit the wowloadresource and wowdisposeresource calls for it.
	 */
	public static boolean getResourceCode(StringBuilder sb,
			CobolFormatter fmt, int level, String tag, String value) {
		if (fmt instanceof WowCobolFormatter && value != null && value.length() > 0) {
			((WowCobolFormatter) fmt).addResourcePath(value);
		}
		return getStringCode(sb, fmt, level, tag, value, false);
	}

	public static boolean getStringCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, String value) {
		return getStringCode(sb, fmt, level, tag, value, false);
	}

	/**
	 * Writes one tagged item: a header line at level, type attribute lines when needed, and a
	 * filler holding the value at level+1. getFlags recognises raw (r".."), hex (x".." or h".."),
	 * national (n"..") and national hex (nx"..") literals; null, BLANK and, unless forced, empty
	 * values write nothing and return false.
	 */
	public static boolean getStringCode(StringBuilder sb, CobolFormatter fmt,
			int level, String tag, String value, boolean forceGeneration) {
		if (value != null && !BLANK.equals(value)
				&& (forceGeneration || value.length() > 0)) {
			// Lines are indented by level-1 spaces and the level is zero-padded: level 5 with tag
			// "text" gives "    05 identified by 'text'.". A tag starting with a digit gets a
			// leading underscore, so "3d" becomes "_3d".
			StringBuilder line = new StringBuilder(getSpaces(level - 1));
			if (level < 10)
				line.append("0");
			line.append(level);
			line.append(" identified by '");
			if (Character.isDigit(tag.charAt(0)))
				tag = "_" + tag;
			boolean[] flags = getFlags(value);
			line.append(tag);
			line.append("'.");
			sb.append(fmt.formatLine(line.toString()));
			// A literal may be a concatenation split on spaces and '&' outside quotes. For x"41" &
			// "B" the first piece becomes x"41 without its closing quote, the "B" piece is reduced
			// to B and converted to 42, and the result is x"4142".
			if (flags[0] || flags[1] || flags[2]) {
				String[] items = parseArguments(value, " &");
				StringBuilder cvt = new StringBuilder(items[0]);
				cvt.deleteCharAt(cvt.length() - 1); // Remove the last '
													// character which is the
													// closing delimiter
				char cvtDel = items[0].charAt(items[0].length() - 1); // The
																		// delimiter
																		// is ' or "
				for (int i = 1; i < items.length; i++) {
					String item = items[i];
					boolean[] itemFlags = getFlags(item);
					// Each further piece loses its own prefix and quotes; a piece that is only a
					// literal quoted with the first piece's delimiter loses just the quotes.
					if (itemFlags[0])
						item = item.substring(2, item.length() - 1);
					else if (itemFlags[2])
						item = item.substring(itemFlags[1] ? 3 : 2,
								item.length() - 1);
					else if (itemFlags[1])
						item = item.substring(2, item.length() - 1);
					else if (item.length() > 1 && item.charAt(0) == cvtDel
							&& item.charAt(item.length() - 1) == cvtDel)
						item = item.substring(1, item.length() - 1);
					// In a hex literal, plain pieces are turned into hex digits: two per character
					// (low byte only) for x or h, four per character for nx. Other literal kinds
					// append the piece text unchanged.
					if (flags[1]) {
						if (flags[2]) {
							char[] buffer = item.toCharArray();
							for (char b : buffer) {
								String s = Integer.toHexString(b);
								cvt.append("0000".substring(s.length()));
								cvt.append(s);
							}
						} else {
							char[] buffer = item.toCharArray();
							for (char b : buffer) {
								String s = Integer.toHexString(b & 0xFF);
								cvt.append("00".substring(s.length()));
								cvt.append(s);
							}
						}
					} else
						cvt.append(item);
				}
				cvt.append(cvtDel);
				value = cvt.toString();
			}
			// Hex and national values get a 'type' attribute whose value is "u" for national
			// literals and "h" for hex ones.
			if (flags[1] || flags[2]) {
				int typeLevel = level + 1;
				line = new StringBuilder(getSpaces(typeLevel - 1));
				if (typeLevel < 10)
					line.append("0");
				line.append(typeLevel);
				line.append(" identified by 'type' is attribute.");
				sb.append(fmt.formatLine(line.toString()));
				typeLevel++;
				line = new StringBuilder(getSpaces(typeLevel - 1));
				if (typeLevel < 10)
					line.append("0");
				line.append(typeLevel);
				line.append(" filler pic x(1) value \"");
				if (flags[2])
					line.append("u");
				else
					line.append("h");
				line.append("\".");
				sb.append(fmt.formatLine(line.toString()));
			}
			level++;
			line = new StringBuilder(getSpaces(level - 1));
			if (level < 10)
				line.append("0");
			line.append(level);
			line.append(" filler pic x");
			// The size counts the characters inside the literal: x"4142" gives pic x(4), n"AB"
			// gives (5-3)*4 = pic x(8), nx"00410042" gives 12-4 = pic x(8), and plain Hello gives
			// pic x(5); raw literals use any length.
			if (value.length() > 0) {
				String sz;
				if (flags[0])
					sz = " any length";
				else if (flags[2]) {
					if (flags[1])
						sz = "(" + (value.length() - 4) + ")";
					else
						sz = "(" + ((value.length() - 3) * 4) + ")";
				} else if (flags[1])
					sz = "(" + (value.length() - 3) + ")";
				else
					sz = "(" + value.length() + ")";
				line.append(sz);
				line.append(" value ");
				// Raw literals are rewritten as r followed by their escaped inner text, national
				// text is expanded to four hex digits per character, hex literals keep their
				// digits, and plain values are quoted and escaped.
				if (flags[0]) {
					line.append("r");
					getStringCode(value.substring(2, value.length() - 1), line);
				} else if (flags[2]) {
					line.append('"');
					if (flags[1]) {
						for (int i = 3; i < value.length() - 4; i += 4)
							line.append(value.substring(i, i + 4));
					} else {
						for (int i = 2; i < value.length() - 1; i++) {
							String s = Integer.toHexString(value.charAt(i));
							line.append("0000".substring(s.length()));
							line.append(s);
						}
					}
					line.append('"');
				} else if (flags[1]) {
					line.append('"');
					for (int i = 2; i < value.length() - 2; i += 2)
						line.append(value.substring(i, i + 2));
					line.append('"');
				} else
					getStringCode(value, line);
			} else
				line.append(" any length value \"\"");
			line.append(".");
			sb.append(fmt.formatLine(line.toString()));
			return true;
		}
		return false;
	}

	/**
	 * A null value is written as an empty quoted string; quotes inside the value are escaped
	 * through PluginUtilities so the literal stays well formed.
	 */
	public static void getStringCode(String value, StringBuilder sb) {
		if (value == null)
			value = "";
		sb.append("\"");
		PluginUtilities.escapeCobolString(value, true, sb);
		sb.append("\"");
	}

	/**
	 * Classifies a literal by its prefix and delimiters: index 0 is raw (r".."), index 1 utf8
	 * (x".." or h".."), index 2 utf16 (n".."), and nx".." sets both 1 and 2. Values of 3
	 * characters or fewer, or whose closing character does not match the opening quote, get all
	 * false and are handled as plain text.
	 */
	private static boolean[] getFlags(String value) {
		boolean raw = false;
		boolean utf8 = false;
		boolean utf16 = false;
		if (value.length() > 3) {
			switch (value.charAt(0)) {
				case 'h':
				case 'x':
				case 'H':
				case 'X':
					char del = value.charAt(1);
					if (del == value.charAt(value.length() - 1)
							&& (del == '\'' || del == '"'))
						utf8 = true;
					break;
				case 'r':
				case 'R':
					del = value.charAt(1);
					if (del == value.charAt(value.length() - 1)
							&& (del == '\'' || del == '"'))
						raw = true;
					break;
				case 'n':
				case 'N':
					del = value.charAt(1);
					switch (del) {
						case 'X':
						case 'x':
							// An nx literal needs more than 5 characters before its third
							// character is checked as the delimiter.
							if (value.length() > 5) {
								del = value.charAt(2);
								if (del == value.charAt(value.length() - 1)
										&& (del == '\'' || del == '"'))
									utf16 = utf8 = true;
							}
							break;
						case '\'':
						case '"':
							if (del == value.charAt(value.length() - 1))
								utf16 = true;
							break;
					}
					break;
			}
		}
		return new boolean[] { raw, utf8, utf16 };
	}

	/**
	 * Splits on any separator character outside quotes and keeps the quotes in each token; runs of
	 * separators add no empty tokens. x"41" & 'A B' with separators " &" gives x"41" and 'A B'.
	 */
	public static String[] parseArguments(String line, String separators) {
		List<String> args = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		char[] chs = line.toCharArray();
		char[] scs = separators.toCharArray();
		char quo = 0;
		for (int i = 0; i < chs.length; i++)
			switch (chs[i]) {
				case '\'':
				case '"':
					// Only the quote that opened a quoted run closes it, so a ' inside a "…" run
					// is kept as text.
					if (quo == chs[i])
						quo = 0;
					else if (quo == 0)
						quo = chs[i];
					sb.append(chs[i]);
					break;
				default:
					boolean isSeparator = false;
					for (char sc : scs)
						if (chs[i] == sc) {
							isSeparator = true;
							break;
						}
					if (isSeparator) {
						if (quo != 0) {
							sb.append(chs[i]);
						} else {
							if (sb.length() > 0) {
								args.add(sb.toString());
								sb = new StringBuilder();
							}
						}
					} else
						sb.append(chs[i]);
			}
		if (sb.length() > 0)
			args.add(sb.toString());
		return args.toArray(new String[args.size()]);
	}

	public static int getWidgetHeaderCode(StringBuilder sb,
			CobolFormatter fmt, int level, ScreenElement se) {
		return getWidgetHeaderCode(sb, fmt, level, null, se);
	}

	public static int getWidgetHeaderCode(StringBuilder sb,
			CobolFormatter fmt, int level, String id, ScreenElement se) {
		return getWidgetHeaderCode(sb, fmt, level, id, se, se.getType());
	}

	/**
	 * Writes the element's tag header and returns the level at which its property items go. Types
	 * 9, 20, 101, 105 and 106 add a 'properties' group and return level+2; others return level+1.
	 */
	public static int getWidgetHeaderCode(StringBuilder sb,
			CobolFormatter fmt, int level, String id, ScreenElement se,
			int type) {
		StringBuilder line = new StringBuilder();
		line.append(getSpaces(level - 1));
		if (level < 10)
			line.append("0");
		line.append(level);
		if (id != null) {
			line.append(" ");
			line.append(id);
		}
		line.append(" identified by '");
		line.append(WowBeanConstants.getTagName(type));
		line.append("'.");
		sb.append(fmt.formatLine(line.toString()));
		// For ActiveX (type 24) the classname attribute and its value take levels level+1 and
		// level+2, yet level+1 is still returned, so the properties that follow start at the same
		// level as the attribute.
		switch (type) {
			case 9:
			case 20:
			case 101:
			case 105:
			case 106:
				level++;
				line = new StringBuilder();
				line.append(getSpaces(level - 1));
				if (level < 10)
					line.append("0");
				line.append(level);
				line.append(" identified by '");
				line.append("properties");
				line.append("'.");
				sb.append(fmt.formatLine(line.toString()));
				break;
			case 24: {
				// ActiveX: the attribute levels do not change the returned level
				int attrLevel = level + 1;
				line = new StringBuilder();
				line.append(getSpaces(attrLevel - 1));
				if (attrLevel < 10)
					line.append("0");
				line.append(attrLevel);
				line.append(" identified by 'classname' is attribute.");
				sb.append(fmt.formatLine(line.toString()));
				attrLevel++;
				line = new StringBuilder();
				line.append(getSpaces(attrLevel - 1));
				if (attrLevel < 10)
					line.append("0");
				line.append(attrLevel);
				// The class name is resolved from the control's CLSID and written as the attribute
				// value, with the picture length equal to the name's length.
				String ctlName = WowBeanConstants.getActiveXImplClass(((ActiveX) se).getClsid()).getName();
				line.append(" filler pic x(" + ctlName.length() + ") value '" + ctlName +"'.");
				sb.append(fmt.formatLine(line.toString()));
				break;
			}
		}
		return level + 1;
	}

}
