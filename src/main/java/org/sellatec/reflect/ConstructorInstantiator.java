/*
 * Builds a serialization constructor for the class through ReflectionFactoryHelper, with Object's
 * no-argument constructor as the one actually run, so newInstance creates objects without running
 * the class's own constructors.
 */
package org.sellatec.reflect;

import java.lang.reflect.Constructor;

import org.objenesis.ObjenesisException;
import org.objenesis.instantiator.ObjectInstantiator;

public class ConstructorInstantiator<T> implements ObjectInstantiator<T> {
	
	private final Constructor<T> constructor;

	public ConstructorInstantiator(Class<T> sourceClass) {
		constructor = ReflectionFactoryHelper.newSerializationConstructor(sourceClass, objectConstructor());
		constructor.setAccessible(true);
	}
	
	private static Constructor<Object> objectConstructor() {
		try {
			return Object.class.getConstructor();
		} catch (NoSuchMethodException e) { throw new ObjenesisException(e); }
	}

	@Override
	public T newInstance() {
		try { 
			// The null array means no arguments, which matches Object's constructor.
			return constructor.newInstance((Object[])null); 
		} catch (Exception e) { throw new ObjenesisException(e); }
	}
	
}
