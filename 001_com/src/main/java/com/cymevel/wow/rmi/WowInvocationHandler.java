/*
 * Proxy call handler that, while buffering is on, turns calls to Bufferable-annotated methods into
 * descriptors and queues them, returning at once without a remote round trip. Every other call,
 * and every call while buffering is off, first flushes the queue through sendListMeth as one
 * remote call and then goes through the parent handler. Queued calls therefore reach the remote
 * side before any later direct call, in their original order. Turning buffering off also flushes,
 * and the same list object is reused after each flush.
 */
package com.cymevel.wow.rmi;

import com.veltera.rmi.RemoteCaller;
import com.veltera.rmi.RemoteInvocationHandler;
import com.veltera.rmi.util.MethodTable;

import java.lang.reflect.Method;

public class WowInvocationHandler extends RemoteInvocationHandler {

	/**
	 * Remote method invoked on flush, with the whole descriptor list as its only argument.
	 */
	private final Method sendListMeth;
	/**
	 * Stays null until buffering is first switched on; sendList checks for that.
	 */
	private RmiDescList descList;
	private boolean bufferOn;

	public WowInvocationHandler(RemoteCaller rc, Integer skeletonId,
			MethodTable mt, int methodTimeout, Method sendListMeth) {
		super(rc, skeletonId, mt, methodTimeout);
		this.sendListMeth = sendListMeth;
	}

	/**
	 * Method invoked when a remote method is called from a RemoteStub
	 * 
	 * @param o
	 *            skeleton remote reference
	 * @param method
	 *            method bean
	 * @param objs
	 *            parameters array
	 * @return result
	 * @throws Throwable
	 */
	@Override
	public Object invoke(Object o, Method method, Object[] objs)
			throws Throwable {
		Bufferable meta;
		// The annotation is looked up only while buffering is on; unannotated methods fall through
		// to a flush and a direct call.
		if (bufferOn && (meta = method.getAnnotation(Bufferable.class)) != null) {
			RmiDesc desc = new RmiDesc();
			desc.type = meta.type();
			// Argument positions per type must match the annotated method's parameter order. A
			// wrong type throws ClassCastException, and a null Integer throws NullPointerException
			// when unboxed into an int slot.
			switch (meta.type()) {
			case Bufferable.AXDOMETHOD:
				desc.int1 = (Integer) objs[0];
				desc.str1 = (String) objs[1];
				desc.a_str1 = (String[]) objs[2];
				break;
			case Bufferable.SETPROP:
				desc.int1 = (Integer) objs[0];
				desc.a_str1 = (String[]) objs[1];
				desc.a_str2 = (String[]) objs[2];
				break;
			case Bufferable.SETPROP2:
				desc.a_int1 = (int[]) objs[0];
				desc.a_str1 = (String[]) objs[1];
				desc.a_str2 = (String[]) objs[2];
				break;
			case Bufferable.SETINDEXPROP:
				desc.int1 = (Integer) objs[0];
				desc.str1 = (String) objs[1];
				desc.str2 = (String) objs[2];
				desc.int2 = (Integer) objs[3];
				break;
			case Bufferable.AXSETINDEXPROP:
				desc.int1 = (Integer) objs[0];
				desc.str1 = (String) objs[1];
				desc.str2 = (String) objs[2];
				desc.a_int1 = (int[]) objs[3];
				break;
			case Bufferable.ADDITEM:
				desc.int1 = (Integer) objs[0];
				desc.str1 = (String) objs[1];
				desc.int2 = (Integer) objs[2];
				break;
			case Bufferable.REMOVEITEM:
				desc.int1 = (Integer) objs[0];
				desc.int2 = (Integer) objs[1];
				break;
			case Bufferable.CLEAR:
			case Bufferable.INITIALIZECONTROL:
			case Bufferable.INITIALIZEALLCONTROLS:
			case Bufferable.REFRESH:
				desc.int1 = (Integer) objs[0];
				break;
			case Bufferable.SETSTRIPTRAILING:
				// The boolean is stored as an int, so true becomes 1 and false becomes 0.
				desc.int1 = ((Boolean) objs[0]).booleanValue() ? 1 : 0;
				break;
			case Bufferable.SETVALUE:
				desc.int1 = (Integer) objs[0];
				desc.str1 = (String) objs[1];
				break;
			case Bufferable.SETBOUNDS:
				desc.a_int1 = new int[5];
				desc.a_int1[0] = (Integer) objs[0];
				desc.a_int1[1] = (Integer) objs[1];
				desc.a_int1[2] = (Integer) objs[2];
				desc.a_int1[3] = (Integer) objs[3];
				desc.a_int1[4] = (Integer) objs[4];
				break;
			case Bufferable.SETCSPROPERTY:
				desc.str1 = (String) objs[0];
				desc.str2 = (String) objs[1];
				break;
			case Bufferable.SETCSPROPERTIES:
				desc.a_str1 = (String[]) objs[0];
				desc.a_str2 = (String[]) objs[1];
				break;
			case Bufferable.LOADRESOURCES:
				desc.a_str1 = (String[]) objs[0];
				desc.a_a_byte1 = (byte[][]) objs[1];
				break;
			case Bufferable.DISPOSERESOURCES:
				desc.a_str1 = (String[]) objs[0];
				break;
			// An unknown code is still queued, carrying only its type.
			default: // invalid message
				break;
			}
			// descList is non-null here because bufferOn only becomes true in setBufferOn, which
			// creates the list first.
			descList.addDesc(desc);
			// removeItem returns a primitive boolean, which the proxy cannot unbox from null.
			return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
		} else {
			// If the flush throws, the call below is not made, and the queue keeps its entries
			// because clear is never reached.
			sendList();
			return super.invoke(o, method, objs);
		}
	}

	/**
	 * Does nothing when nothing is queued. The clear runs only after the remote call returns
	 * normally, so on failure the entries stay queued for the next flush.
	 */
	private void sendList() throws Throwable {
		if (descList != null && !descList.isEmpty()) {
			super.invoke(null, sendListMeth, new Object[] { descList });
			descList.clear();
		}
	}

	public boolean isBufferOn() {
		return bufferOn;
	}

	public void setBufferOn(boolean bufferOn) {
		// Only real transitions act. Switching on keeps any still-queued calls. Switching off flushes the
		// queue, and a failure there is only printed, never rethrown.
		if (this.bufferOn != bufferOn) {
			this.bufferOn = bufferOn;
			if (this.bufferOn) {
				// The list is created only on the first switch-on; later switch-ons reuse it.
				if (descList == null) {
					descList = new RmiDescList();
				}
			} else {
				try {
					sendList();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}
}
