/*
 * Creates objects by calling ObjectInputStream's private static newInstance(Class, boolean)
 * through reflection. The argument array is built once in the constructor with the class and
 * false, and each newInstance call passes that same array.
 */
package org.sellatec.stream;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;
import org.objenesis.instantiator.ObjectInstantiator;

public class NewInstanceInstantiator<T> implements ObjectInstantiator<T> {

	private final Method newInstanceMethod;
	private final Object[] args;

	public NewInstanceInstantiator(Class<T> sourceClass) {
		// The false slot is autoboxed to Boolean, which matches the boolean parameter when invoke
		// unboxes it.
		args = new Object[] { null, false };
    	args[0] = sourceClass;
    	try {
    		Class<?>[] parameters = new Class<?>[] { Class.class, boolean.class };
    		newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", parameters);
			newInstanceMethod.setAccessible(true);
		} catch (RuntimeException e) { throw new ObjenesisException(e); } 
    	catch (NoSuchMethodException e) { throw new ObjenesisException(e); }
	}

	@Override
	@SuppressWarnings("unchecked")
	public T newInstance() {
		try {
			return (T)newInstanceMethod.invoke(null, args);
		} catch (Exception e) { throw new ObjenesisException(e); }
	}

}
