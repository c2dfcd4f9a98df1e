/*
 * Keeps one screen program: its forms, string options, named COBOL source blocks and a set of
 * control names, read from and written to a workspace IFile or a plain java.io.File with the
 * java.beans XML encoder. Most getters call checkLoaded, which reads the file on first use unless
 * the program is already loaded or marked imported, and load resets all state before reading. save
 * writes the forms array, the properties map and the procedures map in that order, and load reads
 * them back in the same order after a SAX pass that lets through only listed elements, classes and
 * methods. Boolean and int options come from the plugin's global store while the follow-defaults
 * flag is on.
 */
package com.cymevel.wow.screendesigner;

import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.DateTimeType;
import com.cymevel.wow.screendesigner.beans.types.EditBoxStyle;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.beans.types.ImageType;
import com.cymevel.wow.screendesigner.beans.types.Numeric;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.Project;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.beans.DefaultPersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ScreenProgram
{
	/**
	 * Each delegate makes the encoder write a value as a constructor call whose arguments are the
	 * named properties in this order, so FontType needs a constructor taking name, size and style
	 * plus a getter for each; the other delegates work the same way.
	 */
	private static final DefaultPersistenceDelegate fontTypeDelegate = new DefaultPersistenceDelegate(
		new String[] { "name","size","style" });
	private static final DefaultPersistenceDelegate colorTypeDelegate = new DefaultPersistenceDelegate(
		new String[] { "red","green","blue" });
	private static final DefaultPersistenceDelegate imageTypeDelegate = new DefaultPersistenceDelegate(
		new String[] { "base64" });
	private static final DefaultPersistenceDelegate dateTimeTypeDelegate = new DefaultPersistenceDelegate(
		new String[] { "year","month","day","hour","minute" });
	private static final DefaultPersistenceDelegate numericDelegate = new DefaultPersistenceDelegate(
		new String[] { "sign","intDigits","decimalDigits" });
	private static final DefaultPersistenceDelegate editBoxStyleDelegate = new DefaultPersistenceDelegate(
		new String[] { "type","passwordChar","wantReturn" });
	private static final DefaultPersistenceDelegate activexDelegate = new DefaultPersistenceDelegate(
		new String[] { "clsid" });
	/**
	 * What save writes, and so all that load lets the decoder make and call: the beans' own
	 * classes, the JDK classes and values they hold, the calls that rebuild maps, lists and enums,
	 * and getters, which the encoder calls to name a value it uses twice.
	 */
	private static final List<String> fileElements = List.of("java","object","void","array","class","null",
		"string","boolean","byte","char","short","int","long","float","double");
	/**
	 * Exact class names a saved file may use besides anything under the beans package; XMLDecoder
	 * is here because the encoder's root element names it, and the primitive names let arrays of
	 * primitive values through.
	 */
	private static final List<String> fileClasses = List.of("java.beans.XMLDecoder","java.lang.Enum",
		"java.lang.String","java.util.ArrayList","java.util.HashMap","java.util.Hashtable","java.util.TreeMap",
		"java.util.Vector","java.time.DayOfWeek","boolean","byte","char","short","int","long","float","double");
	/**
	 * Method attribute values let through as they are; any other method must have the shape of a
	 * getter, as checked in isSavedProgram.
	 */
	private static final List<String> fileMethods = List.of("add","put","get","set","remove","clear","valueOf");

	protected IFile file;
	protected File iofile;
	/**
	 * Together with imported, decides whether checkLoaded reads the file: while either is set, the
	 * in-memory state is used as it is.
	 */
	private boolean loaded;
	private boolean imported;
	private Map<String,String> properties = new HashMap<String,String>();
	private Map<String,CobolSource> procedures = new HashMap<String,CobolSource>();
	private Vector<Form> forms;
	private ResourceRegistry resourceRegistry;
	/**
	 * A TreeSet ordered by PluginUtilities.ignoreCaseComparator, so names the comparator ranks
	 * equal count as one entry; null until load or getControlNameRegistry creates it.
	 */
	private Set<String> controlNames;
	/**
	 * Held only in memory: save does not write it and load does not reset it.
	 */
	private boolean codeSourceChanged;

	public ScreenProgram(IFile file)
	{
		this.file = file;
	}

	public ScreenProgram(File iofile)
	{
		this.iofile = iofile;
	}

	/**
	 * Loads first if needed, then creates the set on demand so callers never get null.
	 */
	public Set<String> getControlNameRegistry()
	{
		checkLoaded();
		if (controlNames == null)
			controlNames = new TreeSet<String>(PluginUtilities.ignoreCaseComparator);
		return controlNames;
	}
	
	public void registerControlName(String controlName)
	{
		getControlNameRegistry().add(controlName);
	}
	
	public void unregisterControlName(String controlName)
	{
		getControlNameRegistry().remove(controlName);
	}
	
	public boolean controlNameAlreadyExists(String controlName)
	{
		return getControlNameRegistry().contains(controlName);
	}
	
	/**
	 * Uses the field directly, so the set must already exist, as load or getControlNameRegistry
	 * creates it.
	 */
	private void registerControlNames(ScreenElement el)
	{
		controlNames.addAll(el.getControlNames());
	}
	
	private void unregisterControlNames(ScreenElement el)
	{
		controlNames.removeAll(el.getControlNames());
	}

	/**
	 * Returns a copy in the comparator's order; changing the array leaves the registry untouched.
	 */
	public String[] getControlNames()
	{
		Set<String> set = getControlNameRegistry();
		String[] s = new String[set.size()];
		int i = 0;
		for (String e : set)
			s[i++] = e;
		return s;
	}
	
	public ResourceRegistry getResourceRegistry()
	{
		checkLoaded();
		if (resourceRegistry == null)
			resourceRegistry = new ResourceRegistry();
		return resourceRegistry;
	}

	/**
	 * Returns the live list, so changes made through it are what save writes; getForms hands out a
	 * copy instead.
	 */
	Vector<Form> getFormList()
	{
		checkLoaded();
		if (forms == null)
			forms = new Vector<Form>();
		return forms;
	}
	
	public Form[] getForms()
	{
		Vector<Form> formList = getFormList();
		Form[] f = new Form[formList.size()];
		formList.toArray(f);
		return f;
	}

	/**
	 * Appends the form's name to the startup list before adding the form. With no stored list the
	 * default is every current form name, so with forms A and B and no property, adding C stores
	 * "A,B,C". An out-of-range pos, such as -1 from the one-argument overload, appends at the end.
	 */
	public void addForm(int pos, Form mon)
	{
		String forms = getFormsToBeShownAtProgramStartup();
		if (forms.length() > 0)
			forms += ",";
		forms += mon.getName();
		setFormsToBeShownAtProgramStartup(forms);
		
		Vector<Form> formList = getFormList();
		if (pos < 0 || pos >= formList.size())
			formList.addElement(mon);
		else
			formList.add(pos,mon);		
	}

	public void addForm(Form mon)
	{
		addForm(-1,mon);
	}

	/**
	 * Finds the form by name ignoring case, but drops names from the startup list only on exact
	 * match; for "A,B,C" removing B stores "A,C". Returns the removed index, or -1 with nothing
	 * changed when no form has that name.
	 */
	public int removeForm(Form mon)
	{
		Vector<Form> formList = getFormList();
		int pos = findForm(mon.getName());
		if (pos >= 0)
		{
			//Drop the form from the startup forms list
			String forms = getFormsToBeShownAtProgramStartup();
			StringBuilder newFormsList = new StringBuilder();
			// Splitting an empty list gives one empty string, which is kept, so the stored list
			// stays empty.
			String[] formNames = forms.split("\\,");
			for (String fn : formNames)
			{
				if (!fn.equals(mon.getName()))
				{
					if (newFormsList.length() > 0)
						newFormsList.append(",");
					newFormsList.append(fn);
				}
			}
			setFormsToBeShownAtProgramStartup(newFormsList.toString());

			formList.removeElementAt(pos);
		}
		return pos;
	}

	/**
	 * Returns the first index whose form name equals formName ignoring case, or -1.
	 */
	public int findForm(String formName)
	{
		Vector<Form> formList = getFormList();
		for (int i=0; i<formList.size(); i++)
		{
			Form f = formList.elementAt(i);
			if (f.getName().equalsIgnoreCase(formName))
				return i;
		}
		return -1;
	}

	public IFile getFile()
	{
		return file;
	}

	public File getIOFile()
	{
		return iofile;
	}

	/**
	 * Recreates the map when it is null, for example after setProperties(null); setProperties
	 * replaces the whole map that save will write.
	 */
	public Map<String,String> getProperties()
	{
		checkLoaded();
		if (properties == null)
			properties = new HashMap<String,String>();
		return properties;
	}

	public void setProperties(Map<String,String> properties)
	{
		this.properties = properties;
	}

	public Map<String,CobolSource> getProcedures()
	{
		checkLoaded();
		if (procedures == null)
			procedures = new HashMap<String,CobolSource>();
		return procedures;
	}

	public void setProcedures(Map<String,CobolSource> procedures)
	{
		this.procedures = procedures;
	}

	/**
	 * Lazy-load guard behind the getters. An imported program is never read from storage here, so
	 * import code must call setImported(true) before touching forms or options, or the file is
	 * loaded over them.
	 */
	protected void checkLoaded()
	{
		if (!loaded && !imported)
			load();
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public IProject getProject()
	{
		return file != null ? file.getProject() : null;
	}

	/**
	 * Marks the state as coming from storage and clears imported, so checkLoaded stops reading
	 * from then on.
	 */
	public void setLoaded()
	{
		loaded = true;
		imported = false;
	}

	public boolean isImported()
	{
		return imported;
	}

	public void setImported(boolean imported)
	{
		this.imported = imported;
	}

	public void load()
	{
		load(getContents());
	}

	/**
	 * Replaces all state before reading, so calling it again discards unsaved changes.
	 */
	public void load(InputStream instream)
	{
		resourceRegistry = new ResourceRegistry();
		forms = new Vector<Form>();
		properties = new HashMap<String,String>();
		procedures = new HashMap<String,CobolSource>();
		controlNames = new TreeSet<String>(PluginUtilities.ignoreCaseComparator);

		Form[] f = null;

		if (file != null)
		{
			try
			{
				// Syncs the workspace copy with the file system first; a failed refresh is ignored
				// and the read goes ahead.
				file.refreshLocal(IResource.DEPTH_INFINITE,null);
			}
			catch (CoreException e) {}
		}
		byte[] data = new byte[0];
		try
		{
			// A read error leaves data empty, so the decoder gets no objects and the program loads
			// as empty.
			data = instream.readAllBytes();
			instream.close();
		}
		catch (IOException e) {}
		// A file that names anything else is read as an empty one.
		XMLDecoder xmld = new XMLDecoder(new ByteArrayInputStream(isSavedProgram(data) ? data : new byte[0]));
		IProject project = getProject();
		try
		{
			// Each of the three objects is read in its own try, so a missing or wrongly typed
			// later object keeps what came before; on empty input every read throws and the maps
			// stay the fresh empty ones made above.
			f = (Form[]) xmld.readObject();
			for (Form mon : f)
			{
				// Every form gets the project before use; it is null for a program built on a
				// java.io.File.
				mon.setProject(project);
				forms.addElement(mon);
			}
		}
		catch (Exception e)
		{
		}
		if (f == null)
		{
			f = new Form[0];
		}
		
		try
		{
			properties = (Map<String,String>) xmld.readObject();
		}
		catch (Exception e)
		{
		}
		
		try
		{
			procedures = (Map<String,CobolSource>) xmld.readObject();
		}
		catch (Exception e)
		{
		}
		// Control names are registered only from the forms actually read, into the set created at
		// the top.
		for (Form mon : f)
			registerControlNames(mon);
		
		xmld.close();
		
		// Marks loaded even when nothing could be read, so checkLoaded does not retry a failed
		// load.
		setLoaded();
	}
	
	/**
	 * Accepts any class under the beans package by prefix, otherwise only exact names from
	 * fileClasses.
	 */
	private static boolean isFileClass(String name)
	{
		return name.startsWith("com.cymevel.wow.screendesigner.beans.") || fileClasses.contains(name);
	}

	/**
	 * Runs a full SAX parse and returns true only when the XML is well formed and no element is
	 * refused; any exception, including on empty or malformed input, gives false.
	 */
	private static boolean isSavedProgram(byte[] data)
	{
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(data), new DefaultHandler()
			{
				private final StringBuilder text = new StringBuilder();

				public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
				{
					String c = atts.getValue("class"), m = atts.getValue("method");
					// An element is refused when its tag is not in fileElements, its class
					// attribute fails isFileClass, its method is neither in fileMethods nor a get
					// or is getter other than getClass, or it names the property class. So
					// method="getName" and "isEmpty" pass, while "getClass" and a bare "get" do
					// not.
					if (!fileElements.contains(qName) || (c != null && !isFileClass(c)) || (m != null && !fileMethods.contains(m)
						&& !(m.matches("(get|is)[A-Z]\\w*") && !m.equals("getClass"))) || "class".equals(atts.getValue("property")))
						throw new SAXException(qName);
					// Collection restarts at each start tag, so at an end tag the buffer holds the
					// text since the last start tag.
					text.setLength(0);
				}

				public void characters(char[] ch, int start, int length)
				{
					text.append(ch, start, length);
				}

				public void endElement(String uri, String localName, String qName) throws SAXException
				{
					// The text of a class element names a class literal, so it must pass the same
					// class check once surrounding whitespace is trimmed.
					if (qName.equals("class") && !isFileClass(text.toString().trim()))
						throw new SAXException(qName);
				}
			});
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Writes forms, properties and procedures in the order load reads them; changing that order
	 * breaks existing files. On a program not yet loaded, the getters load it first, so the file's
	 * own content is what gets written back.
	 */
	public void save()
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			XMLEncoder xmle = new XMLEncoder(baos);
			// The delegates must be set before the first writeObject so each value type is written
			// as a constructor call.
			xmle.setPersistenceDelegate(Numeric.class,numericDelegate);
			xmle.setPersistenceDelegate(FontType.class,fontTypeDelegate);
			xmle.setPersistenceDelegate(ColorType.class,colorTypeDelegate);
			xmle.setPersistenceDelegate(ImageType.class,imageTypeDelegate);
			xmle.setPersistenceDelegate(DateTimeType.class,dateTimeTypeDelegate);
			xmle.setPersistenceDelegate(EditBoxStyle.class,editBoxStyleDelegate);
			xmle.setPersistenceDelegate(ActiveX.class,activexDelegate);

			xmle.writeObject(getForms());
			xmle.writeObject(getProperties());
			xmle.writeObject(getProcedures());

			// Closing flushes the encoder's buffered output into baos; only after that are the
			// bytes complete.
			xmle.close();
			baos.close();
			
			// A workspace file is changed through PluginUtilities.modifyFile; otherwise the bytes
			// go straight to the java.io.File, overwriting it.
			if (file != null)
			{
				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
				PluginUtilities.modifyFile(file,bais,false,true);
				bais.close();
			}
			else
			{
				FileOutputStream fos = new FileOutputStream(iofile);
				try
				{
					fos.write(baos.toByteArray(),0,baos.size());
				}
				finally
				{
					fos.close();
				}
			}
			//The file is now coming from disk, not imported
			setImported(false);
		}
		catch (Exception e)
		{
			// Any failure is only printed, and the imported flag is then left as it was.
			e.printStackTrace();
		}
	}

	/**
	 * Falls back to an empty stream when the file cannot be opened, so load then yields an empty
	 * program instead of throwing.
	 */
	protected InputStream getContents()
	{
		try
		{
			return file != null ? file.getContents() : new FileInputStream(iofile);
		}
		catch (IOException e)
		{
		}
		catch (CoreException e)
		{
		}
		return new ByteArrayInputStream(new byte[0]);
	}
	
	/**
	 * Drops the text from the last dot on, so "Order Entry.xyz" gives "Order Entry"; a name
	 * without a dot is kept whole.
	 */
	public String getFileName()
	{
		String s = file != null ? file.getName() : iofile.getName();
		int i;
		if ((i = s.lastIndexOf('.')) >= 0)
			s = s.substring(0,i);
		return s;
	}
	
	/**
	 * Spaces become underscores, so "Order Entry" gives "Order_Entry".
	 */
	public String getProgramName()
	{
		return getFileName().replace(' ','_');
	}

	public void setFollowDefaultFlag(boolean flag)
	{
		setBoolean("wowscreendesigner.progfile.followdflt",flag);
	}

	public void setMergeToOneFile(boolean flag)
	{
		setBoolean("wowscreendesigner.generateonefile",flag);
	}
	
	public boolean isMergeToOneFile()
	{
		return mygetBoolean("wowscreendesigner.generateonefile");
	}

	public void setSourceCase(int type)
	{
		setInt("wowscreendesigner.sourcecase",type);
	}

	public int getSourceCase()
	{
		return mygetInt("wowscreendesigner.sourcecase");
	}

	public void setUntruncatedParagraphNames(boolean flag)
	{
		setBoolean("wowscreendesigner.untruncatedparnames",flag);
	}

	public boolean isUntruncatedParagraphNames()
	{
		return mygetBoolean("wowscreendesigner.untruncatedparnames");
	}

	public void setOldStyleParagraphNames(boolean flag)
	{
		setBoolean("wowscreendesigner.oldstyleparnames",flag);
	}

	public boolean isOldStyleParagraphNames()
	{
		return mygetBoolean("wowscreendesigner.oldstyleparnames");
	}

	public void setOldStyleVariableNames(boolean flag)
	{
		setBoolean("wowscreendesigner.oldstylevarnames",flag);
	}

	public boolean isOldStyleVariableNames()
	{
		return mygetBoolean("wowscreendesigner.oldstylevarnames");
	}

	public boolean getFollowDefaultFlag()
	{
		//Follow the global defaults unless the program says otherwise
		return getBoolean("wowscreendesigner.progfile.followdflt",true);
	}

	/**
	 * While the follow-defaults flag is on, a value stored in the program is ignored; when it is
	 * off, a stored value wins and the global store value is the fallback.
	 */
	private boolean mygetBoolean(String key)
	{
		if (getFollowDefaultFlag())
			//Follow defaults
			return WowScreenDesignerPlugin.getBooleanFromStore(key);
		else
			//Use specific
			return getBoolean(key,WowScreenDesignerPlugin.getBooleanFromStore(key));
	}

	/**
	 * Same choice as mygetBoolean, for int options.
	 */
	private int mygetInt(String key)
	{
		if (getFollowDefaultFlag())
			//Follow defaults
			return WowScreenDesignerPlugin.getIntFromStore(key);
		else
			//Use specific
			return getInt(key,WowScreenDesignerPlugin.getIntFromStore(key));
	}

	/**
	 * With neither file set it returns def without loading. A stored value goes through
	 * Boolean.parseBoolean, so only "true" in any letter case gives true, and any other text gives
	 * false rather than def.
	 */
	public boolean getBoolean(String key, boolean def)
	{
		if (file == null && iofile == null)
			return def;
		String s = getProperties().get(key);
		if (s != null)
			return Boolean.parseBoolean(s);
		else
			return def;
	}

	public String getString(String key, String def)
	{
		if (file == null && iofile == null)
			return def;
		String s = getProperties().get(key);
		if (s != null)
			return s;
		else
			return def;
	}

	/**
	 * Returns null when there is no file or no block stored under key.
	 */
	public CobolSource getProcedure(String key)
	{
		if (file == null && iofile == null)
			return null;
		return getProcedures().get(key);
	}

	/**
	 * Only a program on a workspace file keeps the change; with just a java.io.File the call does
	 * nothing. A null source removes the entry.
	 */
	public void setProcedure(String key, CobolSource obj)
	{
		if (file != null)
		{
			if (obj != null)
				getProcedures().put(key,obj);
			else
				getProcedures().remove(key);
		}
	}

	/**
	 * Same rule as setProcedure: stored only with a workspace file, and null removes the key;
	 * setBoolean and setInt go through here.
	 */
	public void setString(String key, String value)
	{
		if (file != null)
		{
			if (value != null)
				getProperties().put(key,value);
			else
				getProperties().remove(key);
		}
	}

	public void setBoolean(String key, boolean value)
	{
		setString(key,Boolean.toString(value));
	}

	public void setInt(String key, int value)
	{
		setString(key,Integer.toString(value));
	}

	/**
	 * A value that does not parse as an int, such as "12a" or one beyond int range, falls back to
	 * def.
	 */
	public int getInt(String key, int def)
	{
		if (file == null && iofile == null)
			return def;
		String s = getProperties().get(key);
		if (s != null)
		{
			try
			{
				return Integer.parseInt(s);
			}
			catch (NumberFormatException nfe)
			{}
		}
		return def;
	}

	/**
	 * Equal when both have equal workspace files, or, when this one has none, both have equal
	 * java.io.Files.
	 */
	public boolean equals(Object obj)
	{
		if (true == obj instanceof ScreenProgram)
		{
			ScreenProgram mon = (ScreenProgram)obj;
			if (file != null)
				return mon.file != null ? file.equals(mon.file) : false;
			return mon.iofile != null ? iofile.equals(mon.iofile) : false;
		}
		return false;
	}

	public boolean getDecimalPointComma()
	{
		return false;
	}

	/**
	 * Tries the short type name followed by 1, then 2, 3 and so on until the name is free in the
	 * control name registry; with short name S and S1, S2 taken, it returns S3.
	 */
	public String getDefaultFormElementName(String programName, int type)
	{
		String sInt = WowBeanConstants.getShortTypeName(type);
		String result = sInt + 1;
		int i = 2;
		while (controlNameAlreadyExists(result))
			result = sInt + Integer.toString(i++);
		return result;
	}

	/**
	 * Each section getter and setter below reads or writes one fixed key in the procedures map;
	 * the keys are part of the saved file, so renaming one leaves blocks stored under the old key
	 * unreachable.
	 */
	public CobolSource getIdentificationDivisionCode()
	{
		return getProcedure("_01_idDiv");
	}

	public CobolSource getConfigurationSectionCode()
	{
		return getProcedure("_02_confSec");
	}

	public CobolSource getSpecialNamesCode()
	{
		return getProcedure("_03_specNs");
	}

	public CobolSource getInputOutputSectionCode()
	{
		return getProcedure("_04_ioSec");
	}

	public CobolSource getFileControlCode()
	{
		return getProcedure("_05_fileCtl");
	}

	public CobolSource getIOControlCode()
	{
		return getProcedure("_06_ioCtl");
	}

	public CobolSource getFileSectionCode()
	{
		return getProcedure("_07_fileSec");
	}

	public CobolSource getWorkingStorageSectionCode()
	{
		return getProcedure("_08_wrkSec");
	}

	public CobolSource getLinkageSectionCode()
	{
		return getProcedure("_09_lnkSec");
	}

	public CobolSource getCommunicationSectionCode()
	{
		return getProcedure("_10_commSec");
	}

	public CobolSource getScreenSectionCode()
	{
		return getProcedure("_11_scrSec");
	}

	public CobolSource getDeclarativesCode()
	{
		return getProcedure("_12_decls");
	}

	public CobolSource getProcedureDivisionCode()
	{
		return getProcedure("_13_procDiv");
	}

	public CobolSource getProgramInitializationCode()
	{
		return getProcedure("_14_progInit");
	}

	public CobolSource getProgramShutdownCode()
	{
		return getProcedure("_15_progSd");
	}

	public void setIdentificationDivisionCode(CobolSource source)
	{
		setProcedure("_01_idDiv",source);
	}

	public void setConfigurationSectionCode(CobolSource source)
	{
		setProcedure("_02_confSec",source);
	}

	public void setSpecialNamesCode(CobolSource source)
	{
		setProcedure("_03_specNs",source);
	}

	public void setInputOutputSectionCode(CobolSource source)
	{
		setProcedure("_04_ioSec",source);
	}

	public void setFileControlCode(CobolSource source)
	{
		setProcedure("_05_fileCtl",source);
	}

	public void setIOControlCode(CobolSource source)
	{
		setProcedure("_06_ioCtl",source);
	}

	public void setFileSectionCode(CobolSource source)
	{
		setProcedure("_07_fileSec",source);
	}

	public void setWorkingStorageSectionCode(CobolSource source)
	{
		setProcedure("_08_wrkSec",source);
	}

	public void setLinkageSectionCode(CobolSource source)
	{
		setProcedure("_09_lnkSec",source);
	}

	public void setCommunicationSectionCode(CobolSource source)
	{
		setProcedure("_10_commSec",source);
	}

	public void setScreenSectionCode(CobolSource source)
	{
		setProcedure("_11_scrSec",source);
	}

	public void setDeclarativesCode(CobolSource source)
	{
		setProcedure("_12_decls",source);
	}

	public void setProcedureDivisionCode(CobolSource source)
	{
		setProcedure("_13_procDiv",source);
	}

	public void setProgramInitializationCode(CobolSource source)
	{
		setProcedure("_14_progInit",source);
	}

	public void setProgramShutdownCode(CobolSource source)
	{
		setProcedure("_15_progSd",source);
	}
	
	/**
	 * Stored as a plain string option; null removes it, and the getter returns null when it is
	 * unset.
	 */
	public void setCompilerDirectives(String directives)
	{
		setString("veltera.progfile.compdirective",directives);
	}

	public String getCompilerDirectives()
	{
		return getString("veltera.progfile.compdirective",null);
	}

	/**
	 * Re-registers an element's control names, the inverse of pruneResources; both need the
	 * registry set to exist already.
	 */
	public void restoreResources(ScreenElement se)
	{
		registerControlNames(se);
	}
	
	public void pruneResources(ScreenElement se)
	{
		unregisterControlNames(se);
	}
	
	/**
	 * Builds the program from an imported project: each imported form becomes a Form, the names of
	 * forms marked showAtStartup are joined with commas, the follow-defaults flag is turned off so
	 * the imported naming options apply, and each event with code or working storage becomes the
	 * section block its name matches. Call setImported(true) first, since the setters pass through
	 * checkLoaded.
	 */
	public void loadRMProject(Project project)
	{
		forms = new Vector<Form>();
		StringBuilder showAtStartup = new StringBuilder();
		for (com.cymevel.wow.screendesigner.programimport.models.Form f : project.forms)
		{
			Form mon = new Form();
			mon.loadRMForm(f);
			forms.add(mon);
			if (f.showAtStartup)
			{
				if (showAtStartup.length() > 0)
					showAtStartup.append(',');
				showAtStartup.append(f.name);
			}
		}

		setFormsToBeShownAtProgramStartup(showAtStartup.toString());		
		setFollowDefaultFlag(false);
		setOldStyleParagraphNames(project.generateOldStyleParagraphsNames);
		setOldStyleVariableNames(project.generateOldStyleWorkingStorageGuardNames);
		setUntruncatedParagraphNames(project.generateUntruncatedParagraphsNames);

		for (Event e : project.events.values())
		{
			// Events with neither code nor working storage are skipped, so those sections stay
			// unset.
			if (e.code == null && e.workingStorage == null)
				continue;

			CobolSource cs = new CobolSource();
			cs.setProcedure(e.code);
			cs.setWorking(e.workingStorage);
			
			// Names are matched exactly, case included; an event with any other name is dropped.
			if (e.name.equals("Identification Division"))
				setIdentificationDivisionCode(cs);
			else if (e.name.equals("Configuration Section"))
				setConfigurationSectionCode(cs);
			else if (e.name.equals("Special-Names"))
				setSpecialNamesCode(cs);
			else if (e.name.equals("Input-Output Section"))
				setInputOutputSectionCode(cs);
			else if (e.name.equals("File-Control"))
				setFileControlCode(cs);
			else if (e.name.equals("I-O Control"))
				setIOControlCode(cs);
			else if (e.name.equals("File Section"))
				setFileSectionCode(cs);
			else if (e.name.equals("Working-Storage Section"))
				setWorkingStorageSectionCode(cs);
			else if (e.name.equals("Linkage Section"))
				setLinkageSectionCode(cs);
			else if (e.name.equals("Communication Section"))
				setCommunicationSectionCode(cs);
			else if (e.name.equals("Screen Section"))
				setScreenSectionCode(cs);
			else if (e.name.equals("Declaratives"))
				setDeclarativesCode(cs);
			else if (e.name.equals("Procedure Division"))
				setProcedureDivisionCode(cs);
			else if (e.name.equals("Program-Initialization"))
				setProgramInitializationCode(cs);
			else if (e.name.equals("Program-Shutdown"))
				setProgramShutdownCode(cs);
		}
	}
	
	/**
	 * With no stored list the default is every form name in list order joined by commas, for forms
	 * A and B "A,B"; a stored empty string is returned as it is, not replaced by the default.
	 */
	public String getFormsToBeShownAtProgramStartup()
	{
		Vector<Form> formList = getFormList();
		StringBuilder formsToBeShown = new StringBuilder();
		if (!formList.isEmpty())
			formsToBeShown.append(formList.get(0).getName());
		for (int i = 1; i < formList.size(); i++)
			formsToBeShown.append(",").append(formList.get(i).getName());
		
		return getString("wowscreendesigner.progfile.startupforms",formsToBeShown.toString());
	}

	public void setFormsToBeShownAtProgramStartup(String formsToBeShown)
	{
		setString("wowscreendesigner.progfile.startupforms",formsToBeShown);
	}

	public boolean isCodeSourceChanged()
	{
		return codeSourceChanged;
	}

	public void setCodeSourceChanged(boolean flag)
	{
		codeSourceChanged = flag;
	}

	/**
	 * Asks each form in list order and returns the first non-null answer, or null when none has
	 * one; the untruncated option is read once and passed to every form.
	 */
	public Object[] getTargetForParagraphName(boolean forHandlers, String name)
	{
		boolean untruncated = isUntruncatedParagraphNames();
		for (Form form : getFormList())
		{
			Object[] o;
			if ((o = form.getTargetForParagraphName(forHandlers,untruncated,name)) != null)
				return o;
		}
		return null;
	}
}
