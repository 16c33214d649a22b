/*
 * Creates objects of one class by calling the VM's MemSystem.safeAllocObject through reflection,
 * with the class as its only argument. The Method is found once and kept in a static field shared
 * by all instances, so newInstance depends on a constructor having run prepare first.
 */
package org.sellatec.jrockit;

import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;
import org.objenesis.instantiator.ObjectInstantiator;

public class JRockitInstantiator<T> implements ObjectInstantiator<T> {
	
	private final Class<T> type;
	
	private static Method safeAllocMethod = null;

	public JRockitInstantiator(Class<T> sourceClass) {
		prepare();
		this.type = sourceClass;
	}
	
	/**
	 * The VM class is loaded by name, so this compiles on any JVM. Where that class is absent, the
	 * constructor throws ObjenesisException.
	 */
	private static void prepare() {
		if (safeAllocMethod == null) {
	    	try {
	    		Class<?> memSystem = Class.forName("jrockit.vm.MemSystem");
	    		Class<?>[] args = new Class<?>[] { Class.class };
				safeAllocMethod = memSystem.getDeclaredMethod("safeAllocObject", args);
				safeAllocMethod.setAccessible(true);
			} 
	    	catch (RuntimeException e) { throw new ObjenesisException(e); } 
	    	catch (ClassNotFoundException e) { throw new ObjenesisException(e); } 
	    	catch (NoSuchMethodException e) { throw new ObjenesisException(e); }
		}
	}

	@Override
	public T newInstance() {
		try {
			// type.cast rejects a result of another class, and any exception from the reflective
			// call is rethrown wrapped in ObjenesisException.
			return type.cast(safeAllocMethod.invoke(null, type));
		} catch (Exception e) { throw new ObjenesisException(e); }
	}

}
