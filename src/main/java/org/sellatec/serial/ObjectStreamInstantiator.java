/*
 * Base for instantiators built on ObjectInputStream's private newObject(Class, Class) method. The
 * first constructor to run finds the method, makes it accessible and creates one NewObjectStream.
 * Both are kept in package-level statics shared by all instances, and later constructors skip the
 * setup because newObjectMethod is already set.
 */
package org.sellatec.serial;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;
import org.objenesis.instantiator.ObjectInstantiator;

public abstract class ObjectStreamInstantiator<T> implements ObjectInstantiator<T> {

	protected final Class<T> type;
	
	static ObjectInputStream stream;
	static Method newObjectMethod = null;
	
	public ObjectStreamInstantiator(Class<T> sourceClass) {
		this.type = sourceClass;
		prepare();
	}
	
	private static void prepare() {
		if (newObjectMethod == null) {
			try {
				Class<?>[] params = new Class<?>[] { Class.class, Class.class };
				newObjectMethod = ObjectInputStream.class.getDeclaredMethod("newObject", params);
				newObjectMethod.setAccessible(true);
				stream = new NewObjectStream();
			} 
			catch (RuntimeException e) { throw new ObjenesisException(e); } 
			catch (NoSuchMethodException e) { throw new ObjenesisException(e); } 
			catch (IOException e) { throw new ObjenesisException(e); }
		}
	}

	/**
	 * The subclass exists so the code can reach ObjectInputStream's protected no-argument
	 * constructor, which needs no underlying stream.
	 */
	private static class NewObjectStream extends ObjectInputStream {
		
		public NewObjectStream() throws IOException {
		}
		
	}

}
