/*
 * Runtime-visible method annotation that marks a remote call as one that can be queued instead of
 * sent at once. Its type() code tells the invocation handler which arguments to copy into a
 * descriptor, and tells the descriptor which fields to write and read on the wire.
 */
package com.cymevel.wow.rmi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface Bufferable {

	/**
	 * Each code is written as an int and matched again on read, so the values must stay distinct
	 * and unchanged between the writing and reading sides.
	 */
	public static final int AXDOMETHOD = 1;
	public static final int SETPROP = 2;
	public static final int SETPROP2 = 3;
	public static final int SETINDEXPROP = 4;
	public static final int AXSETINDEXPROP = 5;
	public static final int ADDITEM = 6;
	public static final int REMOVEITEM = 7;
	public static final int CLEAR = 8;
	public static final int SETVALUE = 9;
	/**
	 * No case in the descriptor or handler switches covers codes 10, 11, 14, 15 or 16, so a
	 * descriptor with one of these codes carries only its type.
	 */
	public static final int MOVEFOCUSNEXT = 10;
	public static final int MOVEFOCUSPREVIOUS = 11;
	public static final int INITIALIZECONTROL = 12;
	public static final int INITIALIZEALLCONTROLS = 13;
	public static final int SETWAITCURSOR = 14;
	public static final int RESETWAITCURSOR = 15;
	public static final int CLEARWAITCURSOR = 16;
	public static final int SETBOUNDS = 17;
	public static final int REFRESH = 18;
	public static final int SETSTRIPTRAILING = 19;
	public static final int SETCSPROPERTY = 20;
	public static final int SETCSPROPERTIES = 21;
	public static final int LOADRESOURCES = 22;
	public static final int DISPOSERESOURCES = 23;

	/**
	 * Must return one of the constants above for the arguments to be captured.
	 */
	public int type();
}
